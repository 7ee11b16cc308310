/*
 * Groups several remember callbacks behind one entry: when it is forgotten, each pending entry's
 * callback is removed from the shared keys set and then told it is forgotten. Being remembered or
 * abandoned does nothing.
 */
package unnamed;

import java.util.Set;

public final class CompositeDisposable implements RememberCallback {

    public CompositeDisposable(Set set) {
        this.keys = set;
        // The backing array starts at 16 slots; only the first size entries are read.
        this.pending = new ObjectArrayList(new RememberEntry[16]);
    }

    @Override
    public final void onForgotten() {
        ObjectArrayList objectArrayList = this.pending;
        Object[] elements = objectArrayList.elements;
        int size = objectArrayList.size;
        for (int i2 = 0; i2 < size; i2++) {
            RememberCallback callback = ((RememberEntry) elements[i2]).callback;
            // The key is removed before the callback runs.
            this.keys.remove(callback);
            callback.onForgotten();
        }
    }

    @Override
    public final void onRemembered() {
    }

    @Override
    public final void onAbandoned() {
    }

    public final Set keys;
    public final ObjectArrayList pending;
}
