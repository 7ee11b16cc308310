package unnamed;

/** A grid cell as DragState.cellIndexAt gives it: the first-column state's value, column and row. */
public final class TileInfo {
    public final int first;
    public final int column;
    public final int row;

    public TileInfo(int first, int column, int row) {
        this.first = first;
        this.column = column;
        this.row = row;
    }
}
