/*
 * Remembers the last x, y, points and packed parameter pair so a caller can tell whether anything
 * changed. It draws a node only when given a timestamp later than the one the node last drew with.
 */
package unnamed;

public final class DrawStateCache
{
	public DrawCommandNode lastCurve;
	public final bc1 pool;
	public long startTime;
	public long lastX;
	public long lastY;
	public float[] lastPoints;
	// Two ints packed into one long
	public long lastParams;

	public DrawStateCache()
	{
		bc1 pool = EmptyValues.EMPTY;
		this.pool = new bc1();
		this.startTime = -1;
		this.lastX = 0;
		this.lastY = 0;
	}

	public final void drawIfNewer(DrawCommandNode node, long startOffset, long endOffset, float[] params, long timestamp)
	{
		// Subtracting and testing the sign, rather than comparing directly, keeps the order right
		// even if timestamps wrap. For example, cached 5 and timestamp 7 give 2 > 0 and a redraw,
		// while equal timestamps do not redraw.
		long cachedTimestamp = node.cachedTimestamp;
		// Long.MIN_VALUE marks a node that was never drawn
		if (timestamp - cachedTimestamp > 0 || cachedTimestamp == Long.MIN_VALUE)
		{
			node.cachedTimestamp = timestamp;
			node.submit(node.startOffset, node.endOffset, startOffset, endOffset, params);
		}
	}

	/**
	 * Returns true if x or y differs from its stored value by cv0.b, if points is non-null, or if
	 * the packed high/low pair changed. Every check runs and stores its new value, even after an
	 * earlier one already changed.
	 */
	public final boolean updateState(long y, long x, float[] points, int high, int low)
	{
		boolean changed;
		if (cv0.b(x, this.lastX)) changed = false;
		else
		{
			this.lastX = x;
			changed = true;
		}

		if (!cv0.b(y, this.lastY))
		{
			this.lastY = y;
			changed = true;
		}

		if (points != null)
		{
			this.lastPoints = points;
			changed = true;
		}

		// low is masked so its sign bits cannot spill into high; high 1 and low -1 pack to
		// 0x00000001FFFFFFFF.
		long packed = (long)high << 32 | (long)low & 0xffffffffL;
		if (packed != lastParams)
		{
			lastParams = packed;
			return true;
		}

		return changed;
	}
}
