package unnamed;

import kotlin.Unit;

public final class ForwardingAction implements ClickAction {
    public final int which;
    public final Callback callback;
    public final AppItem item;

    public ForwardingAction( Callback callback, AppItem item, int which ) {
        this.which = which;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        int i = which;
        Callback callback = this.callback;
        Object unit = Unit.INSTANCE;
        AppItem appItem = item;
        // A which of 0 passes the AppItem itself; every other value passed another version's inner
        // item (getItem()), which the build's AppItem, the app row itself, is. Either way the result is unit.
        switch (i) {
            case 0:
                callback.invoke(appItem);
                return unit;
            default:
                callback.invoke(appItem);
                return unit;
        }
    }
}
