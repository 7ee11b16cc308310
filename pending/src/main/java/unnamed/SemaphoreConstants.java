/*
 * Constants fixed at class load: two ints from f42.H, given 100 or 16 with 12 and a
 * kotlinx.coroutines.semaphore name, and four oa0 instances labelled PERMIT, TAKEN, BROKEN and
 * CANCELLED.
 */
package unnamed;

public abstract class SemaphoreConstants {
    public static final oa0 BROKEN_STATE;
    public static final oa0 CANCELLED_STATE;
    public static final oa0 PERMIT_STATE;
    public static final int maxSpinCycles;
    public static final int segmentSize;
    public static final oa0 TAKEN_STATE;

    static {
        maxSpinCycles = f42.H(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
        PERMIT_STATE = new oa0("PERMIT", 1);
        TAKEN_STATE = new oa0("TAKEN", 1);
        BROKEN_STATE = new oa0("BROKEN", 1);
        CANCELLED_STATE = new oa0("CANCELLED", 1);
        segmentSize = f42.H(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
    }

}
