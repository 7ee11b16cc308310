/*
 * Wraps any object in a plain WeakReference with no reference queue and no extra state.
 */
package unnamed;

import java.lang.ref.WeakReference;

// Weak reference wrapper.
public final class WeakRef extends WeakReference {
    public WeakRef(Object obj) {
        super(obj);
    }
}
