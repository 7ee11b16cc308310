/*
 * Resumes a suspended call on a ViewModelStore: invokeSuspend stores the resumed value, sets the
 * top bit of label and calls the store's resume with this continuation.
 */
package unnamed;

public final class StateContinuation extends ContinuationImpl {
    public final ViewModelStore delegate;
    public PendingState pendingState;
    public Object result;
    public int label;

    public StateContinuation(ViewModelStore continuation, ContinuationImpl repositoryImpl) {
        super(repositoryImpl);
        this.delegate = continuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.delegate.resume(this);
    }
}
