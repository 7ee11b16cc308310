/*
 * Keeps the saved state of a suspended collect on a SharedFlowState. w stores the result, sets the
 * sign bit of label and returns whatever the owner's collect returns for this object.
 */
package unnamed;

public final class SharedFlowContinuation extends gy
{
	public SharedFlowState savedOwner;
	public final SharedFlowState owner;
	public int label;
	public Object result;

	public SharedFlowContinuation(SharedFlowState owner, gy completion)
	{
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object w(Object result)
	{
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return this.owner.collect(this);
	}
}
