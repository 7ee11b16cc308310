/*
 * Holds one AppStore, fixed at construction, as a StoreOwner.
 */
package unnamed;

public final class AppStoreOwner implements StoreOwner {

    public final AppStore appStore;

    public AppStoreOwner(AppStore appStore) {
        this.appStore = appStore;
    }
}
