/*
 * Holds the DataStore preferences key for the string stored under "app_usage".
 */
package unnamed;

import androidx.datastore.preferences.core.Preferences;

public abstract class AppUsageKeys {
    public static final Preferences.Key<String> appUsageKey = new Preferences.Key<>("app_usage");
}
