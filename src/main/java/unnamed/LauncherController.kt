package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Process
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.map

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
    /**
     * The launchable activities of every user profile, sorted by label; read again whenever
     * LauncherApps reports a package or profile change.
     */
    val apps: Flow<List<AppItem>> = callbackFlow {
        // PackageChangeListener ignores its listener; it asks this flow for a new list itself.
        val callback = PackageChangeListener(source, null, this)
        trySend(Unit)
        source.callbacks.registerCallback(callback, Handler(Looper.getMainLooper()))
        awaitClose { source.callbacks.unregisterCallback(callback) }
    }.conflate().map { loadApps() }

    /** Every profile's launchable activities; a profile whose list cannot be read adds none. */
    fun loadApps(): List<AppItem> {
        val userManager = source.userManager
        val profiles = runCatching { userManager?.userProfiles }.getOrNull() ?: listOf(Process.myUserHandle())
        val apps = ArrayList<AppItem>()
        for (user in profiles) {
            val serial = runCatching { userManager?.getSerialNumberForUser(user) }.getOrNull() ?: 0L
            val activities = runCatching { source.launcherApps.getActivityList(null, user) }.getOrDefault(emptyList())
            for (info in activities) {
                val component = info.componentName
                apps.add(AppItem(component.packageName, component.className, info.user, serial, info.label?.toString() ?: ""))
            }
        }
        return apps.sortedBy { it.label.lowercase() }
    }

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
