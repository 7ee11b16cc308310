package unnamed

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

/**
 * The installed-apps controller of the graph (id 3): the app-list source, the settings (hidden
 * apps, labels, folders), the app-usage store and the graph's application scope.
 */
class LauncherController(
    @JvmField val source: CoroutineScopeHolder,
    @JvmField val settings: SettingsRepository,
    @JvmField val usage: PrefsStore,
    @JvmField val scope: CoroutineScope,
) {
    /** Requests to read the app list again ([refresh]). */
    private val refreshes = MutableSharedFlow<Unit>()

    /**
     * The launchable activities of every user profile, sorted by label (LauncherTaskContinuation
     * body 15); read again whenever LauncherApps reports a package change or [refresh] is called.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val apps: Flow<List<AppItem>> = channelFlow {
        val changes = produce(capacity = Channel.CONFLATED) {
            // PackageChangeListener ignores its listener; it sends a change here itself.
            val callback = PackageChangeListener(source, null, this)
            trySend(Unit)
            launch { refreshes.collect { send(Unit) } }
            source.callbacks.registerCallback(callback, Handler(Looper.getMainLooper()))
            awaitClose { source.callbacks.unregisterCallback(callback) }
        }
        CoroutineBuilder.launch(this, null, LauncherTaskContinuation(changes, this, source, null, 15), 1)
    }

    /** Makes every collector of [apps] read the list again (AppsRepository.refresh). */
    suspend fun refresh() = refreshes.emit(Unit)

    /** Whether the package has a launcher activity for the user of the serial. */
    fun isAppInstalled(packageName: String, serial: Long): Boolean {
        val user = source.userHandle(serial) ?: return false
        return runCatching { source.launcherApps.getActivityList(packageName, user) }.getOrNull().orEmpty().isNotEmpty()
    }

    /** Starts the app's main activity for the user it belongs to (AppLauncherUtil.launchItem). */
    fun launch(item: AppItem): Result<Unit> = runCatching { AppLauncherUtil.launchItem(source.context, item) }
}

/** The apps repository under the name HomeViewModel gives it. */
typealias AppLauncher = LauncherController
