/*
 * Immutable path segment holding one x and y point, with value equality and a readable text form.
 */
package unnamed;

public final class ReflectiveQuadToValue extends PathSegment {
    public final float x;
    public final float y;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof unnamed.ReflectiveQuadToValue)) {
            return false;
        } else {
            unnamed.ReflectiveQuadToValue quadToRel = (unnamed.ReflectiveQuadToValue)other;
            // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches
            // the bit-based Float.hashCode below.
            return Float.compare(this.x, quadToRel.x) != 0 ? false : Float.compare(this.y, quadToRel.y) == 0;
        }
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times the hash of x plus the hash of y, so swapping x and y usually gives
        // a different hash.
        return Float.hashCode(this.y) + Float.hashCode(this.x) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ReflectiveQuadTo(x=").append(this.x);
        stringBuilder.append(", y=");
        stringBuilder.append(this.y);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    public ReflectiveQuadToValue(float x, float y) {
        super(1);
        this.x = x;
        this.y = y;
    }
}
