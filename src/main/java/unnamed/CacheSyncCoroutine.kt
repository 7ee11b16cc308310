package unnamed

import android.content.Context
import android.content.pm.LauncherApps
import android.os.UserManager
import androidx.room.withTransaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Removes the stored row with the given id when it exists and has content.
 */
suspend fun HomeItemRepository.purgeMissing(profileNumber: Long) {
    val entity = dao.getById(profileNumber) ?: return
    // A row with null content is left in place.
    if (entity.content == null) return
    dao.deleteIds(listOf(profileNumber))
    dao.deleteChildren(profileNumber)
}

suspend fun HomeViewModel.performPackageCleanup(profileNumber: Long) {
    val repository = repository
    // Only the lookup runs in the transaction; persisting happens after it on the IO dispatcher.
    val shortcuts = repository.database.withTransaction { repository.findShortcuts(profileNumber) }
    if (shortcuts != null) {
        val context = context
        withContext(Dispatchers.IO) {
            persistShortcuts(context, shortcuts.id, shortcuts.name, shortcuts.items)
        }
    }
}

// The names these bodies read a home item and a shortcut group under: a folder's content is its
// name; a group is the user serial, package and shortcut ids left on home.
private val HomeItem.content: String? get() = folderName
private val ShortcutGroup.id: Long get() = userSerial
private val ShortcutGroup.name: String get() = packageName
private val ShortcutGroup.items: List<String> get() = shortcutIds

/**
 * Makes [ids] the package's pinned shortcuts for the user of [serial] (LauncherApps replaces the
 * pinned set, so shortcuts left out are unpinned). Nothing happens without a context, without such
 * a user, or when the launcher may not host shortcuts.
 */
internal fun persistShortcuts(context: Context?, serial: Long, packageName: String, ids: List<String>) {
    context ?: return
    val user = context.getSystemService(UserManager::class.java)?.getUserForSerialNumber(serial) ?: return
    val launcherApps = context.getSystemService(LauncherApps::class.java) ?: return
    if (launcherApps.hasShortcutHostPermission()) {
        launcherApps.pinShortcuts(packageName, ids, user)
    }
}
