/*
 * Continuation that stores the value it is resumed with, sets the top bit of label, and re-enters
 * owner.execute with itself.
 */
package unnamed;

public final class StateMachineContinuation extends ContinuationImpl {

    public StateMachineContinuation(StateMachineOwner stateMachineOwner, Continuation continuation) {
        super(continuation);
        this.owner = stateMachineOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }

    public final StateMachineOwner owner;
    public int[] labels;
    public Object result;
    public int label;
}
