/*
 * Growable list of primitive longs. add appends into the backing array and enlarges it when full,
 * while equals, hashCode and toString read only the first size slots, so spare capacity never
 * affects them. Both fields are public, so other code can read or replace the array and count
 * directly.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayList {
    /**
     * Backing storage; slots at index size and above are spare capacity.
     */
    public long[] data;
    public int size;

    public LongArrayList() {
        this(16);
    }

    public LongArrayList(int capacity) {
        // A capacity of 0 shares EmptyArrays.LONGS instead of allocating, and the first add
        // replaces it with a real array.
        this.data = (capacity == 0) ? EmptyArrays.LONGS : new long[capacity];
    }

    public final void add(long element) {
        int required = this.size + 1;
        if (this.data.length < required) {
            // New length is the larger of size+1 and 1.5 times the old length; e.g. 16 grows to
            // 24, and a zero-length array grows to 1 because 0*3/2 is 0.
            this.data = Arrays.copyOf(this.data, Math.max(required, (this.data.length * 3) / 2));
        }
        this.data[this.size] = element;
        ++this.size;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof LongArrayList) {
            LongArrayList list = (LongArrayList) other;
            int otherSize = list.size;
            int size = this.size;
            if (otherSize == size) {
                long[] data = this.data;
                long[] otherData = list.data;
                // The span from until(0, size) is walked from first to last; when first exceeds
                // last, as for an empty range, equal sizes alone make the lists equal.
                IntSpan range = Ranges.until(0, size);
                int index = range.first;
                int last = range.last;
                if (index <= last) {
                    // The first mismatching pair ends the loop with false; reaching last with
                    // every pair matching returns true.
                    for (; data[index] == otherData[index]; index++) {
                        if (index == last) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long[] data = this.data;
        int size = this.size;
        int result = 0;
        for (int index = 0; index < size; index++) {
            // Each element's Long.hashCode is multiplied by 31 and summed, so e.g. [1, 2] and [2,
            // 1] both give 31+62 = 93.
            result += Long.hashCode(data[index]) * 31;
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        long[] data = this.data;
        int size = this.size;
        int index = 0;
        // joins the elements as "[a, b, c]"
        while (true) {
            if (index < size) {
                long element = data[index];
                if (index != -1) {
                    if (index != 0) {
                        builder.append(", ");
                    }
                    builder.append(element);
                    index++;
                    continue;
                }
                builder.append("...");
            } else {
                builder.append("]");
            }
            return builder.toString();
        }
    }
}
