/*
 * Resumption frame for ContentOwner.load: w saves the resumed value, sets the sign bit of label,
 * and calls load again with itself.
 */
package unnamed;

public final class SuspendContinuation6 extends gy {
    public int label;
    public final ContentOwner owner;
    public Object result;

    public SuspendContinuation6(ContentOwner contentOwner, fy continuation) {
        super(continuation);
        this.owner = contentOwner;
    }

    @Override
    public final Object w(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
