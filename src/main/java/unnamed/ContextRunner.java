/*
 * Click action that, for one context and app item, either launches the item (kind 0) or shows its
 * info (any other kind) through AppLauncherUtil, and returns Unit.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;

public final class ContextRunner implements ClickAction {
    public final int kind;
    public final Context context;
    public final AppItem item;

    public ContextRunner(Context context, AppItem appItem, int i) {
        this.kind = i;
        this.context = context;
        this.item = appItem;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object unit = Unit.INSTANCE;
        AppItem appItem = this.item;
        Context context = this.context;
        switch (i) {
            case 0:
                AppLauncherUtil.launchItem(context, appItem);
                return unit;
            // Every nonzero kind, including negatives, takes the info path.
            default:
                AppLauncherUtil.showItemInfo(context, appItem);
                return unit;
        }
    }
}
