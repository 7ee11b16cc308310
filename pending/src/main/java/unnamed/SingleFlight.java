/*
 * Holds an atomic reference and a mutex; run wraps this instance and the block in SuspendTask
 * variant 5 and hands it to iv.x.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleFlight {

    public final AtomicReference current = new AtomicReference((Object) null);

    public final MutexLock mutex = new MutexLock();

    public static Object run(SingleFlight singleFlight, ej0 block, fy continuation) {
        singleFlight.getClass();
        return iv.x(new SuspendTask(singleFlight, block, null, 5), continuation);
    }
}
