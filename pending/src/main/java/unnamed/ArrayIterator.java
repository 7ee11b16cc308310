/*
 * Walks an ArrayBackedMap by slot index and yields entries (kind 0), keys (kind 1) or values (any
 * other kind). Each next first compares the map's modCount with the count captured at
 * construction. It then hands out the slot at index, records that slot in lastReturned and calls
 * skipEmptySlots, so index has moved past empty slots before the next call.
 */
package unnamed;

import java.util.Iterator;

public final class ArrayIterator extends BaseIterator implements Iterator, IteratorMarker {
    public final int kind;

    public ArrayIterator(ArrayBackedMap map, int kind) {
        super(0);
        this.kind = kind;
        this.map = map;
        // A lastReturned of -1 means no slot has been handed out yet.
        lastReturned = -1;
        // checkForComodification compares against this snapshot, so it has to be taken before the
        // first skipEmptySlots call and before any next.
        expectedModCount = map.modCount;
        skipEmptySlots();
    }

    @Override public final Object next() {
        switch (kind) {
            case 0: { // entries
                checkForComodification();
                int index = this.index;
                ArrayBackedMap m = (ArrayBackedMap) this.map;
                if (index < m.size) {
                    this.index = index + 1;
                    lastReturned = index;
                    // The entry is built from the map and the slot index rather than from a key
                    // and value read here.
                    IndexedEntry entry = new IndexedEntry(m, index);
                    skipEmptySlots();
                    return entry;
                }
                // Once index reaches m.size the iteration is exhausted and
                // IterationErrors.noSuchElement is called; the null return comes after that call.
                IterationErrors.noSuchElement();
                return null;
            }
            case 1: { // keys
                checkForComodification();
                int index = this.index;
                ArrayBackedMap m = (ArrayBackedMap) this.map;
                if (index < m.size) {
                    this.index = index + 1;
                    lastReturned = index;
                    Object valObj = m.keys[index];
                    skipEmptySlots();
                    return valObj;
                }
                IterationErrors.noSuchElement();
                return null;
            }
            default: { // values
                checkForComodification();
                int index = this.index;
                ArrayBackedMap m = (ArrayBackedMap) this.map;
                if (index < m.size) {
                    this.index = index + 1;
                    lastReturned = index;
                    Object[] objArray = m.values;
                    // At this point lastReturned equals index, so this reads the same slot that
                    // was just claimed.
                    Object result = objArray[lastReturned];
                    skipEmptySlots();
                    return result;
                }
                IterationErrors.noSuchElement();
                return null;
            }
        }
    }
}
