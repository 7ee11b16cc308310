package unnamed;

import android.appwidget.AppWidgetProviderInfo;

/**
 * A widget waiting to be bound and placed: its allocated id, its provider, the home row it
 * replaces (null for none) and where it goes (null when not chosen yet).
 */
public final class WidgetSlot {
    public final int id;
    public final AppWidgetProviderInfo provider;
    public final Long row;
    public final WidgetPlacement placement;

    public WidgetSlot(int id, AppWidgetProviderInfo provider, Long row, WidgetPlacement placement) {
        this.id = id;
        this.provider = provider;
        this.row = row;
        this.placement = placement;
    }
}
