/*
 * Continuation that re-enters Fetcher.fetch each time it is resumed.
 */
package unnamed;

public final class SuspendingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public ValueHolder2 job;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit (label 1 becomes 0x80000001) before fetch is called again with
        // this object.
        this.label |= Integer.MIN_VALUE;
        return Fetcher.fetch(null, null, this);
    }

    public SuspendingContinuation(Continuation completion) {
        super(completion);
    }
}
