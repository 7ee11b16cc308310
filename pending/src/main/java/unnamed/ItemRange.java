/*
 * Holds a start index, a size and an a21 of items. The constructor checks startIndex >= 0 and size
 * > 0, reporting each violation through yt0.a after the fields are already set.
 */
package unnamed;

public final class ItemRange {
    public final int startIndex;
    public final int size;
    public final a21 items;

    public ItemRange(int startIndex, int size, a21 items) {
        this.startIndex = startIndex;
        this.size = size;
        this.items = items;
        if (startIndex < 0) {
            yt0.a("startIndex should be >= 0");
        }
        if (size <= 0) {
            yt0.a("size should be > 0");
        }
    }
}
