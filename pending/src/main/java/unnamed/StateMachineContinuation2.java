/*
 * Continuation for StateMachineOwner.advance: on resume it stores the result, sets the top bit of
 * label with Integer.MIN_VALUE while keeping its other bits, and re-enters advance with itself.
 */
package unnamed;

public final class StateMachineContinuation2 extends ContinuationImpl {
    public final StateMachineOwner owner;
    public Object result;
    public int label;

    public StateMachineContinuation2(StateMachineOwner obj, ContinuationImpl continuation) {
        super(continuation);
        this.owner = obj;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.advance(this);
    }
}
