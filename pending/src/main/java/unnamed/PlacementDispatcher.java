/*
 * Turns a fixed placement, item state and enabled flag into a three-argument callback that draws
 * PlacementContent with them.
 */
package unnamed;

public final class PlacementDispatcher implements Dispatcher {
    public final Placement placement;
    public final ItemState itemState;
    public final boolean enabled;

    public PlacementDispatcher(Placement placement, ItemState itemState, boolean enabled) {
        this.placement = placement;
        this.itemState = itemState;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        // Only the second argument is used, as the composer; the first and third are ignored.
        Composer composer = (Composer) o1;
        PlacementContent.INSTANCE.show(placement, null, itemState, enabled, 0L, composer, 196608);
        return Unit.INSTANCE;
    }
}
