/*
 * Two-argument callback that casts p0 to ak0 and p1 to an int flag word. It runs the inner block
 * through ComposeCalls.invokeBlock with value only when composer.S accepts the low flag bits, and
 * calls V otherwise.
 */
package unnamed;

import kotlin.Unit;

public final class SwitchBiFunction implements ij0
{
	public final int type;
	public final long value;
	public final ij0 inner;

	public SwitchBiFunction(long value, ij0 inner, int type)
	{
		this.type = type;
		this.value = value;
		this.inner = inner;
	}

	@Override
	public final Object h(Object p0, Object p1)
	{
		switch (this.type)
		{
		case 0:
		{
			ak0 composer = (ak0)p0;
			int intValue = ((Number)p1).intValue();
			// S gets bit 0 and whether bits 0–1 differ from 2: flags 2 give (0, false) and flags 3
			// give (1, true).
			if (composer.S(intValue & 1, (intValue & 3) != 2))
			{
				ComposeCalls.invokeBlock(this.value, inner, composer, 0);
			}
			else
			{
				composer.V();
			}

			return Unit.INSTANCE;
		}
		default:
		{
			ak0 compose = (ak0)p0;
			int intValue = ((Number)p1).intValue();
			if (compose.S(intValue & 1, (intValue & 3) != 2))
			{
				ComposeCalls.invokeBlock(this.value, inner, compose, 0);
			}
			else
			{
				compose.V();
			}

			return Unit.INSTANCE;
		}
		}
	}
}
