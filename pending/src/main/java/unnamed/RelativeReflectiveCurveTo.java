/*
 * Immutable value holding four relative float offsets, with equality, hashing and text form each
 * built from all four.
 */
package unnamed;

public final class RelativeReflectiveCurveTo extends ho1
{

	public final float dx1;
	public final float dy1;
	public final float dx2;
	public final float dy2;

	public RelativeReflectiveCurveTo(float dx1, float dy1, float dx2, float dy2)
	{
		super(2);
		this.dx1 = dx1;
		this.dy1 = dy1;
		this.dx2 = dx2;
		this.dy2 = dy2;
	}

	@Override
	public final boolean equals(Object o)
	{
		if (this == o) return true;
		if (!(o instanceof RelativeReflectiveCurveTo)) return false;
		RelativeReflectiveCurveTo q = (RelativeReflectiveCurveTo)o;
		// Float.compare, unlike ==, treats NaN as equal to NaN and tells 0.0f from -0.0f. This
		// matches Float.hashCode, so equal objects hash alike.
		if (Float.compare(dx1, q.dx1) != 0) return false;
		if (Float.compare(dy1, q.dy1) != 0) return false;
		if (Float.compare(dx2, q.dx2) != 0) return false;
		return Float.compare(dy2, q.dy2) == 0;
	}

	@Override
	public final int hashCode()
	{
		int i = Float.hashCode(dx1) * 31;
		i = LayerUtils.combineHash(dy1, i, 31);
		i = LayerUtils.combineHash(dx2, i, 31);
		return Float.hashCode(this.dy2) + i;
	}

	@Override
	public final String toString()
	{
		// The fields appear in declaration order, each after its name and an equals sign, with dy2
		// and the closing parenthesis appended by LayerUtils.appendValueAndClose.
		StringBuilder q = new StringBuilder("RelativeReflectiveCurveTo(dx1=").append(dx1).append(", dy1=").append(dy1).append(", dx2=").append(dx2).append(", dy2=");
		return LayerUtils.appendValueAndClose(q, dy2, ')');
	}
}
