/*
 * Keeps cursor state over a b81 held in map. index is the next slot to look at, lastReturned is
 * the slot last handed out or -1, and expectedModCount is a copy of the backing k used to detect
 * outside changes. hasNext and skipEmptySlots bound the cursor by backing.i. remove needs an
 * element to have been returned and a matching k. readShort reuses the same fields for a
 * ByteBuffer view.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

public abstract class BaseIterator {
    public int index;
    public int lastReturned;
    public int expectedModCount;
    public Object map;

    public BaseIterator() {
        // Creates wq1.e on the first construction and reuses it for every later one.
        if (wq1.e == null) wq1.e = new wq1(26);
    }

    // When map holds a ByteBuffer, lastReturned is the base position and expectedModCount the bound
    public int readShort(int offset) {
        // Offsets at or past the bound read as 0 instead of throwing; for example, with bound 4,
        // offset 4 returns 0.
        if (offset < expectedModCount) {
            return ((ByteBuffer) map).getShort(lastReturned + offset);
        }
        return 0;
    }

    public void checkForComodification() {
        if (((b81) map).k != expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    /**
     * Steps index past slots whose f entry is negative and stops at backing.i. Afterwards index is
     * either a slot with a nonnegative entry or the end.
     */
    public void skipEmptySlots() {
        while (true) {
            int current = this.index;
            b81 backing = (b81) map;
            if (current < backing.i && backing.f[current] < 0) {
                this.index++;
            } else {
                return;
            }
        }
    }

    public boolean hasNext() {
        return this.index < ((b81) map).i;
    }

    public void remove() {
        b81 backing = (b81) map;
        checkForComodification();
        // lastReturned is -1 after a remove, so a second remove in a row reaches the error call
        // below.
        if (this.lastReturned != -1) {
            backing.c();
            backing.k(this.lastReturned);
            this.lastReturned = -1;
            // Resyncs the expected count so this iterator's own removal does not trip
            // checkForComodification later.
            this.expectedModCount = backing.k;
            return;
        }
        pb0.r("Call next() before removing element from the iterator.");
    }

    /**
     * Leaves wq1.e untouched and every field at its default: index 0, lastReturned 0,
     * expectedModCount 0, map null.
     */
    public BaseIterator(int i) {}
}
