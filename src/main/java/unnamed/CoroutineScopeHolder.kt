package unnamed

import android.content.Context
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherApps
import android.graphics.Color
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.UserHandle
import android.os.UserManager
import androidx.annotation.RequiresApi
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The app-list and profile source (graph id 1): LauncherApps (its activities, shortcuts and the
 * package callbacks registered on it), the UserManager of [profileStore], the icon packs, and the
 * packages removed per user serial. [imageLoader] provides the graph's coil ImageLoader (id 0),
 * which is itself built with this source for its icon fetcher.
 */
class CoroutineScopeHolder(
    @JvmField val context: Context,
    @JvmField val profileStore: ProfileStore,
    @JvmField val imageLoader: TimeSource,
) : NotificationSyncScope {
    @JvmField val userManager: UserManager? = profileStore.userManager
    @JvmField val launcherApps: LauncherApps = context.getSystemService(LauncherApps::class.java)!!

    /** The LauncherApps package listeners are registered on and unregistered from. */
    @JvmField val callbacks: LauncherApps = launcherApps

    /** (package name, user serial) of each removed package, as PackageChangeListener reports it. */
    @JvmField val entries = MutableSharedFlow<Pair<String, Long>>(0, 64)

    /** The name of each package added, changed, removed or (un)available, as PackageChangeListener reports it. */
    @JvmField val packageEvents = MutableSharedFlow<String>(0, 64)

    @JvmField val iconPacks = IconPacks(context)

    /** The serial number of this process's user, the one home items and backups are kept for. */
    fun currentTime(): Long? = userManager?.getSerialNumberForUser(Process.myUserHandle())

    /** The user of a serial number, or null when there is no such user. */
    fun userHandle(serial: Long): UserHandle? = userManager?.getUserForSerialNumber(serial)

    /**
     * Whether the package is still installed for the user of the serial, with or without a launcher
     * activity; false when there is no such user.
     */
    fun isAvailable(packageName: String, serial: Long): Boolean {
        val user = userHandle(serial) ?: return false
        return runCatching { launcherApps.getApplicationInfo(packageName, 0, user) }.getOrNull() != null
    }

    /**
     * The class names of the package's launcher activities for the user of the serial; null when
     * there is no such user or the package has none.
     */
    fun resolve(packageName: String, serial: Long): Resolution? {
        val user = userHandle(serial) ?: return null
        val names = runCatching { launcherApps.getActivityList(packageName, user) }.getOrNull()?.map { it.componentName.className }
        return if (names.isNullOrEmpty()) null else Resolved(names)
    }

    /**
     * Of the given shortcut ids of a package, those that the user of that serial no longer has
     * (neither dynamic, manifest nor pinned). Nothing is reported missing when the shortcuts cannot
     * be read (no such user, or the app is not the default launcher).
     */
    fun filterShortcutIds(serial: Long, packageName: String, ids: List<String>): List<String> {
        val user = userHandle(serial) ?: return emptyList()
        val query = LauncherApps.ShortcutQuery()
            .setPackage(packageName)
            .setShortcutIds(ids)
            .setQueryFlags(
                LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC or LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST or
                    LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED
            )
        val found = runCatching { launcherApps.getShortcuts(query, user) }.getOrNull() ?: return emptyList()
        val present = found.map { it.id }.toSet()
        return ids.filter { it !in present }
    }

    /**
     * The activity's themed icon: its adaptive icon's monochrome layer on a plain background, in the
     * system's accent colours when [tinted], else black on white; null when the icon has no
     * monochrome layer.
     */
    @RequiresApi(33)
    fun themedIcon(info: LauncherActivityInfo, tinted: Boolean): Drawable? {
        val icon = info.getIcon(0) as? AdaptiveIconDrawable ?: return null
        val monochrome = icon.monochrome?.mutate() ?: return null
        val background: Int
        val foreground: Int
        if (tinted) {
            background = context.getColor(android.R.color.system_accent1_100)
            foreground = context.getColor(android.R.color.system_accent1_700)
        } else {
            background = Color.WHITE
            foreground = Color.BLACK
        }
        monochrome.setTint(foreground)
        return AdaptiveIconDrawable(ColorDrawable(background), monochrome)
    }
}
