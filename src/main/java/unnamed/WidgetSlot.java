package unnamed;

import android.appwidget.AppWidgetProviderInfo;

/**
 * A widget waiting to be bound and placed (the pending slot; LauncherTaskCoroutine calls it
 * PendingWidget): its allocated id, its provider, the home row whose widget it replaces (null for
 * none) and where it goes (null when not chosen yet).
 */
public final class WidgetSlot {
    public final int appWidgetId;
    public final AppWidgetProviderInfo providerInfo;
    public final Long existingItemId;
    public final WidgetPlacement placement;

    public WidgetSlot(int appWidgetId, AppWidgetProviderInfo providerInfo, Long existingItemId, WidgetPlacement placement) {
        this.appWidgetId = appWidgetId;
        this.providerInfo = providerInfo;
        this.existingItemId = existingItemId;
        this.placement = placement;
    }
}
