package unnamed;

import android.content.pm.LauncherApps;

/** A pin request another app made, read into what the launcher shows and places. */
public abstract class PinRequestItem {
    public final LauncherApps.PinItemRequest request;

    protected PinRequestItem(LauncherApps.PinItemRequest request) {
        this.request = request;
    }

    /** The name the confirmation shows. */
    public abstract String label();
}
