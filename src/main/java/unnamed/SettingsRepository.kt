/*
 * Wraps a Preferences DataStore for launcher settings: each Flow property maps the store's data
 * stream to one view, while the suspend functions read one snapshot with first() or write through
 * edit. Several layout values are stored as newline-separated text, which the companion helpers
 * parse: a tab splits key from value, and commas split record fields. The companion key sets
 * decide which names exportSettings and mergePreferences leave out and which values
 * referencedAppKeys reads app keys from. Those sets must stay in step with the stored key names.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/** Persists launcher settings. */
class SettingsRepository(val dataStore: DataStore<Preferences>) {

    /**
     * A failed read is replaced by one empty map, after which this flow completes. Keys are
     * flattened to their string names, so the map goes from name to stored value.
     */
    val settings: Flow<Map<String, Any>> = dataStore.data
        .catch { emit(emptyPreferences()) }
        .map { prefs -> prefs.asMap().mapKeys { it.key.name } }

    /**
     * Goes through readDockFavorites, so empty lines never reach collectors.
     */
    val dockFavorites: Flow<List<String>> = dataStore.data.map { readDockFavorites(it) }

    val defaultLayoutSeeded: Flow<Boolean> = dataStore.data.map { it[SettingsKeys.defaultLayoutSeeded] ?: false }

    val onboardingDone: Flow<Boolean> = dataStore.data.map { it[SettingsKeys.onboardingDone] ?: false }

    /**
     * Uses the strict parser, so a line such as "k\t" with an empty value is dropped here.
     */
    val customLabels: Flow<Map<String, String>> = dataStore.data.map { parseStringMap(it[SettingsKeys.customLabels]) }

    /**
     * Only lines that start with a number survive parseTimedRecords.
     */
    val drawerFolders: Flow<List<DockItem>> = dataStore.data.map { parseTimedRecords(it[SettingsKeys.drawerFolders]) }

    /**
     * One stored string carries three states: "yes" gives true and an empty string gives false. A
     * missing key or any other text, for example "no", gives null.
     */
    val firstRunFresh: Flow<Boolean?> = dataStore.data.map {
        when (it[SettingsKeys.firstRunFresh]) {
            "yes" -> true
            "" -> false
            else -> null
        }
    }

    /**
     * Null when nothing is stored.
     */
    val leftSwipeAppKey: Flow<String?> = dataStore.data.map { it[SettingsKeys.leftSwipeAppKey] }

    /**
     * Held only in memory and starts empty; it is never written to the store.
     */
    val searchQuery = MutableStateFlow("")

    /** All settings as one [LauncherSettings], with defaults and limits applied. */
    val launcherSettings: Flow<LauncherSettings> = flow {
        // The flow builder's collector is handed to PreferencesFlowTransform as an untyped
        // collector. That transform receives every Preferences snapshot and emits the combined
        // settings.
        @Suppress("UNCHECKED_CAST")
        dataStore.data.collect(PreferencesFlowTransform(this as FlowCollector<Any?>, this@SettingsRepository, 5))
    }

    /**
     * Same newline format as the dock favorites, with empty lines dropped.
     */
    val hiddenApps: Flow<List<String>> = dataStore.data.map { prefs ->
        prefs[SettingsKeys.hiddenApps]?.split("\n")?.filter { it.isNotEmpty() }.orEmpty()
    }

    /** Raises the stored counter [name] by one and returns the new value. */
    suspend fun incrementCount(name: String): Long {
        // The initial 1 is overwritten inside the edit. The returned value is whatever the
        // transform last wrote.
        var count = 1L
        editPreferences { prefs ->
            val key = longPreferencesKey(name)
            // A missing key counts as 0, so the first call returns 1; a stored 4 becomes 5.
            count = (prefs[key] ?: 0L) + 1
            prefs[key] = count
        }
        return count
    }

    /**
     * Reads a single snapshot, so callers get the value at call time rather than a stream.
     */
    suspend fun isDefaultLayoutSeeded(): Boolean =
        dataStore.data.first()[SettingsKeys.defaultLayoutSeeded] ?: false

    /**
     * Every write in this class goes through DataStore.edit, which applies the transform as one
     * atomic update.
     */
    suspend fun editPreferences(transform: (MutablePreferences) -> Unit) {
        dataStore.edit(transform)
    }

    /** true for "yes", false for an empty value, null when nothing is stored. */
    suspend fun loadTriState(): Boolean? = when (dataStore.data.first()[SettingsKeys.firstRunFresh]) {
        "yes" -> true
        "" -> false
        else -> null
    }

