package unnamed

import android.os.UserHandle

/**
 * One launchable activity of an installed app, for one user profile: what the app list
 * ([LauncherController.apps]) holds and what home, dock and drawer launch. [key] is
 * "package/class/user serial", the form the settings' app keys (dock favorites, hidden apps) take.
 */
data class AppItem(
    @JvmField val packageName: String,
    @JvmField val className: String,
    @JvmField val user: UserHandle,
    @JvmField val userSerial: Long,
    @JvmField val label: String,
) {
    val key: String get() = "$packageName/$className/$userSerial"
}
