/*
 * Continuation frame for RetryTask. Each resume stores the incoming result, sets the sign bit of
 * label, and calls the owner's execute with this frame.
 */
package unnamed;

public final class RetryContinuation extends ContinuationFrame {
    public Object result;
    public int label;
    public final RetryTask owner;

    public RetryContinuation(RetryTask retryTask, ContinuationFrame completion) {
        super(completion);
        this.owner = retryTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Example: label 1 becomes 1 | 0x80000000 = 0x80000001, and the lower bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
