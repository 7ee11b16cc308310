/*
 * Continuation for a suspended DataSource.query call: resuming stores the incoming result, sets
 * the label's sign bit and calls query again with this object.
 */
package unnamed;

public final class ResultContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public Object previous;
    public int index;
    public final DataSource owner;

    public ResultContinuation(DataSource dataSource, Resumable continuation) {
        super(continuation);
        this.owner = dataSource;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // OR-ing in the sign bit keeps the lower bits of the stored label unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.query(null, this);
    }
}
