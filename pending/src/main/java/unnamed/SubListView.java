/*
 * Presents a contiguous slice of a backing list as a List of its own, adding fromIndex to each
 * view index before delegating reads and writes to the backing list. Each change made through the
 * view moves toIndex by the number of elements it inserted or removed, so size(), the checkers and
 * later index shifts agree with what the view itself did. Searches and bulk removals scan backing
 * positions from fromIndex up to toIndex, and any position they report is rebased to the view by
 * subtracting fromIndex. Nested views are built over this view, so their edits pass through it and
 * keep its end bound right, and iterators are also handed this view.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/* Mutable view of list between fromIndex (inclusive) and toIndex (exclusive). */
public final class SubListView implements List, ix0 {
    /**
     * The two variants differ only in which checker guards get, set, remove and subList. The
     * variant is also handed on to iterators and nested views.
     */
    public final int variant;
    /**
     * Backing list that every read and write is sent to. When views are nested this is the parent
     * SubListView, not the underlying list.
     */
    public final List list;
    /**
     * Backing index of view position 0. It never changes, so inserts and removals inside the view
     * only move toIndex.
     */
    public final int fromIndex;
    /**
     * Only the end bound moves, and every change made through this view adjusts it. Changes made
     * straight to the backing list are not tracked, so the bounds can go stale.
     */
    public int toIndex;

    /**
     * Stores the bounds as given with no range check of its own. subList runs its range checker
     * before calling this. The last argument selects the variant.
     */
    public SubListView(List list, int i2, int i3, int i4) {
        this.variant = i4;
        this.list = list;
        this.fromIndex = i2;
        this.toIndex = i3;
    }

    @Override
    public final void add(int i2, Object obj) {
        switch (this.variant) {
            case 0:
                // Indices are shifted by fromIndex before they reach the backing list. Insert
                // positions are not range-checked here.
                this.list.add(i2 + this.fromIndex, obj);
                // One insert widens the view by one, so a view [2,5) becomes [2,6).
                this.toIndex++;
                return;
            default:
                this.list.add(i2 + this.fromIndex, obj);
                this.toIndex++;
                return;
        }
    }

