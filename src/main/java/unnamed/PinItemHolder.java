package unnamed;

import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;

/** A shortcut pin request: the request, the shortcut and its model; kind as the caller gives it. */
public final class PinItemHolder extends PinRequestItem {
    public final ShortcutInfo shortcut;
    public final ShortcutPinModel model;
    public final int kind;

    public PinItemHolder(LauncherApps.PinItemRequest request, ShortcutInfo shortcut, ShortcutPinModel model, int kind) {
        super(request);
        this.shortcut = shortcut;
        this.model = model;
        this.kind = kind;
    }

    @Override
    public String label() {
        return model.label;
    }
}