    /**
     * Each value is stored under a key typed by its runtime class. Because the whole loop is one
     * edit, an unsupported value type throws and none of the map is written.
     */
    suspend fun saveAll(values: Map<String, Any>) {
        dataStore.edit { e ->
            for ((key, value) in values) {
                // An Int is matched before Long, so it is stored under an int key. Set elements
                // are assumed to be strings, through an unchecked cast.
                @Suppress("UNCHECKED_CAST")
                when (value) {
                    is Boolean -> e[booleanPreferencesKey(key)] = value
                    is Int -> e[intPreferencesKey(key)] = value
                    is Long -> e[longPreferencesKey(key)] = value
                    is Float -> e[floatPreferencesKey(key)] = value
                    is String -> e[stringPreferencesKey(key)] = value
                    is Set<*> -> e[stringSetPreferencesKey(key)] = value as Set<String>
                    else -> throw IllegalArgumentException()
                }
            }
        }
    }

    /**
     * A missing key reads as false.
     */
    suspend fun isOnboardingDone(): Boolean =
        dataStore.data.first()[SettingsKeys.onboardingDone] ?: false

    /**
     * Drops the backup-only names and "app_usage". Values keep their stored types, so the result
     * has the name-to-value shape that saveAll accepts.
     */
    suspend fun exportSettings(): Map<String, Any> = dataStore.data.first().asMap()
        .filter { it.key.name !in backupOnlyKeys && it.key.name != "app_usage" }
        .mapKeys { it.key.name }

    /** Collects the app keys named by the stored layout values. */
    suspend fun referencedAppKeys(): Set<String> {
        // One snapshot keeps all layout values consistent with each other.
        val prefs = dataStore.data.first()
        // Insertion order is kept and duplicates collapse; an app that is both a dock favorite and
        // hidden is returned once.
        val keys = LinkedHashSet<String>()
        for (name in layoutKeys) {
            // Layout values are read as string keys, and absent ones are skipped.
            val value = prefs[stringPreferencesKey(name)] ?: continue
            forEachAppKey(name, value) { keys.add(it) }
        }
        return keys
    }

