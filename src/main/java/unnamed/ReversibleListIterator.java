/*
 * ListIterator that reads and writes straight through to the given list, with two cursor
 * conventions. The constructor stores the given start as is for kind 1 and one less otherwise,
 * while the methods use the kind 0 convention for kind 0 and the kind 1 convention for every other
 * kind. Each method converts between its convention and list indices, so kinds 0 and 1 report the
 * same positions for the same walk.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;
import kotlin.jvm.internal.markers.KMutableListIterator;

public final class ReversibleListIterator implements ListIterator, KMutableListIterator {
    public final int kind;
    public final List list;
    // Kind 0 keeps the cursor on the last returned element; other kinds keep it before the next one.
    public int cursor;

    public ReversibleListIterator(List list, int cursor, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.list = list;
                this.cursor = cursor;
                return;
            default:
                this.list = list;
                // E.g. a start of 3 stores 2 here, and next then reads list.get(3) just as kind 1
                // does.
                this.cursor = cursor - 1;
                return;
        }
    }

    @Override
    public final void add(Object element) {
        int kind = this.kind;
        List list = this.list;
        switch (kind) {
            case 0:
                // Inserts after the element at cursor and moves onto the new one, matching the
                // default's insert at cursor followed by an increment.
                list.add(++cursor, element);
                return;
            default:
                list.add(cursor, element);
                cursor++;
                return;
        }
    }

    @Override
    public final boolean hasNext() {
        int kind = this.kind;
        boolean fallback = false;
        List list = this.list;
        switch (kind) {
            case 0:
                // With cursor -1 on a one-element list, -1 < 0 gives true, the same answer kind 1
                // gives at cursor 0.
                return cursor < list.size() - 1 ? true : fallback;
            default:
                return cursor < list.size() ? true : fallback;
        }
    }

    @Override
    public final boolean hasPrevious() {
        switch (kind) {
            case 0:
                return cursor >= 0;
            default:
                return cursor > 0;
        }
    }

    @Override
    public final Object next() {
        int kind = this.kind;
        List list = this.list;
        switch (kind) {
            case 0:
                return list.get(++cursor);
            default:
                return list.get(cursor++);
        }
    }

    @Override
    public final int nextIndex() {
        switch (kind) {
            case 0:
                return cursor + 1;
            default:
                return cursor;
        }
    }

    @Override
    public final Object previous() {
        int kind = this.kind;
        List list = this.list;
        switch (kind) {
            case 0:
                // Returns the element at cursor and steps back, so next followed by previous
                // returns the same element.
                return list.get(cursor--);
            default:
                return list.get(--cursor);
        }
    }

    @Override
    public final int previousIndex() {
        switch (kind) {
            case 0:
                return cursor;
            default:
                return cursor - 1;
        }
    }

    @Override
    public final void remove() {
        int kind = this.kind;
        List list = this.list;
        switch (kind) {
            case 0:
                {
                    // Removes the element at cursor, the one last returned by next, and steps back
                    // so the following next reads the element that shifted into its place.
                    list.remove(cursor);
                    cursor--;
                    return;
                }
            default:
                {
                    // Steps back onto the element last returned by next and removes it; the later
                    // elements shift down, so the cursor already points at the next one.
                    list.remove(--cursor);
                    return;
                }
        }
    }

    @Override
    public final void set(Object element) {
        int kind = this.kind;
        List list = this.list;
        switch (kind) {
            case 0:
                {
                    list.set(cursor, element);
                    return;
                }
            default:
                {
                    list.set(cursor - 1, element);
                    return;
                }
        }
    }
}
