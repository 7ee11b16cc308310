/*
 * Stores the value it is resumed with and re-enters owner.q with itself as the second argument,
 * after setting the sign bit of labelBits so owner.q sees it set.
 */
package unnamed;

public final class SuspendStateContinuation extends gy {
    public int labelBits;
    public final m10 owner;
    public Object result;

    public SuspendStateContinuation(m10 owner, fy continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object w(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.q(null, this);
    }
}
