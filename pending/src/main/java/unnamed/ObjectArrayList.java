/*
 * Growable array-backed list that holds its items in elements slots 0 to size-1. Every insert
 * method follows one pattern: grow the array when the new size does not fit, shift the tail right
 * with System.arraycopy, write the new items, then raise size. Removals shift the tail left and
 * null the freed slots so the list does not keep references to items it no longer holds. Indices
 * are not range-checked, so callers must pass 0 <= index <= size for inserts and index < size for
 * removals.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

public final class ObjectArrayList<T> implements RandomAccess {
    /**
     * Created lazily by asList and then reused, so every call returns the same view.
     */
    public CollectionView listView;
    public T[] elements;
    public int size;

    public ObjectArrayList(T[] tArr) {
        this.elements = tArr;
        this.size = 0;
    }

    public final void insert(int i, T t) {
        int i2 = this.size + 1;
        if (this.elements.length < i2) {
            grow(i2);
        }
        T[] tArr = this.elements;
        int i3 = this.size;
        // Appending at the end needs no shift; otherwise elements i to size-1 move up one slot.
        if (i != i3) {
            System.arraycopy(tArr, i, tArr, i + 1, i3 - i);
        }
        tArr[i] = t;
        this.size++;
    }

    public final void add(T t) {
        int i = this.size + 1;
        if (this.elements.length < i) {
            grow(i);
        }
        T[] tArr = this.elements;
        int i2 = this.size;
        tArr[i2] = t;
        this.size = i2 + 1;
    }

    public final void insertAll(int i, ObjectArrayList<T> objectArrayList) {
        int i2 = objectArrayList.size;
        if (i2 == 0) {
            return;
        }
        int i3 = this.size + i2;
        if (this.elements.length < i3) {
            grow(i3);
        }
        T[] tArr = this.elements;
        int i4 = this.size;
        // Opens a gap of i2 slots at i. For example, with size 3, inserting 2 items at index 1
        // moves elements 1 and 2 to slots 3 and 4.
        if (i != i4) {
            System.arraycopy(tArr, i, tArr, i + i2, i4 - i);
        }
        System.arraycopy(objectArrayList.elements, 0, tArr, i, i2);
        this.size += i2;
    }

    public final void insertList(int i, List<? extends T> list) {
        if (list.isEmpty()) {
            return;
        }
        int size = list.size();
        int i2 = this.size + size;
        if (this.elements.length < i2) {
            grow(i2);
        }
        T[] tArr = this.elements;
        int i3 = this.size;
        if (i != i3) {
            System.arraycopy(tArr, i, tArr, i + size, i3 - i);
        }
        int size2 = list.size();
        for (int i4 = 0; i4 < size2; i4++) {
            tArr[i + i4] = list.get(i4);
        }
        this.size += size;
    }

    public final boolean insertCollection(int i, Collection<? extends T> collection) {
        if (collection.isEmpty()) {
            return false;
        }
        int size = collection.size();
        int i2 = this.size + size;
        if (this.elements.length < i2) {
            grow(i2);
        }
        T[] tArr = this.elements;
        int i3 = this.size;
        if (i != i3) {
            // The gap width comes from size(), so the iterator must yield exactly that many items.
            System.arraycopy(tArr, i, tArr, i + size, i3 - i);
        }
        Iterator<? extends T> it = collection.iterator();
        int i4 = 0;
        while (it.hasNext()) {
            T next = it.next();
            int i5 = i4 + 1;
            // Guards the running index against int overflow before it is used as an array offset.
            if (i4 < 0) {
                CollectionHelpers.throwIndexOverflow();
                throw null;
            }
            tArr[i4 + i] = next;
            i4 = i5;
        }
        this.size += size;
        return true;
    }

    public final List asList() {
        CollectionView list = this.listView;
        if (list == null) {
            list = new CollectionView(1, this);
            this.listView = list;
        }
        return list;
    }

    public final void clear() {
        T[] tArr = this.elements;
        int i = this.size;
        for (int i2 = 0; i2 < i; i2++) {
            tArr[i2] = null;
        }
        this.size = 0;
    }

    public final boolean contains(T t) {
        int i = this.size - 1;
        if (i < 0) {
            return false;
        }
        int i2 = 0;
        // Scans from the front and stops at the first equal element; an empty list returns false
        // before the array is read.
        while (!ComposeUtils.objectsEqual(this.elements[i2], t)) {
            if (i2 == i) {
                return false;
            }
            i2++;
        }
        return true;
    }

    public final int indexOf(T t) {
        T[] tArr = this.elements;
        int i = this.size;
        for (int i2 = 0; i2 < i; i2++) {
            if (ComposeUtils.objectsEqual(t, tArr[i2])) {
                return i2;
            }
        }
        return -1;
    }

    public final boolean remove(T t) {
        int indexOf = indexOf(t);
        if (indexOf >= 0) {
            removeAt(indexOf);
            return true;
        }
        return false;
    }

    public final T removeAt(int i) {
        T[] tArr = this.elements;
        T t = tArr[i];
        int i2 = this.size;
        if (i != i2 - 1) {
            System.arraycopy(tArr, i + 1, tArr, i, i2 - (i + 1));
        }
        // After the tail shifts down, the old last slot still holds a duplicate reference, so it
        // is nulled here.
        int i3 = this.size - 1;
        this.size = i3;
        tArr[i3] = null;
        return t;
    }

    public final void removeRange(int i, int i2) {
        if (i2 > i) {
            int i3 = this.size;
            if (i2 < i3) {
                T[] tArr = this.elements;
                System.arraycopy(tArr, i2, tArr, i, i3 - i2);
            }
            int i4 = this.size;
            // For example, with size 5, removeRange(1, 3) moves elements 3 and 4 to slots 1 and 2,
            // newSize is 3, and slots 3 and 4 are then nulled. An empty range (i2 <= i) changes
            // nothing.
            int newSize = i4 - (i2 - i);
            int last = i4 - 1;
            if (newSize <= last) {
                int i5 = newSize;
                while (true) {
                    this.elements[i5] = null;
                    if (i5 == last) {
                        break;
                    }
                    i5++;
                }
            }
            this.size = newSize;
        }
    }

    public final void grow(int i) {
        T[] tArr = this.elements;
        int length = tArr.length;
        // Doubles the capacity, or jumps straight to the requested size if doubling is not enough.
        // For example, length 4 needing 5 gives 8, and length 0 needing 3 gives 3.
        T[] tArr2 = (T[]) new Object[Math.max(i, length * 2)];
        System.arraycopy(tArr, 0, tArr2, 0, length);
        this.elements = tArr2;
    }
}
