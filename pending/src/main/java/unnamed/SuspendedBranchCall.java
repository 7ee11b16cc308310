/*
 * Resume record for a suspended Owner.handle call: invokeSuspend stores the result, sets label's
 * top bit and re-enters handle with null and this record.
 */
package unnamed;

public final class SuspendedBranchCall extends ContinuationStep {
    public Object result;
    public int label;
    public final Owner owner;

    public SuspendedBranchCall(Owner owner, ContinuationStep continuationStep) {
        super(continuationStep);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle(null, this);
    }
}
