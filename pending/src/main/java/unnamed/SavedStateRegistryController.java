/*
 * Keeps the saved-state bookkeeping for one SavedStateOwner: a Bundle, flags and a component map.
 * performAttach may succeed once, and only while the owner's lifecycle is still INITIALIZED. It
 * then runs the initializer callback and adds an AttachObserver.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;

final class SavedStateRegistryHost {
    public boolean allowRestore;
    public boolean attached;
    public Bundle savedState;
    public boolean restored;
    public final LazyHolder savedComponents;
    public final SavedStateOwner owner;
    public final LinkedHashMap components;
    public final OwnerCallback initializer;

    public SavedStateRegistryHost(SavedStateOwner savedStateOwner, OwnerCallback ownerCallback) {
        this.owner = savedStateOwner;
        this.initializer = ownerCallback;
        this.savedComponents = new LazyHolder(19);
        this.components = new LinkedHashMap();
        this.allowRestore = true;
    }

    public final void performAttach() {
        LifecycleOwnerProvider lifecycleOwnerProvider = this.owner;
        // Calling after the owner has left INITIALIZED is reported as an error, and the object
        // stays unattached.
        if (lifecycleOwnerProvider.getLifecycle().currentState == LifecycleState.INITIALIZED) {
            if (!this.attached) {
                // The initializer runs first, and attached is set only after the observer is
                // added. A second call therefore reports an error instead of running the
                // initializer again.
                this.initializer.run();
                lifecycleOwnerProvider.getLifecycle().addObserver(new AttachObserver(2, this));
                this.attached = true;
                return;
            }
            ErrorUtils.report("SavedStateRegistry was already attached.");
            return;
        }
        ErrorUtils.report("Restarter must be created only during owner's initialization stage");
    }
}
