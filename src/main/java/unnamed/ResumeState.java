/*
 * Continuation for AppState.storeEntry: resuming records the result, sets the label's sign bit and
 * calls storeEntry again with null, null and 0 for its other arguments, plus this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeState extends ContinuationImpl {
    public String type;
    public String name;
    public long timestamp;
    public Object result;
    public int label;
    public final AppState owner;

    public ResumeState(AppState appState, Continuation continuation) {
        super(continuation);
        this.owner = appState;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // OR-ing in the sign bit leaves the lower bits of the stored label as they were.
        this.label |= Integer.MIN_VALUE;
        return AppState.storeEntry(this.owner, null, null, 0L, this);
    }
}
