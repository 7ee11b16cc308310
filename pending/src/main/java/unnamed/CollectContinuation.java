/*
 * Resumes a suspended collect call: invokeSuspend keeps the resumed value in result, sets the top
 * bit of label, and re-enters the delegate collector's collect with this continuation as the only
 * non-null argument.
 */
package unnamed;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final Collector delegate;

    public CollectContinuation(Collector collector, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.delegate = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.delegate.collect(null, null, null, this);
    }
}
