/*
 * Resume record for a suspended call to the owner's preFlingSingle: invokeSuspend stores the
 * result, sets label's top bit and calls preFlingSingle again with this record.
 */
package unnamed;

public final class ResumableCall extends ContinuationStep {
    public Object result;
    public int label;
    public final FlingDispatcher owner;

    public ResumableCall(FlingDispatcher flingDispatcher, ContinuationStep continuationStep) {
        super(continuationStep);
        this.owner = flingDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.preFlingSingle(0L, this);
    }
}
