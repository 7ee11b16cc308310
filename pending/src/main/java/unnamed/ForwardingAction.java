package unnamed;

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
        ur2 unit = ur2.a;
        AppItem appItem = item;
        // A which of 0 passes the AppItem itself, and every other value passes appItem.getItem().
        // Either way the result is unit.
        switch (i) {
            case 0:
                callback.invoke(appItem);
                return unit;
            default:
                callback.invoke(appItem.getItem());
                return unit;
        }
    }
}
