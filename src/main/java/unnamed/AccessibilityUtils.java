/*
 * Reads the secure setting that lists enabled accessibility services and reports whether the
 * launcher's lock service is among them.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import org.evreto.launcher.feature.home.LockAccessibilityService;

/** Whether the launcher's accessibility service (double-tap lock) is enabled in the system settings. */
public final class AccessibilityUtils {
    private AccessibilityUtils() {
    }

    public static boolean isAccessibilityEnabled(Context context) {
        // The setting is null when no service has ever been enabled, which counts as not enabled.
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (enabled == null) return false;
        ComponentName service = new ComponentName(context, LockAccessibilityService.class);
        // Entries are flattened component names joined by ':'.
        TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
        splitter.setString(enabled);
        for (String name : splitter) {
            // A malformed entry unflattens to null, which never equals the service, so it is
            // skipped.
            if (service.equals(ComponentName.unflattenFromString(name))) return true;
        }
        return false;
    }
}
