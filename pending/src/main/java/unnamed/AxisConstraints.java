/*
 * Holds a pair of horizontal and vertical flags, and refuses to be built when both flags are set.
 */
package unnamed;

public class AxisConstraints {
    public static final DefaultAxisConstraints DEFAULT = new DefaultAxisConstraints(-1, false, false);
    public final boolean horizontal;
    public final boolean vertical;

    public AxisConstraints(int packedValue, boolean horizontal, boolean vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
        // Setting both flags throws through ErrorUtils. If that helper ever returned, throw null
        // would raise a NullPointerException instead, so an instance with both flags true is never
        // built.
        if (horizontal && vertical) {
            ErrorUtils.throwIllegalArgument("Failed requirement.");
            throw null;
        }
    }

    static {
        new AxisConstraints(-1, true, false);
        new AxisConstraints(76, false, true);
        new AxisConstraints(64, false, true);
    }
}
