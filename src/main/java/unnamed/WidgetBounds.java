/*
 * An immutable record of a page, a cell position and a span in cells. equals compares all five
 * ints, hashCode folds the same five together, and toString prints them in constructor order.
 * Equal records therefore hash from identical inputs.
 */
package unnamed;

public final class WidgetBounds {
    public final int cellX;
    public final int cellY;
    public final int page;
    public final int spanX;
    public final int spanY;

    public WidgetBounds(int page, int cellX, int cellY, int spanX, int spanY) {
        this.page = page;
        this.cellX = cellX;
        this.cellY = cellY;
        this.spanX = spanX;
        this.spanY = spanY;
    }

    /**
     * A difference in any one of the five fields makes two bounds unequal; objects of other types,
     * WidgetPlacement included, never match.
     */
    @Override 
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WidgetBounds)) {
            return false;
        }
        WidgetBounds other = (WidgetBounds) obj;
        if (this.page != other.page) {
            return false;
        }
        if (this.cellX != other.cellX) {
            return false;
        }
        if (this.cellY != other.cellY) {
            return false;
        }
        if (this.spanX != other.spanX) {
            return false;
        }
        if (this.spanY != other.spanY) {
            return false;
        }
        return true;
    }

    /**
     * Starts from page * 31, then feeds cellX, cellY and spanX in turn through
     * LayerUtils.combineHash with 31 as the last argument, nesting each result into the next call.
     * spanY's hash is added last without a multiplier.
     */
    @Override 
    public int hashCode() {
        int result = Integer.hashCode(this.page) * 31;
        return Integer.hashCode(this.spanY) + LayerUtils.combineHash(this.spanX, LayerUtils.combineHash(this.cellY, LayerUtils.combineHash(this.cellX, result, 31), 31), 31);
    }

    public String toString() {
        int i = this.page;
        int i2 = this.cellX;
        int i3 = this.cellY;
        int i4 = this.spanX;
        return "WidgetBounds(page=" + i + ", cellX=" + i2 + ", cellY=" + i3 + ", spanX=" + i4 + ", spanY=" + this.spanY + ")";
    }
}
