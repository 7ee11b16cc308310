package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The app drawer's view model (AppContextMenu's, ActionRunner's and DelayedDispatchJob's AppState):
 * the drawer's state, built from the installed apps without the hidden ones and with their custom
 * labels, the drawer folders, the launcher settings, the keys of the apps in the dock and on home,
 * the usage scores (frequent apps) and the search query.
 */
class AppState(
    @JvmField val context: Context,
    @JvmField val settings: SettingsRepository,
    @JvmField val launcher: LauncherController,
    @JvmField val repository: EntryRepository,
) : ViewModel() {
    /** The search field's text. */
    @JvmField val query = MutableStateFlow("")

    fun onQueryChange(query: String) {
        this.query.value = query
    }

    private val apps = combine(launcher.apps, settings.hiddenApps, settings.customLabels) { apps, hidden, labels ->
        apps.filter { it.key !in hidden }
            .map { app -> labels[app.key]?.let { app.copy(label = it) } ?: app }
            .sortedBy { it.label.lowercase() }
    }

    private val usage = launcher.usage.dataStore.data.map { PrefsStore.parseUsage(launcher.usage, it[AppUsageKeys.appUsageKey]) }

    private val keys = combine(settings.dockFavorites, repository.itemFlow, usage) { dock, items, usage ->
        Keys(LinkedHashSet(dock), items.filter { it.hasLookupKey() }.mapTo(HashSet()) { "${it.packageName}/${it.className}/${it.userSerial}" }, usage)
    }

    val uiState: StateFlow<AppDrawerUiState> = combine(apps, settings.drawerFolders, settings.launcherSettings, keys, query) { apps, folders, s, keys, query ->
        // The most used apps first, one drawer row of them.
        val frequent = apps.filter { (keys.usage[it.key]?.score ?: 0f) > 0f }
            .sortedByDescending { keys.usage[it.key]!!.score }.take(s.drawerColumns)
        AppDrawerUiState(
            apps, folders, query, s.drawerColumns, keys.dock, s.dockColumns, keys.home, s.showDrawerLabels,
            s.showDrawerSearch, emptyMap<String, Any>(), s.showNotificationDots, s.notificationDotCount, s.notificationDotScale,
            s.useThemedIcons, s.iconPackPackage, null, emptyList<Any>(), emptyList<Any>(), s.desktopLocked,
            s.showFrequentApps, frequent, s.appLabelTextScale, s.twoLineDrawerLabels, s.drawerOpensAtTop,
        )
    }.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(5000),
        // Every bit of the mask set: the defaults of each field.
        AppDrawerUiState(null, null, 0, null, 0, null, false, false, false, false, 0f, false, null, false, false, 0f, false, false, 0xFFFFFF),
    )

    private class Keys(val dock: LinkedHashSet<String>, val home: Set<String>, val usage: Map<String, UsageStat>)
}
