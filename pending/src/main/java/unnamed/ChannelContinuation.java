/*
 * Keeps the saved state of one suspended call on an en owner. w stores the incoming result, sets
 * the sign bit of label and calls the owner's K again with this object.
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ChannelContinuation extends gy
{
	public final en owner;

	public int label;

	public Object result;


	public ChannelContinuation(en owner, gy completion)
	{
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object w(Object result)
	{
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		// A COROUTINE_SUSPENDED return is passed up unchanged; any other value is wrapped in a
		// ValueResult.
		Object o = this.owner.K(null, 0, 0L, this);
		if (o == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return o;
		return new ValueResult(o);
	}
}
