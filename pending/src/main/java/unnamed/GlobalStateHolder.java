/*
 * Process-wide atomic slot for shared state, starting at EmptyMarker2.EMPTY.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class GlobalStateHolder {
    public static final AtomicReference globalState = new AtomicReference<>(EmptyMarker2.EMPTY);
}
