/*
 * Click action whose invoke passes the stored AppItem to the stored callback and returns Unit.
 * which is stored, but the three switch branches do the same thing, so a value of 0, 1 or anything
 * else gives the same outcome.
 */
package unnamed;

import kotlin.Unit;

public final class ForwardingTask implements ClickAction {
    public final int which;
    public final Callback callback;
    public final AppItem item;

    public ForwardingTask(Callback blockCallback, AppItem appItem, int i) {
        which = i;
        callback = blockCallback;
        item = appItem;
    }

    @Override
    public final Object invoke() {
        int i = which;
        Object unit = Unit.INSTANCE;
        AppItem item = this.item;
        Callback blockCallback = callback;
        switch (i) {
            case 0:
                blockCallback.invoke(item);
                return unit;
            case 1:
                blockCallback.invoke(item);
                return unit;
            default:
                blockCallback.invoke(item);
                return unit;
        }
    }
}
