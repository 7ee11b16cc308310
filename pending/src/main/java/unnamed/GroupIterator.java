/*
 * A read-only iterator over the groups of a GroupTable, from index up to end. It steps by each
 * group's size, so nested groups are skipped, and yields one SlotRange per group. It records the
 * table version at creation. It fails with a concurrent-modification error if the table was busy
 * at that point or if its version has changed by the time next is called.
 */
package unnamed;

import java.util.Iterator;

public final class GroupIterator implements Iterator, ReadOnlyMarker {
    public final GroupTable table;
    public final int end;
    public int index;
    public final int expectedModCount;

    public GroupIterator(final GroupTable table, final int index, final int end) {
        super();
        this.table = table;
        this.end = end;
        this.index = index;
        this.expectedModCount = table.version;
        // A table that is busy when the iterator is created is rejected at once, before any call
        // to next.
        if (table.isBusy) {
            SlotTableSupport.throwConcurrentModification();
        }
    }

    @Override
    public boolean hasNext() {
        return this.index < this.end;
    }

    @Override
    public Object next() {
        GroupTable table = this.table;
        int version = table.version;
        int expected = this.expectedModCount;
        if (version != expected) {
            SlotTableSupport.throwConcurrentModification();
        }

        // For example, a group at index 2 with size 3 moves index to 5 and skips its two children;
        // hasNext stays true while index is below end.
        int currentIndex = this.index;
        // Each group takes 5 ints; the fourth holds the group's size
        this.index = table.groups[currentIndex * 5 + 3] + currentIndex;
        return new SlotRange(table, currentIndex, expected);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