    @Override
    public final boolean addAll(int i2, Collection collection) {
        switch (this.variant) {
            case 0:
                this.list.addAll(i2 + this.fromIndex, collection);
                // The end bound grows by the collection size. The method reports true only when
                // something was added.
                this.toIndex = collection.size() + this.toIndex;
                if (collection.size() > 0) {
                    return true;
                }
                return false;
            default:
                // The size is read once after the insertion and added to the end bound. Adding 3
                // elements to a view [2,5) gives [2,8).
                this.list.addAll(i2 + this.fromIndex, collection);
                int size = collection.size();
                this.toIndex += size;
                if (size > 0) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final void clear() {
        switch (this.variant) {
            case 0:
                // Removes from the end back to fromIndex so that each removal leaves the positions
                // still to remove unchanged. For the range [2,5) it removes 4, then 3, then 2.
                int i3 = this.toIndex;
                int i4 = this.fromIndex;
                // i5 starts at the view's last backing index. For an empty view it is below i4, so
                // the loop is skipped and only toIndex is reset.
                int i5 = i3 - 1;
                if (i4 <= i5) {
                    while (true) {
                        this.list.remove(i5);
                        if (i5 == i4) {
                            break;
                        }
                        i5--;
                    }
                }
                // The view is now empty: toIndex equals fromIndex, so size() returns 0 and the
                // next add inserts at fromIndex.
                this.toIndex = i4;
                return;
            default:
                int i6 = this.toIndex;
                int i7 = this.fromIndex;
                int i8 = i6 - 1;
                if (i7 <= i8) {
                    while (true) {
                        this.list.remove(i8);
                        if (i8 == i7) {
                            break;
                        }
                        i8--;
                    }
                }
                this.toIndex = i7;
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.variant) {
            case 0:
                // Only backing positions fromIndex to toIndex - 1 are tested, so equal elements
                // outside the view never count. The match test is dw0.v on the stored element and
                // the argument.
                int i3 = this.toIndex;
                for (int i4 = this.fromIndex; i4 < i3; i4++) {
                    if (dw0.v(this.list.get(i4), obj)) {
                        return true;
                    }
                }
                return false;
            default:
                int i5 = this.toIndex;
                for (int i6 = this.fromIndex; i6 < i5; i6++) {
                    if (dw0.v(this.list.get(i6), obj)) {
                        return true;
                    }
                }
                return false;
        }
    }

    @Override
    public final boolean containsAll(Collection collection) {
        switch (this.variant) {
            case 0:
                // Stops at the first element the view lacks. An empty collection returns true
                // without scanning.
                for (Object contains : collection) {
                    if (!contains(contains)) {
                        return false;
                    }
                }
                return true;
            default:
                for (Object contains2 : collection) {
                    if (!contains(contains2)) {
                        return false;
                    }
                }
                return true;
        }
    }

    @Override
    public final Object get(int i2) {
        switch (this.variant) {
            case 0:
                // The checker is given this view, not the backing list, and runs before the shift.
                // For a view [3,6), get(2) reads backing index 5.
                IndexChecks.checkElementIndex(i2, this);
                return this.list.get(i2 + this.fromIndex);
            default:
                PositionChecks.checkPositionIndex(i2, this);
                // An index equal to size() is refused here, so reading one past the view's end
                // throws IndexOutOfBoundsException and never reads the backing element just after
                // the view.
                if (i2 == size()) {
                    throw new IndexOutOfBoundsException();
                }
                return this.list.get(i2 + this.fromIndex);
        }
    }

    @Override
    public final int indexOf(Object obj) {
        switch (this.variant) {
            case 0:
                int i3 = this.fromIndex;
                int i4 = this.toIndex;
                for (int i5 = i3; i5 < i4; i5++) {
                    if (dw0.v(this.list.get(i5), obj)) {
                        // Returns a position relative to the view. A match at backing index 7 with
                        // fromIndex 5 gives 2.
                        return i5 - i3;
                    }
                }
                return -1;
            default:
                int i6 = this.fromIndex;
                int i7 = this.toIndex;
                for (int i8 = i6; i8 < i7; i8++) {
                    if (dw0.v(this.list.get(i8), obj)) {
                        return i8 - i6;
                    }
                }
                return -1;
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.variant) {
            case 0:
                // Compares the bounds directly, which matches size() == 0.
                if (this.toIndex == this.fromIndex) {
                    return true;
                }
                return false;
            default:
                if (this.toIndex == this.fromIndex) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.variant) {
            case 0:
                // The iterator starts at view position 0 and is handed this view and the variant,
                // so it moves in view positions.
                return new ReversibleListIterator(this, 0, 0);
            default:
                return new ReversibleListIterator(this, 0, 1);
        }
    }

    @Override
    public final int lastIndexOf(Object obj) {
        switch (this.variant) {
            case 0:
                int i2 = this.fromIndex;
                int i3 = this.toIndex - 1;
                // An empty range returns -1 early. Without this, the loop would read below
                // fromIndex.
                if (i2 > i3) {
                    return -1;
                }
                // Scans down from the view's last element. The i3 == i2 test ends the scan only
                // after the element at fromIndex has also been tested.
                while (!dw0.v(this.list.get(i3), obj)) {
                    if (i3 == i2) {
                        return -1;
                    }
                    i3--;
                }
                // Rebased to a view position: with fromIndex 4 and a last match at backing index
                // 6, the result is 2.
                return i3 - i2;
            default:
                int i4 = this.fromIndex;
                int i5 = this.toIndex - 1;
                if (i4 > i5) {
                    return -1;
                }
                while (!dw0.v(this.list.get(i5), obj)) {
                    if (i5 == i4) {
                        return -1;
                    }
                    i5--;
                }
                return i5 - i4;
        }
    }

    @Override
    public final ListIterator listIterator() {
        switch (this.variant) {
            case 0:
                return new ReversibleListIterator(this, 0, 0);
            default:
                return new ReversibleListIterator(this, 0, 1);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.variant) {
            case 0:
                int i3 = this.toIndex;
                int i4 = this.fromIndex;
                // Removes only the first match and returns at once, so the cached end bound is
                // never used after it shrinks.
                for (int i5 = i4; i5 < i3; i5++) {
                    if (dw0.v(this.list.get(i5), obj)) {
                        this.list.remove(i5);
                        this.toIndex--;
                        return true;
                    }
                }
                return false;
            default:
                int i6 = this.toIndex;
                int i7 = this.fromIndex;
                for (int i8 = i7; i8 < i6; i8++) {
                    if (dw0.v(this.list.get(i8), obj)) {
                        this.list.remove(i8);
                        this.toIndex--;
                        return true;
                    }
                }
                return false;
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        switch (this.variant) {
            case 0:
                int i4 = this.toIndex;
                // Each element removes every occurrence of itself from the view.
                for (Object remove : collection) {
                    while (remove(remove)) {
                    }
                }
                // Change is detected by comparing the end bound before and after.
                if (i4 != this.toIndex) {
                    return true;
                }
                return false;
            default:
                // Same as variant 0. Each successful remove lowers toIndex, so any drop shows up
                // in the comparison below.
                int i5 = this.toIndex;
                for (Object remove2 : collection) {
                    while (remove(remove2)) {
                    }
                }
                if (i5 != this.toIndex) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        switch (this.variant) {
            case 0:
                int i3 = this.toIndex;
                int i4 = this.fromIndex;
                int i5 = i3 - 1;
                // Walks backwards so that a removal never shifts a position that has not been
                // checked yet.
                if (i4 <= i5) {
                    while (true) {
                        // Whether an element stays is decided by collection.contains on it. The
                        // view's own match test dw0.v is not used here.
                        if (!collection.contains(this.list.get(i5))) {
                            this.list.remove(i5);
                            this.toIndex--;
                        }
                        if (i5 == i4) {
                            break;
                        }
                        i5--;
                    }
                }
                // Comparing the starting end bound with the current one shows whether anything was
                // dropped. For [0,4) with one element removed, 4 against 3 gives true.
                if (i3 != this.toIndex) {
                    return true;
                }
                return false;
            default:
                int i6 = this.toIndex;
                int i7 = this.fromIndex;
                int i8 = i6 - 1;
                if (i7 <= i8) {
                    while (true) {
                        if (!collection.contains(this.list.get(i8))) {
                            this.list.remove(i8);
                            this.toIndex--;
                        }
                        if (i8 == i7) {
                            break;
                        }
                        i8--;
                    }
                }
                if (i6 != this.toIndex) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final Object set(int i2, Object obj) {
        switch (this.variant) {
            case 0:
                IndexChecks.checkElementIndex(i2, this);
                // set keeps the size, so toIndex is left alone. The old value comes back from the
                // backing list.
                return this.list.set(i2 + this.fromIndex, obj);
            default:
                PositionChecks.checkPositionIndex(i2, this);
                // As in get, an index equal to size() is refused, so set cannot write the backing
                // element just past the view.
                if (i2 == size()) {
                    throw new IndexOutOfBoundsException();
                }
                return this.list.set(i2 + this.fromIndex, obj);
        }
    }

    @Override
    public final int size() {
        switch (this.variant) {
            case 0:
                // The width of the range: a view [2,5) has size 3.
                return this.toIndex - this.fromIndex;
            default:
                return this.toIndex - this.fromIndex;
        }
    }

    @Override
    public final List subList(int i2, int i3) {
        switch (this.variant) {
            case 0:
                // i2 and i3 are positions in this view. The child's reads go through this view's
                // get, so child position 0 reaches backing index fromIndex + i2.
                IndexChecks.checkRangeIndexes(this, i2, i3);
                // Nests over this view, not the backing list. Changes made through the child then
                // pass through this view and keep its end bound correct.
                return new SubListView(this, i2, i3, 0);
            default:
                PositionChecks.checkRangeIndexes(this, i2, i3);
                return new SubListView(this, i2, i3, 1);
        }
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        switch (this.variant) {
            case 0:
                // Both array conversions hand this view to o81, so they see only the view's
                // elements through its own methods.
                return o81.x(this, objArr);
            default:
                return o81.x(this, objArr);
        }
    }

    @Override
    public final Object[] toArray() {
        switch (this.variant) {
            case 0:
                return o81.w(this);
            default:
                return o81.w(this);
        }
    }

    @Override
    public final ListIterator listIterator(int i2) {
        switch (this.variant) {
            case 0:
                // Starts the iterator at view position i2. No check on i2 is made here.
                return new ReversibleListIterator(this, i2, 0);
            default:
                return new ReversibleListIterator(this, i2, 1);
        }
    }

    @Override
    public final boolean add(Object obj) {
        switch (this.variant) {
            case 0:
                // Appends by inserting into the backing list just past the view's last element.
                // Any later elements of the backing list shift right.
                this.list.add(this.toIndex, obj);
                this.toIndex++;
                return true;
            default:
                this.list.add(this.toIndex, obj);
                this.toIndex++;
                return true;
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        switch (this.variant) {
            case 0:
                // Inserts at toIndex, as add(Object) does, so the collection becomes the view's
                // new tail. Backing elements after the view shift right by its size.
                this.list.addAll(this.toIndex, collection);
                this.toIndex = collection.size() + this.toIndex;
                if (collection.size() > 0) {
                    return true;
                }
                return false;
            default:
                this.list.addAll(this.toIndex, collection);
                int size = collection.size();
                this.toIndex += size;
                if (size > 0) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final Object remove(int i2) {
        switch (this.variant) {
            case 0:
                IndexChecks.checkElementIndex(i2, this);
                // The index is checked against the view and then shifted. In a view [2,6),
                // remove(1) takes backing index 3 and leaves [2,5).
                Object remove = this.list.remove(i2 + this.fromIndex);
                this.toIndex--;
                return remove;
            default:
                PositionChecks.checkPositionIndex(i2, this);
                // As in get, size() itself is refused, so only the view's own elements can be
                // removed.
                if (i2 == size()) {
                    throw new IndexOutOfBoundsException();
                }
                Object remove2 = this.list.remove(i2 + this.fromIndex);
                this.toIndex--;
                return remove2;
        }
    }
}
