/*
 * Continuation for one suspending call: invokeSuspend stores the resumed result, sets label's high
 * bit, and re-enters delegate.call with itself as the continuation so that call can read both.
 */
package unnamed;

public final class ContinuationWrapper extends SuspendContinuation {
    public Object result;
    public final SuspendWrapper delegate;
    public int label;

    public ContinuationWrapper(SuspendWrapper delegate, SuspendContinuation completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the call as resumed before re-entering the suspending function.
        label |= 0x80000000;
        return delegate.call(null, 0.0F, null, this);
    }
}
