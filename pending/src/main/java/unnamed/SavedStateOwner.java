/*
 * Lifecycle owner provider that also exposes a saved-state controller.
 */
package unnamed;

public interface SavedStateOwner extends LifecycleOwnerProvider {
    SavedStateController getComposeOwner();
}
