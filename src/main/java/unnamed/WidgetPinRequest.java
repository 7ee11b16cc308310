package unnamed;

import android.appwidget.AppWidgetProviderInfo;
import android.content.pm.LauncherApps;

/** An app widget pin request: the request, the installed provider's info and its model. */
public final class WidgetPinRequest extends PinRequestItem {
    public final AppWidgetProviderInfo providerInfo;
    public final WidgetPinModel model;

    public WidgetPinRequest(LauncherApps.PinItemRequest request, AppWidgetProviderInfo providerInfo, WidgetPinModel model) {
        super(request);
        this.providerInfo = providerInfo;
        this.model = model;
    }

    @Override
    public String label() {
        return model.label;
    }
}
