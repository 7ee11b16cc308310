/*
 * Read-only forward iterator over an IndexedList, reading each element by position through get.
 */
package unnamed;

import java.util.Iterator;

public final class IndexedIterator implements Iterator {
    public final IndexedList list;
    public int index;
    /**
     * Captured once at construction, so later changes to the list's size do not change how far
     * iteration goes.
     */
    public final int size;

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final Object next() {
        if (this.index < this.size) {
            int current = this.index++;
            return list.get(current);
        } else {
            unnamed.CollectionUtils.throwNoSuchElement();
            return null;
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    public IndexedIterator(IndexedList list) {
        this.list = list;
        this.index = 0;
        this.size = list.size();
    }
}
