/*
 * Supplies the shared behaviour of a list whose edits return new lists. Membership tests are built
 * on indexOf, both iterators start a listIterator at index 0, and subList wraps this list in a
 * SubList view. plusAll copies the list through builder(), appends the given elements and returns
 * the built list. Subclasses supply indexing, the edit methods and the builder.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class AbstractPersistentList extends AbstractCollectionBase {
    @Override
    public final boolean contains(Object obj) {
        // indexOf reports an absent element as -1.
        return this.indexOf(obj) != -1;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        // An empty collection counts as contained, even in an empty list.
        if(collection.isEmpty()) {
            return true;
        }

        for(Object element: collection) {
            if(!this.contains(element)) {
                return false;
            }
        }

        return true;
    }

    public AbstractPersistentList plusAll(Collection elements) {
        // The additions go into the builder; the result is whatever build() returns.
        Builder listBuilder = this.builder();
        listBuilder.addAll(elements);
        return listBuilder.build();
    }

    public abstract AbstractPersistentList filterBy(Predicate predicate);

    public abstract AbstractPersistentList insertAt(int index, Object element);

    @Override
    public final Iterator iterator() {
        // Both iterator() and listIterator() delegate to listIterator(int), so a subclass controls
        // all iteration through that one method.
        return this.listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return this.listIterator(0);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        // The view is built from this list and the two bounds, without copying elements here.
        return new SubList(this, fromIndex, toIndex);
    }

    public abstract AbstractPersistentList plusElement(Object element);

    public abstract AbstractPersistentList removeAt(int index);

    public abstract AbstractPersistentList replaceAt(int index, Object element);

    public abstract Builder builder();

    public AbstractPersistentList() {
        super(0);
    }
}
