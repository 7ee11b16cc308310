/*
 * Converts each value from an upstream flow into the form one downstream settings stream expects,
 * then passes it to the wrapped collector. The branch is fixed per instance by stateIndex. Index 0
 * unwraps a DataStore state. Indexes 1 to 4 and the fallback branch take single fields from
 * LauncherSettings. Index 5 builds a whole LauncherSettings from Preferences. Indexes 6 to 13
 * decode single Preferences entries, and 14 sorts an app list. The upstream value must have the
 * type its index expects, or the cast throws ClassCastException. Each emit call forwards at most
 * one value and keeps no state between calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.core.Data as Success
import androidx.datastore.core.Final as Completed
import androidx.datastore.core.ReadException as Failure
import androidx.datastore.core.State as StoreState
import androidx.datastore.core.UnInitialized as Empty
import androidx.datastore.preferences.core.Preferences as TypedMap
import kotlinx.coroutines.flow.FlowCollector
import unnamed.SettingsRepository.Companion.parseLayoutItems
import unnamed.SettingsRepository.Companion.parseStringMap
import unnamed.SettingsRepository.Companion.parseStringMapLenient
import unnamed.SettingsRepository.Companion.parseTimedRecords

// Maps each upstream value to what the downstream collector expects; stateIndex picks the mapping.
class PreferencesFlowTransform(
    val collector: FlowCollector<Any?>,
    val stateIndex: Int,
) : FlowCollector<Any?> {

    constructor(
        collector: FlowCollector<Any?>,
        repository: SettingsRepository,
        stateIndex: Int,
    ) : this(collector, stateIndex)

    override suspend fun emit(value: Any?) {
        // stateIndex never changes, so every value goes through the same branch. Any index outside
        // 0 to 14 falls through to the showWeather branch at the end.
        when (stateIndex) {
            0 -> {
                // The cast can only check the StoreState part, because the type argument is erased
                // at runtime. The inner value is passed on without a type check.
                val state = value as StoreState<Any?>
                when {
                    // Only a Data state carries a current value, and it is passed downstream
                    // unchanged.
                    state is Success -> collector.emit(state.value)
                    // Rethrowing the stored exception ends collection, and the read failure
                    // reaches whoever collects the downstream flow.
                    state is Failure -> throw state.readException
                    state is Empty || state is Completed -> {
                        // error throws IllegalStateException. These states are treated as
                        // unreachable once values reach this collector.
                        error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                val settings = value as LauncherSettings
                // The pair is derived from the same two fields case 5 reads. With no stored keys
                // they default to an empty package and false, giving SettingsKey("", false).
                val iconKey = SettingsKey(settings.iconPackPackage, settings.useThemedIcons)
                collector.emit(iconKey)
            }
            2 -> {
                val settings = value as LauncherSettings
                val style = settings.notificationWidgetCountStyle
                collector.emit(style)
            }
            3 -> {
                val settings = value as LauncherSettings
                val privacy = settings.peoplePrivacy
                collector.emit(privacy)
            }
            4 -> {
                val settings = value as LauncherSettings
                val showApps = settings.peopleShowApps
                collector.emit(showApps)
            }
            5 -> {
                val prefs = value as TypedMap
                // Each missing key gets a default, and numeric values are clamped. For example, a
                // stored dockColumns of 9 becomes 7, and 2 becomes 3. Stored text values outside
                // their allowed set fall back to their default, so a peoplePrivacy of "x" becomes
                // "all".
                val settings = launcherSettingsOf(
                    dockEnabled = (prefs[SettingsKeys.dockEnabled] as Boolean?) ?: true,
                    dockColumns = ((prefs[SettingsKeys.dockColumns] as Int?) ?: 4).coerceIn(3, 7),
                    homeColumns = ((prefs[SettingsKeys.homeColumns] as Int?) ?: 4).coerceIn(3, 7),
                    homeRows = ((prefs[SettingsKeys.homeRows] as Int?) ?: 6).coerceIn(5, 8),
                    drawerColumns = ((prefs[SettingsKeys.drawerColumns] as Int?) ?: 4).coerceIn(3, 7),
                    showDrawerSearch = (prefs[SettingsKeys.showDrawerSearch] as Boolean?) ?: true,
                    swipeUpDrawer = (prefs[SettingsKeys.swipeUpDrawer] as Boolean?) ?: true,
                    swipeDownNotif = (prefs[SettingsKeys.swipeDownNotif] as Boolean?) ?: true,
                    showDockLabels = (prefs[SettingsKeys.showDockLabels] as Boolean?) ?: false,
                    showHomeLabels = (prefs[SettingsKeys.showHomeLabels] as Boolean?) ?: true,
                    showDrawerLabels = (prefs[SettingsKeys.showDrawerLabels] as Boolean?) ?: true,
                    dockOpacity = ((prefs[SettingsKeys.dockOpacity] as Float?) ?: 0.35f).coerceIn(0f, 1f),
                    showPageIndicator = (prefs[SettingsKeys.showPageIndicator] as Boolean?) ?: true,
                    showNotifDots = (prefs[SettingsKeys.showNotifDots] as Boolean?) ?: true,
                    notifDotCount = (prefs[SettingsKeys.notifDotCount] as Boolean?) ?: true,
                    notifDotScale = ((prefs[SettingsKeys.notifDotScale] as Float?) ?: 1f).coerceIn(0.6f, 1.8f),
                    useThemedIcons = (prefs[SettingsKeys.useThemedIcons] as Boolean?) ?: false,
                    iconPackPackage = (prefs[SettingsKeys.iconPackPackage] as String?) ?: "",
                    searchContacts = (prefs[SettingsKeys.searchContacts] as Boolean?) ?: false,
                    leftSwipeAppKey = (prefs[SettingsKeys.leftSwipeAppKey] as String?) ?: "",
                    desktopLocked = (prefs[SettingsKeys.desktopLocked] as Boolean?) ?: false,
                    showFrequentApps = (prefs[SettingsKeys.showFrequentApps] as Boolean?) ?: false,
                    drawerOpensAtTop = (prefs[SettingsKeys.drawerOpensAtTop] as Boolean?) ?: true,
                    appLabelScale = ((prefs[SettingsKeys.appLabelScale] as Float?) ?: 1f).coerceIn(0.8f, 1.6f),
                    twoLineHomeLabels = (prefs[SettingsKeys.twoLineHomeLabels] as Boolean?) ?: false,
                    twoLineDrawerLabels = (prefs[SettingsKeys.twoLineDrawerLabels] as Boolean?) ?: true,
                    appLabelColor = (prefs[SettingsKeys.appLabelColor] as Int?) ?: -1,
                    showStatusBar = (prefs[SettingsKeys.showStatusBar] as Boolean?) ?: false,
                    showWeather = (prefs[SettingsKeys.showWeather] as Boolean?) ?: true,
                    networkPlaceNames = (prefs[SettingsKeys.networkPlaceNames] as Boolean?) ?: false,
                    hideSystemStatusBar = (prefs[SettingsKeys.hideSystemStatusBar] as Boolean?) ?: false,
                    statusBarScrim = ((prefs[SettingsKeys.statusBarScrim] as Float?) ?: 0.6f).coerceIn(0f, 1f),
                    widgetTonalBackground = (prefs[SettingsKeys.widgetTonalBackground] as Boolean?) ?: false,
                    notifWidgetCountStyle = ((prefs[SettingsKeys.notifWidgetCountStyle] as String?) ?: "number")
                        .let { s -> if (s in setOf("number", "dot", "none")) s else "number" },
                    doubleTapLock = (prefs[SettingsKeys.doubleTapLock] as Boolean?) ?: false,
                    peoplePrivacy = ((prefs[SettingsKeys.peoplePrivacy] as String?) ?: "all")
                        .let { s -> if (s in setOf("all", "sender", "count")) s else "all" },
                    peopleBatchEnabled = (prefs[SettingsKeys.peopleBatchEnabled] as Boolean?) ?: false,
                    peopleShowApps = (prefs[SettingsKeys.peopleShowApps] as Boolean?) ?: true,
                    homePage = ((prefs[SettingsKeys.homePage] as Int?) ?: 0).coerceIn(0, 50),
                    homePageCount = ((prefs[SettingsKeys.homePageCount] as Int?) ?: 0).coerceIn(0, 50),
                    peopleBatchTimes =
                        TimeListParser.parse((prefs[SettingsKeys.peopleBatchTimes] as String?) ?: "08:00,12:00,17:00")
                            .let { times ->
                                if (times.isNotEmpty()) {
                                    // Each parsed time is read as minutes after midnight and
                                    // reformatted with two-digit hours and minutes. For example,
                                    // [1020, 480] sorts to [480, 1020] and becomes "08:00,17:00".
                                    // An empty parse result falls back to the default three times.
                                    times.sorted().joinToString(",") { "%02d:%02d".format(it / 60, it % 60) }
                                } else {
                                    "08:00,12:00,17:00"
                                }
                            },
                )
                // Each Preferences snapshot yields one complete settings object, so a change to
                // any single key re-emits every field.
                collector.emit(settings)
            }
            6 -> {
                // The entry is null when the key is absent, and that case yields an empty map.
                val s = (value as TypedMap)[SettingsKeys.peopleHeldNotifications] as String?
                // Each line is "<key>\t<timestamp>"; lines without a valid timestamp are skipped.
                val map = if (s == null) emptyMap<String, Long>() else s.split("\n").filter { it.isNotEmpty() }.mapNotNull { line ->
                    val i = line.indexOf('\t')
                    // Requiring i > 0 means the key before the tab cannot be empty. A line with no
                    // tab (i = -1) or a leading tab is skipped, and so is a line whose text after
                    // the first tab is not a Long. "a\t123" gives i = 1 and ts = 123, while "a\tx"
                    // gives null.
                    val ts = if (i > 0) line.substring(i + 1).toLongOrNull() else null
                    // The key is everything before the first tab. When two lines share a key,
                    // toMap keeps the last one.
                    ts?.let { line.substring(0, i) to it }
                }.toMap()
                collector.emit(map)
            }
            7 -> {
                // The raw string, or null when the key is absent, goes to the shared companion
                // parser unchanged.
                val s = (value as TypedMap)[SettingsKeys.peopleAliases] as String?
                val map = parseStringMap(s)
                collector.emit(map)
            }
            8 -> {
                // The stored string for pinned people goes unchanged to the companion layout-item
                // parser, which produces the emitted list.
                val s = (value as TypedMap)[SettingsKeys.pinnedPeople] as String?
                val list = parseLayoutItems(s)
                collector.emit(list)
            }
            9 -> {
                // The value is split on newlines and empty lines are dropped. Order and duplicates
                // are kept, so "a\n\nb\na" gives [a, b, a]. A missing key gives an empty list.
                val s = (value as TypedMap)[SettingsKeys.dockFavorites] as String?
                val list = s?.split("\n")?.filter { it.isNotEmpty() } ?: emptyList()
                collector.emit(list)
            }
            10 -> {
                // The value is split like the dock favorites, but collected into a set, so
                // "a\nb\na" gives {a, b}. A missing key gives an empty set.
                val s = (value as TypedMap)[SettingsKeys.hiddenApps] as String?
                val set = s?.split("\n")?.filter { it.isNotEmpty() }?.toSet() ?: emptySet()
                collector.emit(set)
            }
            11 -> {
                // Custom labels go through the lenient map parser rather than the one used for
                // aliases in case 7.
                val s = (value as TypedMap)[SettingsKeys.customLabels] as String?
                val map = parseStringMapLenient(s)
                collector.emit(map)
            }
            12 -> {
                // The drawer folders string goes unchanged to the timed-record parser.
                val s = (value as TypedMap)[SettingsKeys.drawerFolders] as String?
                val list = parseTimedRecords(s)
                collector.emit(list)
            }
            13 -> {
                // A missing backup time is emitted as 0L rather than null, so the downstream value
                // is never null.
                val l = (value as TypedMap)[SettingsKeys.localLastBackupTime] as Long?
                collector.emit(l ?: 0L)
            }
            14 -> {
                // sortedBy returns a new list and keeps apps with equal labels in their incoming
                // order.
                val list = (value as List<AppInfo>).sortedBy { it.label }
                collector.emit(list)
            }
            else -> {
                // This branch handles every index other than 0 to 14 and emits only the
                // showWeather flag.
                val b = (value as LauncherSettings).showWeather
                collector.emit(b)
            }
        }
    }
}

/** Builds the Java [LauncherSettings] from the named values of index 5, in its constructor's order. */
private fun launcherSettingsOf(
    dockEnabled: Boolean, dockColumns: Int, homeColumns: Int, homeRows: Int, drawerColumns: Int,
    showDrawerSearch: Boolean, swipeUpDrawer: Boolean, swipeDownNotif: Boolean, showDockLabels: Boolean,
    showHomeLabels: Boolean, showDrawerLabels: Boolean, dockOpacity: Float, showPageIndicator: Boolean,
    showNotifDots: Boolean, notifDotCount: Boolean, notifDotScale: Float, useThemedIcons: Boolean,
    iconPackPackage: String, searchContacts: Boolean, leftSwipeAppKey: String, desktopLocked: Boolean,
    showFrequentApps: Boolean, drawerOpensAtTop: Boolean, appLabelScale: Float, twoLineHomeLabels: Boolean,
    twoLineDrawerLabels: Boolean, appLabelColor: Int, showStatusBar: Boolean, showWeather: Boolean,
    networkPlaceNames: Boolean, hideSystemStatusBar: Boolean, statusBarScrim: Float,
    widgetTonalBackground: Boolean, notifWidgetCountStyle: String, doubleTapLock: Boolean,
    peoplePrivacy: String, peopleBatchEnabled: Boolean, peopleShowApps: Boolean, homePage: Int,
    homePageCount: Int, peopleBatchTimes: String,
): LauncherSettings = LauncherSettings(
    dockEnabled, dockColumns, homeColumns, homeRows, drawerColumns, showDrawerSearch, swipeUpDrawer,
    swipeDownNotif, showDockLabels, showHomeLabels, showDrawerLabels, dockOpacity, showPageIndicator,
    showNotifDots, notifDotCount, notifDotScale, useThemedIcons, iconPackPackage, searchContacts,
    leftSwipeAppKey, desktopLocked, showFrequentApps, drawerOpensAtTop, appLabelScale, twoLineHomeLabels,
    twoLineDrawerLabels, appLabelColor, showStatusBar, showWeather, networkPlaceNames, hideSystemStatusBar,
    statusBarScrim, widgetTonalBackground, notifWidgetCountStyle, doubleTapLock, peoplePrivacy,
    peopleBatchEnabled, peopleBatchTimes, peopleShowApps, homePage, homePageCount,
)
