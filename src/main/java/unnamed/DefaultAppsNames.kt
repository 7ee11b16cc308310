package unnamed

import android.content.Intent
import android.content.pm.PackageManager
import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/*
 * The names DefaultAppsCoroutine (the first-run setup HomeStartupLambda runs) reads, written from
 * its calls: the home layout it writes, the settings store, the edits it stores and the app list.
 */

/** The home layout the setup writes: the home items' repository. */
typealias UserState = EntryRepository

/** The settings store the setup reads and edits. */
typealias WatchdogState = SettingsRepository

/** Whether this is a fresh install: nothing is on home yet. */
suspend fun UserState.readUserFlag(): Boolean = isTableEmpty()

/** Stores built-in widget [type] with a span of [spanX] x [spanY] at the first free place of the [columns] x [rows] grid. */
suspend fun UserState.placeWidget(type: String, spanX: Int, spanY: Int, columns: Int, rows: Int) {
    val (page, x, y) = GridSearchUtils.findPlacement(dao.loadAll(-1L), columns, spanX, spanY, rows)
    dao.insert(HomeItem(packageName = "", userSerial = 0L, page = page, cellX = x, cellY = y, spanX = spanX, spanY = spanY, builtinType = type))
}

/** Whether the first-run layout was placed. */
suspend fun WatchdogState.readOnboardingDone(): Boolean = isDefaultLayoutSeeded()

/** Whether onboarding was finished. */
suspend fun WatchdogState.readWatchdogEnabled(): Boolean = isOnboardingDone()

/** The stored fresh-install flag, null before the first start stored it. */
suspend fun WatchdogState.readUserRole(): Boolean? = loadTriState()

suspend fun WatchdogState.update(edit: (MutablePreferences) -> Unit) = editPreferences(edit)

val WatchdogState.gridConfig: Flow<LauncherSettings> get() = launcherSettings

val WatchdogState.favoriteApps: Flow<List<String>> get() = dockFavorites

/** The home grid's columns and rows, and the dock's columns. */
val LauncherSettings.width: Int get() = homeColumns
val LauncherSettings.height: Int get() = homeRows
val LauncherSettings.capacity: Int get() = dockColumns

/**
 * The setup's settings edits by kind: 7 the dock's columns, 9 the fresh-install flag ("yes" or
 * empty), 13 the dock's apps, 27 the first-run layout placed, 28 onboarding done.
 */
class SettingsEdit(private val kind: Int, private val value: Any?) : (MutablePreferences) -> Unit {
    override fun invoke(prefs: MutablePreferences) {
        when (kind) {
            7 -> prefs[SettingsKeys.dockColumns] = value as Int
            9 -> prefs[SettingsKeys.firstRunFresh] = if (value as Boolean) "yes" else ""
            13 -> prefs[SettingsKeys.dockFavorites] = (value as List<*>).joinToString("\n")
            27 -> prefs[SettingsKeys.defaultLayoutSeeded] = true
            else -> prefs[SettingsKeys.onboardingDone] = true
        }
    }
}

fun BooleanEdit(kind: Int, value: Boolean) = SettingsEdit(kind, value)
fun ListEdit(kind: Int, value: List<String>) = SettingsEdit(kind, value)
fun IntEdit(value: Int, kind: Int) = SettingsEdit(kind, value)
fun SimpleEdit(kind: Int) = SettingsEdit(kind, null)
fun PreferenceEdit(kind: Int) = SettingsEdit(kind, null)

/** The settings store as AppInstallCheck's preference edits name it. */
val HomeViewModel.preferences: WatchdogState get() = settings

/** editPreferences started on [continuation]: Unit, or COROUTINE_SUSPENDED. */
fun WatchdogState.edit(continuation: kotlin.coroutines.Continuation<*>, edit: (MutablePreferences) -> Unit): Any? =
    callSuspend(continuation) { editPreferences(edit) }

/** The setup's test of the app list it waits for: ReadyPredicate's (a list has loaded). */
typealias AppFilter = ReadyPredicate

suspend fun <T> firstOf(flow: Flow<T>): T = flow.first()

suspend fun <T> firstMatching(flow: Flow<T>, predicate: suspend (Any?) -> Boolean): T = flow.first { predicate(it) }

/** The package of the default activity for [intent], or null. */
fun PackageManager.defaultPackageFor(intent: Intent): String? =
    resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.packageName

/** An app's timestamp: its user serial (the first profile's entry is the earliest). */
val AppItem.timestamp: Long get() = userSerial

fun AppItem.key(): String = key

/** StateFlow's value setter, as the setup calls it. */
fun MutableStateFlow<Boolean>.updateState(expected: Any?, value: Boolean) {
    this.value = value
}
