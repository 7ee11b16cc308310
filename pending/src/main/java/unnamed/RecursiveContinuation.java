package unnamed;

public final class RecursiveContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public final PreferencesFlowTransform owner;
    public RecursiveContinuation(PreferencesFlowTransform owner, ContinuationNode continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, and transform gets this continuation back to continue from
        // label.
        label |= Integer.MIN_VALUE;
        return owner.transform(null, this);
    }
}
