/*
 * Read-only view of one group in a GroupTable, identified by the group's index and the table
 * version captured at creation. Iterating first checks that version, then walks the range of
 * entries that follows the group's own index.
 */
package unnamed;

import java.util.Iterator;

public final class SlotRange implements GroupView, Iterable, ReadOnlyMarker {
    public final GroupTable table;
    public final int index;
    public final int version;

    public SlotRange(GroupTable table, int index, int version) {
        this.table = table;
        this.index = index;
        this.version = version;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof SlotRange)) return false;
        if (((SlotRange) other).index != this.index) return false;
        if (((SlotRange) other).version != this.version) return false;
        // The table is compared by identity; version takes part in equals but not in hashCode.
        if (((SlotRange) other).table != this.table) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.index + this.table.hashCode() * 31;
    }

    @Override
    public final Iterator iterator() {
        // If the table's version has moved on since this view was made, concurrent modification is
        // reported before any group is read.
        if (this.table.version != this.version) {
            TableErrors.reportConcurrentModification();
        }
        int n = this.index;
        this.table.checkGroup(n);
        // the fourth of the five slots per group holds the group's size
        return new GroupIterator(this.table, n + 1, n + this.table.groups[n * 5 + 3]);
    }
}
