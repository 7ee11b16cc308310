package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The settings screen's view model (also as PageTrimCoroutine and ReorderDockHandler use it): the
 * stores it edits. Each setter runs its edit through [updateSettings] on the view model's scope.
 */
class CollectorHolder(
    @JvmField val settingsRepository: SettingsRepository,
    @JvmField val pageRepository: EntryRepository,
) : ViewModel(), SettingsDef {
    override val repository: SettingsRepository get() = settingsRepository

    /** Runs one settings edit (a step such as CollectSuspendLambda or SettingsUpdateStep). */
    fun updateSettings(step: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = step)

    /** Adds the app's key to the hidden apps or takes it out. */
    fun setAppHidden(key: String, hidden: Boolean) {
        updateSettings {
            settingsRepository.editPreferences { prefs ->
                val keys = prefs[SettingsKeys.hiddenApps]?.split("\n")?.filter { it.isNotEmpty() }.orEmpty() - key
                prefs[SettingsKeys.hiddenApps] = (if (hidden) keys + key else keys).joinToString("\n")
            }
        }
    }

    fun setNotificationWidgetCountStyle(style: String) {
        updateSettings { settingsRepository.editPreferences { it[SettingsKeys.notifWidgetCountStyle] = style } }
    }

    fun setPeopleBatchTimes(times: String) {
        updateSettings { settingsRepository.editPreferences { it[SettingsKeys.peopleBatchTimes] = times } }
    }

    fun setPeoplePrivacy(privacy: String) {
        updateSettings { settingsRepository.editPreferences { it[SettingsKeys.peoplePrivacy] = privacy } }
    }
}

/**
 * The boolean settings by CollectSuspendLambda's step: the setters in alphabetical order, as the
 * five steps whose setters LauncherActionHandler names show (7 setPeopleBatchEnabled, 8
 * setPeopleShowApps, 15 setShowNotificationDots, 17 setShowStatusBar, 23 setUseThemedIcons).
 */
private val booleanSettings = listOf(
    SettingsKeys.desktopLocked, SettingsKeys.dockEnabled, SettingsKeys.doubleTapLock, SettingsKeys.drawerOpensAtTop,
    SettingsKeys.hideSystemStatusBar, SettingsKeys.networkPlaceNames, SettingsKeys.notifDotCount,
    SettingsKeys.peopleBatchEnabled, SettingsKeys.peopleShowApps, SettingsKeys.searchContacts,
    SettingsKeys.showDockLabels, SettingsKeys.showDrawerLabels, SettingsKeys.showDrawerSearch,
    SettingsKeys.showFrequentApps, SettingsKeys.showHomeLabels, SettingsKeys.showNotifDots,
    SettingsKeys.showPageIndicator, SettingsKeys.showStatusBar, SettingsKeys.showWeather, SettingsKeys.swipeDownNotif,
    SettingsKeys.swipeUpDrawer, SettingsKeys.twoLineDrawerLabels, SettingsKeys.twoLineHomeLabels,
    SettingsKeys.useThemedIcons, SettingsKeys.widgetTonalBackground,
)

/** Stores [enabled] into the boolean setting of [step] (see booleanSettings). */
class CollectSuspendLambda(
    @JvmField val holder: CollectorHolder,
    @JvmField val enabled: Boolean,
    completion: kotlin.coroutines.Continuation<*>?,
    @JvmField val step: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        holder.settingsRepository.editPreferences { it[booleanSettings[step]] = enabled }
    }
}

/**
 * Stores [value] into an int setting: step 0 the label colour (setAppLabelColor), 2 the drawer's
 * columns (the int setters in alphabetical order, as for the boolean steps).
 */
class ChunkedSyncContinuation(
    @JvmField val holder: CollectorHolder,
    @JvmField val value: Int,
    completion: kotlin.coroutines.Continuation<*>?,
    @JvmField val step: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        holder.settingsRepository.editPreferences {
            it[if (step == 0) SettingsKeys.appLabelColor else SettingsKeys.drawerColumns] = value
        }
    }
}
