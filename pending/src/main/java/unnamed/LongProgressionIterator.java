/*
 * Iterates a long progression from first toward last in steps of step and boxes each value in
 * next. The constructor decides emptiness from the sign of step. nextLong stops only when it lands
 * exactly on last, so last must be reachable from first in whole steps.
 */
package unnamed;

import java.util.Iterator;

public final class LongProgressionIterator implements Iterator, hx0 {
    public boolean hasNextValue;
    public final long last;
    public long next;
    public final long step;

    public LongProgressionIterator(long first, long last, long step) {
        this.step = step;
        this.last = last;
        // For example, first 1, last 5, step 2 is non-empty, while step -2 with the same ends is
        // empty; a step of 0 is treated like a negative one.
        boolean nonEmpty = step > 0 ? first <= last : first >= last;
        this.hasNextValue = nonEmpty;
        // An empty progression starts at last, so the first nextLong finds hasNextValue already
        // false.
        this.next = !nonEmpty ? last : first;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNextValue;
    }

    @Override
    public final Object next() {
        return Long.valueOf(nextLong());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final long nextLong() {
        long current = this.next;
        // With 1, 5 and step 2 this returns 1 and then 3, returns 5 while clearing hasNextValue,
        // and any further call reaches o51.a.
        if (current != this.last) {
            this.next = this.step + current;
            return current;
        } else if (this.hasNextValue) {
            this.hasNextValue = false;
            return current;
        } else {
            o51.a();
            return 0;
        }
    }
}
