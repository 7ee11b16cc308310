/*
 * Keeps the saved state of a suspended pruneStalePositions call on an EntryRepository. w stores
 * the result, sets the sign bit of label and calls that method again with current and this object.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorContinuation extends gy
{
	public Iterator iterator;
	public final EntryRepository owner;
	public int index;
	public PushPlacement current;

	public int label;

	public Object result;


	public IteratorContinuation(EntryRepository owner, gy completion)
	{
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object w(Object result)
	{
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return this.owner.pruneStalePositions(this.current, this);
	}
}