    /**
     * Writes both preference sets in one edit, leaving out the backup-only keys of [backup]
     * and the layout keys of [foundation].
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun mergePreferences(
        backup: Preferences,
        foundation: Preferences,
    ) {
        // Backup entries are written first, then foundation entries. On a shared name that is not
        // a layout key, the foundation value wins. Layout values come only from backup,
        // backup-only values come only from foundation, and stored names found in neither set are
        // left untouched.
        dataStore.edit { e ->
            for ((key, value) in backup.asMap()) {
                // The cast lets values of any stored type be copied under their original typed
                // key.
                if (key.name !in backupOnlyKeys) e[key as Preferences.Key<Any>] = value
            }
            for ((key, value) in foundation.asMap()) {
                if (key.name !in layoutKeys) e[key as Preferences.Key<Any>] = value
            }
        }
    }

    /**
     * The key-name sets and parsers are shared with callers through static access.
     */
    companion object {
        /** Keys left out of exported settings. */
        val backupOnlyKeys: Set<String> = setOf(
            "drive_backup_enabled", "drive_last_backup_time",
            "drive_last_backup_hash", "drive_failure_count",
            "local_last_backup_time",
            "drive_interval_days", "drive_wifi_only",
            "drive_charging_only",
            "auto_update_enabled", "update_last_check",
            "update_last_notified_version",
            "default_layout_seeded",
            "onboarding_done", "first_run_fresh",
            "people_held_notifications",
        )

        /** Layout keys whose values name apps. */
        val layoutKeys: Set<String> = setOf(
            "dock_favorites", "hidden_apps",
            "custom_labels", "drawer_folders",
            "left_swipe_app_key",
        )

        val dockKeys: Set<String> = setOf(
            "dock_opacity", "notif_dot_scale", "app_label_scale",
            "status_bar_scrim",
        )

        val gridKeys: Set<String> = setOf(
            "dock_columns", "home_columns", "home_rows",
            "drawer_columns",
            "app_label_color", "home_page", "home_page_count",
        )

        val toggleKeys: Set<String> = setOf(
            "dock_enabled",
            "show_drawer_search", "swipe_up_drawer",
            "swipe_down_notif",
            "show_dock_labels", "show_home_labels",
            "show_drawer_labels", "show_page_indicator",
            "show_notif_dots", "notif_dot_count",
            "use_themed_icons", "search_contacts",
            "desktop_locked",
            "show_frequent_apps",
            "drawer_opens_at_top", "show_status_bar", "show_weather",
            "hide_system_status_bar",
            "double_tap_lock",
            "widget_tonal_background",
            "two_line_home_labels", "two_line_drawer_labels",
            "people_batch_enabled", "people_show_apps",
            "network_place_names",
        )

        /**
         * Holds every layout key plus other text-valued names.
         */
        val listKeys: Set<String> = setOf(
            "dock_favorites", "hidden_apps",
            "custom_labels", "drawer_folders",
            "notif_widget_count_style", "icon_pack_package",
            "left_swipe_app_key",
            "people_privacy",
            "pinned_people",
            "people_aliases",
            "people_batch_times",
        )

        /**
         * Calls [action] with each app key that the value of layout key [name] names: every line of
         * the dock favorites and hidden apps, the key of each custom label, the apps of each drawer
         * folder, and the left-swipe app itself.
         */
        private fun forEachAppKey(name: String, value: String, action: (String) -> Unit) {
            // The else branch covers left_swipe_app_key, whose whole value is one app key. An
            // empty value adds nothing.
            when (name) {
                "dock_favorites", "hidden_apps" -> value.split("\n").filter { it.isNotEmpty() }.forEach(action)
                "custom_labels" -> parseStringMapLenient(value).keys.forEach(action)
                "drawer_folders" -> parseTimedRecords(value).forEach { it.fields.forEach(action) }
                else -> if (value.isNotEmpty()) action(value)
            }
        }

        /** The non-empty lines of the stored dock favorites. */
        @JvmStatic
        fun readDockFavorites(prefs: Preferences): List<String> =
            prefs[SettingsKeys.dockFavorites]?.split("\n")?.filter { it.isNotEmpty() }.orEmpty()

        /** Parses tab-separated key/value lines; the value may be empty, lines without a key are skipped. */
        @JvmStatic
        fun parseStringMapLenient(raw: String?): Map<String, String> = raw
            ?.split("\n")?.filter { it.isNotEmpty() }
            ?.mapNotNull { line ->
                val tab = line.indexOf('\t')
                // A tab index of -1 (no tab) or 0 (empty key) drops the line. "k\t" maps k to an
                // empty string, and "\tx" is skipped.
                if (tab <= 0) null else line.substring(0, tab) to line.substring(tab + 1)
            }
            .orEmpty().toMap()

        /** Parses tab-separated key/value lines; lines without a key or a value are skipped. */
        @JvmStatic
        fun parseStringMap(raw: String?): Map<String, String> = raw
            ?.split("\n")?.filter { it.isNotEmpty() }
            ?.mapNotNull {
                // Same split as the lenient parser, with one more check.
                val tab = it.indexOf('\t')
                // A tab as the last character means an empty value, so "k\t" is dropped while
                // "k\tv" gives k to v.
                if (tab <= 0 || tab == it.length - 1) null
                else it.substring(0, tab) to it.substring(tab + 1)
            }
            .orEmpty().toMap()

        /** Parses comma-separated lines of a number, a text and further non-empty fields; lines without a number are skipped. */
        @JvmStatic
        fun parseTimedRecords(raw: String?): List<TimedRecord> = raw
            ?.split("\n")?.filter { it.isNotEmpty() }
            ?.mapNotNull { line ->
                val f = line.split(",")
                // The first field must parse as a Long. "abc,x" is skipped, while "5" gives a
                // record of 5, an empty text and no fields.
                val minute = f.getOrNull(0)?.toLongOrNull() ?: return@mapNotNull null
                // Fields after the second have empties removed, so "5,t,,a" yields the fields [a].
                TimedRecord(minute, f.getOrNull(1).orEmpty(), f.drop(2).filter { it.isNotEmpty() })
            }
            .orEmpty()

        /**
         * Parses comma-separated items; lines with a blank first field are skipped and a blank
         * second field falls back to the first.
         */
        @JvmStatic
        fun parseLayoutItems(raw: String?): List<LauncherItem> = raw
            ?.split("\n")?.filter { it.isNotEmpty() }
            ?.mapNotNull { line ->
                val p = line.split(",")
                // A blank first field drops the line. For "pkg,,L" the blank second field falls
                // back to "pkg".
                val pkg = p.getOrNull(0)?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                // Missing trailing fields become empty strings, so a one-field line still builds
                // an item.
                LauncherItem(
                    pkg,
                    p.getOrNull(1)?.takeIf { it.isNotBlank() } ?: pkg,
                    p.getOrNull(2).orEmpty(),
                    p.getOrNull(3).orEmpty(),
                    p.getOrNull(4).orEmpty(),
                )
            }
            .orEmpty()
    }
}
