/*
 * Holds the state Restarter.runLoop needs to resume. invokeSuspend stores the resumed result, sets
 * the sign bit of label to mark a resume, and calls runLoop again with this continuation.
 */
package unnamed;

public final class SuspendRestartContinuation extends SuspendContinuation {
    public RestartState frame;
    public RestartTarget thisRef;
    public Object result;
    public int label;
    public final Restarter outer;
    public SuspendRestartContinuation(Restarter outer, SuspendContinuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return Restarter.runLoop(outer, null, this);
    }
}
