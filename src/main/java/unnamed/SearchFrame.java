package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** DelegateWrapper.search's state while it waits for its query task. */
public final class SearchFrame extends ContinuationImpl {
    public Object result;
    public int label;
    public final DelegateWrapper owner;

    public SearchFrame(DelegateWrapper owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume; search continues from label.
        label |= Integer.MIN_VALUE;
        return owner.search(null, this);
    }
}
