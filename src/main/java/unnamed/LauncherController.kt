package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The installed-apps controller of the graph (id 3): the app-list source, the settings (hidden
 * apps, labels, folders), the app-usage store and the graph's application scope.
 */
class LauncherController(
    @JvmField val source: CoroutineScopeHolder,
    @JvmField val settings: SettingsRepository,
    @JvmField val usage: PrefsStore,
    @JvmField val scope: CoroutineScope,
)
