@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.util.Log
import androidx.datastore.preferences.core.MutablePreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.stateIn
import org.evreto.launcher.notifications.NotificationDotListenerService

/**
 * The app drawer's view model (AppContextMenu's, ActionRunner's and DelayedDispatchJob's AppState):
 * the drawer's state, built from the installed apps without the hidden ones and with their custom
 * labels, the drawer folders, the launcher settings, the keys of the apps in the dock and on home,
 * the usage scores (frequent apps) and the search query.
 */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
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

    /** The drawer's apps: the installed ones without the hidden, with their custom labels, by label. */
    val drawerApps = combine(launcher.apps, settings.hiddenApps, settings.customLabels) { apps, hidden, labels ->
        apps.filter { it.key !in hidden }
            .map { app -> labels[app.key]?.let { app.copy(label = it) } ?: app }
            .sortedBy { it.label.lowercase() }
    }

    private val usage = launcher.usage.dataStore.data.map { PrefsStore.parseUsage(launcher.usage, it[AppUsageKeys.appUsageKey]) }

    private val keys = combine(settings.dockFavorites, repository.itemFlow, usage, NotificationDotListenerService.counts) { dock, items, usage, counts ->
        Keys(LinkedHashSet(dock), items.filter { it.hasLookupKey() }.mapTo(HashSet()) { "${it.packageName}/${it.className}/${it.userSerial}" }, usage, counts)
    }

    private val state = combine(drawerApps, settings.drawerFolders, settings.launcherSettings, keys, query) { apps, folders, s, keys, query ->
        // The most used apps first, one drawer row of them.
        val frequent = apps.filter { (keys.usage[it.key]?.score ?: 0f) > 0f }
            .sortedByDescending { keys.usage[it.key]!!.score }.take(s.drawerColumns)
        AppDrawerUiState(
            apps, folders, query, s.drawerColumns, keys.dock, s.dockColumns, keys.home, s.showDrawerLabels,
            s.showDrawerSearch, badges(apps, keys.counts), s.showNotificationDots, s.notificationDotCount, s.notificationDotScale,
            s.useThemedIcons, s.iconPackPackage, null, emptyList<Any>(), emptyList<Any>(), s.desktopLocked,
            s.showFrequentApps, frequent, s.appLabelTextScale, s.twoLineDrawerLabels, s.drawerOpensAtTop,
        )
    }

    /** The drawer's search, over this view model's apps and settings. */
    private val search = DelegateWrapper(27, this)

    /** Each query with its search results. */
    private val results = query.mapLatest { query ->
        query to suspendCoroutineUninterceptedOrReturn<Any?> { search.search(query, it) } as SearchResults
    }

    /** The drawer's state; while a query is typed its apps are the matching ones, with the other results. */
    val uiState: StateFlow<AppDrawerUiState> = combine(state, results) { state, (query, found) ->
        if (state.query.isBlank() || query != state.query) state
        else AppDrawerUiState.copy(state, ArrayList(found.apps), null, null, found.calc, found.settings, found.contacts, null, 0x2 or 0x200 or 0x100000)
    }.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(5000),
        // Every bit of the mask set: the defaults of each field.
        AppDrawerUiState(null, null, 0, null, 0, null, false, false, false, false, 0f, false, null, false, false, 0f, false, false, 0xFFFFFF),
    )

    /** Starts [app] for its user and records the launch (storeEntry); a failure is only logged. */
    fun launch(app: AppItem) {
        val error = launcher.launch(app).exceptionOrNull()
        if (error != null) Log.w("AppState", "Failed to launch " + app.label, error)
        viewModelScope.launch {
            suspendCoroutineUninterceptedOrReturn<Any?> { storeEntry(this@AppState, "app", app.key, System.currentTimeMillis(), it) }
        }
    }

    /** Puts [app] on the home grid at ([column], [row]) of [page] when free, else on the first free cell. */
    fun placeOnHome(app: AppItem, page: Int, column: Int, row: Int) {
        viewModelScope.launch {
            WidgetEntryCleanup(page, column, row).runForHome(repository, settings, app, settings.launcherSettings.first())
        }
    }

    /** Pins [command] and, once pinned, puts it on home, as SuspendTask kind 2 does. */
    fun pinShortcut(command: Command) {
        viewModelScope.launch { SuspendTask.pinToHome(this, context, settings, repository, command) }
    }

    /** Takes [app]'s icons off the home grid. */
    fun removeFromHome(app: AppItem) {
        viewModelScope.launch {
            val rows = repository.dao.loadItems().filter {
                it.hasLookupKey() && it.packageName == app.packageName && it.className == app.className && it.userSerial == app.userSerial
            }
            repository.dao.deleteIds(rows.map { it.id })
        }
    }

    /** Leaves [app] out of the drawer (hidden apps). */
    fun hide(app: AppItem) = edit { prefs ->
        val hidden = prefs[SettingsKeys.hiddenApps]?.split("\n")?.filter { it.isNotEmpty() }.orEmpty()
        if (app.key !in hidden) prefs[SettingsKeys.hiddenApps] = (hidden + app.key).joinToString("\n")
    }

    /** Puts [app] at the end of the dock, or takes it out. */
    fun setDocked(app: AppItem, docked: Boolean) = viewModelScope.launch {
        if (docked) {
            val dock = settings.dockFavorites.first()
            if (app.key !in dock) settings.editPreferences(SwitchFunction(13, ArrayList(dock + app.key), settings) as (MutablePreferences) -> Unit)
        } else {
            settings.editPreferences(SettingsEditor(settings, app.key, 2))
        }
    }

    /** Stores [label] as [app]'s custom label; null or blank brings back its own label. */
    fun rename(app: AppItem, label: String?) = edit(TextAttributeTransform(settings, label, app.key, 1) as (MutablePreferences) -> Unit)

    /** Names the drawer folder [id]. */
    fun renameFolder(id: Long, name: String) = editFolders { folders -> folders.map { if (it.id == id) it.copy(text = name) else it } }

    /** Puts [app] into the drawer folder [id], or takes it out. */
    fun setInFolder(id: Long, app: AppItem, inFolder: Boolean) = editFolders { folders ->
        folders.map { if (it.id != id) it else it.copy(fields = if (inFolder) (it.fields - app.key) + app.key else it.fields - app.key) }
    }

    private fun editFolders(change: (List<DockItem>) -> List<DockItem>) =
        edit(SwitchFunction(11, settings, Callback { change(it as List<DockItem>) }) as (MutablePreferences) -> Unit)

    private fun edit(transform: (MutablePreferences) -> Unit) {
        viewModelScope.launch { settings.editPreferences(transform) }
    }

    companion object {
        /**
         * Records a use of [name] (an entry of kind [type], used at [time]) in the usage store the
         * frequent apps come from, as WidgetRefreshLambda kind 1 edits it (its score decays with the
         * time since the last use, which it stamps); ResumeState keeps the call while the edit runs.
         */
        @JvmStatic
        fun storeEntry(state: AppState, type: String?, name: String?, time: Long, continuation: Continuation<Any?>): Any? {
            val frame = if (continuation is ResumeState && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label -= Int.MIN_VALUE
                continuation
            } else {
                ResumeState(state, continuation)
            }
            when (frame.label) {
                0 -> {
                    ResultUtils.throwOnFailure(frame.result)
                    frame.type = type
                    frame.name = name
                    frame.timestamp = time
                    frame.label = 1
                    val usage = state.launcher.usage
                    val edit: suspend () -> Any? = { usage.dataStore.edit(WidgetRefreshLambda(usage, name, null, 1) as suspend (MutablePreferences) -> Unit) }
                    if (edit.startCoroutineUninterceptedOrReturn(frame) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                1 -> ResultUtils.throwOnFailure(frame.result)
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            return Unit
        }
    }

    private class Keys(val dock: LinkedHashSet<String>, val home: Set<String>, val usage: Map<String, UsageStat>, val counts: Map<String, Int>)

    /** The notification count of each app that has notifications, by app key (the drawer's badges). */
    private fun badges(apps: List<AppItem>, counts: Map<String, Int>): Map<String, Int> =
        apps.mapNotNull { app -> counts[NotificationDotListenerService.key(app.packageName, app.userSerial)]?.let { app.key to it } }.toMap()
}
