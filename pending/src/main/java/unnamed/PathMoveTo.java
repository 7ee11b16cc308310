/*
 * Holds x and y floats, passes 3 to the ho1 constructor, and compares and hashes by both
 * coordinates.
 */
package unnamed;

public final class PathMoveTo extends ho1 {
    public final float x;
    public final float y;

    public PathMoveTo(float x, float y) {
        super(3);
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PathMoveTo)) {
            return false;
        }
        PathMoveTo pathMoveTo = (PathMoveTo) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This keeps
        // equals consistent with Float.hashCode below.
        if (Float.compare(this.x, pathMoveTo.x) != 0) {
            return false;
        }
        return Float.compare(this.y, pathMoveTo.y) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.y) + Float.hashCode(this.x) * 31;
    }

    @Override
    public final String toString() {
        return gu1.l(new StringBuilder("MoveTo(x=").append(this.x).append(", y="), this.y, ')');
    }
}
