/*
 * A list iterator with two modes: kind 0 walks an Object array, and kind 1 holds a single value
 * that is returned each time while only the index moves. The index and the hasNext/hasPrevious
 * checks come from ListIteratorBase; next reads at the index and then advances, while previous
 * steps back first and then reads.
 */
package unnamed;

public final class ArrayListIterator extends unnamed.ListIteratorBase {
    public final int kind;
    /**
     * Holds the Object array in kind 0 and the single value in kind 1.
     */
    public final Object data;

    public ArrayListIterator(Object[] data, int index, int start) {
        super(index, start);
        this.kind = 0;
        this.data = data;
    }

    @Override
    public final Object next() {
        Object result = null;
        int i = this.kind;
        Object data = this.data;
        switch(i) {
            case 0:
                if (this.hasNext()) {
                    Object[] array = (Object[])data;
                    // Post-increment: with index 0 over [a, b], next returns a and leaves the
                    // index at 1.
                    result = array[this.index++];
                } else {
                    unnamed.CollectionUtils.throwNoSuchElement();
                }

                return result;
            default:
                if (this.hasNext()) {
                    ++this.index;
                    result = data;
                } else {
                    unnamed.CollectionUtils.throwNoSuchElement();
                }

                return result;
        }
    }

    @Override
    public final Object previous() {
        Object result = null;
        int i = this.kind;
        Object data = this.data;
        switch(i) {
            case 0:
                if (this.hasPrevious()) {
                    Object[] array = (Object[])data;
                    // Pre-decrement mirrors next: from index 1, previous moves to 0 and returns a,
                    // the same element next just gave.
                    result = array[--this.index];
                } else {
                    unnamed.CollectionUtils.throwNoSuchElement();
                }

                return result;
            default:
                if (this.hasPrevious()) {
                    --this.index;
                    result = data;
                } else {
                    unnamed.CollectionUtils.throwNoSuchElement();
                }

                return result;
        }
    }

    /**
     * Builds kind 1 around one value, passing 1 as the base class's second argument.
     */
    public ArrayListIterator(int index, Object value) {
        super(index, 1);
        this.kind = 1;
        this.data = value;
    }
}
