/*
 * Keeps the saved state of a suspended LazyState.drive call. w stores the result, sets the sign
 * bit of label and passes the owner with two nulls and this object back to drive, returning its
 * result.
 */
package unnamed;

public final class StateFlowContinuation extends gy
{
	public SuspendLambdaBase savedValue;
	public Collector savedCollector;
	public LazyState savedFlow;
	public final LazyState owner;

	public int label;

	public Object result;


	public StateFlowContinuation(LazyState owner, gy completion)
	{
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object w(Object result)
	{
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return LazyState.drive(this.owner, null, null, this);
	}
}
