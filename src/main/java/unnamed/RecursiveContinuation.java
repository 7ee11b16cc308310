package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RecursiveContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PreferencesFlowTransform owner;
    public RecursiveContinuation(PreferencesFlowTransform owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, and emit gets this continuation back to continue from
        // label.
        label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
