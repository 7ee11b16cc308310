/*
 * Holds a continuation and, when s is called with any throwable, resumes it with Unit and ignores
 * the throwable; r always returns false.
 */
package unnamed;

import kotlin.Unit;

public final class CancelContinuation extends yw0 {
    public final Continuation2 continuation;

    public CancelContinuation(Continuation2 continuation2) {
        super();
        this.continuation = continuation2;
    }

    @Override
    public final boolean r() {
        return false;
    }

    @Override
    public final void s(Throwable throwable) {
        this.continuation.resume(Unit.INSTANCE);
    }
}
