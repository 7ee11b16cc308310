package unnamed;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app-usage store over the settings DataStore: per-app launch scores kept under the
 * "app_usage" key, one "package<TAB>score<TAB>timestamp" line per app.
 */
public final class PrefsStore {
    public final DataStore<Preferences> dataStore;

    public PrefsStore(DataStore<Preferences> dataStore) {
        this.dataStore = dataStore;
    }

    /** The stored usage lines as a map in stored order; malformed lines are skipped. */
    public static Map<String, UsageStat> parseUsage(PrefsStore store, String raw) {
        LinkedHashMap<String, UsageStat> usage = new LinkedHashMap<>();
        if (raw == null) {
            return usage;
        }
        for (String line : raw.split("\n")) {
            String[] fields = line.split("\t");
            if (fields.length != 3 || fields[0].isEmpty()) {
                continue;
            }
            try {
                usage.put(fields[0], new UsageStat(Float.parseFloat(fields[1]), Long.parseLong(fields[2])));
            } catch (NumberFormatException malformed) {
                // skipped
            }
        }
        return usage;
    }
}
