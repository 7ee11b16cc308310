/*
 * A value holding a page, a cell position and a map named moved, compared field by field.
 */
package unnamed;

import java.util.Map;

public final class PushPlacement {

    public final int page;
    public final int cellX;
    public final int cellY;
    /**
     * The map is kept by reference, so changing it after construction changes the results of
     * equals and hashCode, and a null map makes hashCode throw.
     */
    public final Map moved;

    public PushPlacement(int i, int i2, int i3, Map map) {
        this.page = i;
        this.cellX = i2;
        this.cellY = i3;
        this.moved = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof PushPlacement) && this.page == ((PushPlacement) obj).page && this.cellX == ((PushPlacement) obj).cellX && this.cellY == ((PushPlacement) obj).cellY && this.moved.equals(((PushPlacement) obj).moved);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // page, cellX and cellY are folded in that order with factor 31 through mixHash, and the
        // map's hash is added at the end.
        return this.moved.hashCode() + FloatHashing.mixHash(this.cellY, FloatHashing.mixHash(this.cellX, Integer.hashCode(this.page) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "PushPlacement(page=" + this.page + ", cellX=" + this.cellX + ", cellY=" + this.cellY + ", moved=" + this.moved + ")";
    }
}
