/*
 * Resume record for a suspended StateOwner.await call: invokeSuspend stores the result, sets
 * label's top bit and re-enters await with null and this record.
 */
package unnamed;

public final class SuspendedStateCall extends ContinuationStep {
    public Object savedState;
    public Object result;
    public int label;
    public final StateOwner owner;

    public SuspendedStateCall(StateOwner stateOwner, ContinuationHandle continuation) {
        super(continuation);
        this.owner = stateOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.await(null, this);
    }
}
