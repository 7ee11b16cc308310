/*
 * Immutable padding with separate start, top, end and bottom values. Start and end are resolved to
 * left and right by layout direction, and equality, hashing and text all work on the four stored
 * values.
 */
package unnamed;

public final class PaddingInsets implements PaddingSpec {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public PaddingInsets(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
        // The non-short-circuit & checks all four values. NaN also fails because NaN >= 0 is
        // false; for example (4, NaN, 0, 0) is rejected.
        if (!((start >= 0.0f) & (top >= 0.0f) & (end >= 0.0f) & (bottom >= 0.0f))) {
            ChecksUtil.throwIllegalArgument("Padding must be non-negative");
        }
    }

    @Override
    public final float calculateLeftPadding(LayoutDirection direction) {
        // In Ltr, left is start; any other direction swaps them. With start 4 and end 12, left is
        // 12 under Rtl.
        if (direction == LayoutDirection.Ltr) {
            return this.start;
        }
        return this.end;
    }

    @Override
    public final float calculateRightPadding(LayoutDirection direction) {
        // Mirror of the left rule: with start 4 and end 12, right is 12 under Ltr and 4 otherwise.
        if (direction == LayoutDirection.Ltr) {
            return this.end;
        }
        return this.start;
    }

    @Override
    public final float calculateBottomPadding() {
        return this.bottom;
    }

    @Override
    public final float calculateTopPadding() {
        return this.top;
    }

    @Override
    public final boolean equals(Object other) {
        // Any other PaddingSpec, even one with the same four values, is unequal.
        if (other instanceof PaddingInsets) {
            PaddingInsets paddingValues = (PaddingInsets) other;
            float otherStart = paddingValues.start;
            return DpUtil.equalsDp(this.start, otherStart) && DpUtil.equalsDp(this.top, paddingValues.top) && DpUtil.equalsDp(this.end, paddingValues.end) && DpUtil.equalsDp(this.bottom, paddingValues.bottom);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds start, top, end and bottom in that order, using multiplier 31 through
        // LayerUtils.mixHash, and adds bottom's hash last.
        return Float.hashCode(this.bottom) + LayerUtils.mixHash(this.end, LayerUtils.mixHash(this.top, Float.hashCode(this.start) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // The printed type name is PaddingValues, and each value is formatted by DpUtil.format.
        return "PaddingValues(start=" + DpUtil.format(this.start) + ", top=" + DpUtil.format(this.top) + ", end=" + DpUtil.format(this.end) + ", bottom=" + DpUtil.format(this.bottom) + ")";
    }
}
