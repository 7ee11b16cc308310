/*
 * Wraps an AppWidgetProviderInfo as a WidgetEntry whose equality, hash and text form all come from
 * that provider info.
 */
package unnamed;

import android.appwidget.AppWidgetProviderInfo;

public final class AppWidgetEntry implements WidgetEntry {
    public final AppWidgetProviderInfo providerInfo;

    public AppWidgetEntry(AppWidgetProviderInfo providerInfo) {
        this.providerInfo = providerInfo;
    }

    /**
     * The same instance is equal, and another AppWidgetEntry is equal when its provider info
     * equals this one; anything else, null included, is not.
     */
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AppWidgetEntry) {
                return this.providerInfo.equals(((AppWidgetEntry) other).providerInfo);
            }
        } else {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.providerInfo.hashCode();
    }

    public final String toString() {
        return "App(provider=" + this.providerInfo + ")";
    }
}
