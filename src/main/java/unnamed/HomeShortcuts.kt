package unnamed

import android.content.pm.LauncherApps

/**
 * Loads a pinned-shortcut home item's label and icon from LauncherApps for the user of its serial;
 * null when the user, the shortcut or the access to shortcuts is missing.
 */
fun HomeViewModel.loadShortcut(item: HomeItem): LoadedShortcut? {
    val context = context ?: return null
    val launcherApps = context.getSystemService(LauncherApps::class.java) ?: return null
    val user = launcherApps.profiles.firstOrNull {
        context.getSystemService(android.os.UserManager::class.java)?.getSerialNumberForUser(it) == item.userSerial
    } ?: return null
    val query = LauncherApps.ShortcutQuery()
        .setPackage(item.packageName)
        .setShortcutIds(listOfNotNull(item.shortcutId))
        .setQueryFlags(
            LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC or LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST or
                LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED
        )
    val info = runCatching { launcherApps.getShortcuts(query, user) }.getOrNull()?.firstOrNull() ?: return null
    val label = (info.shortLabel ?: info.longLabel)?.toString() ?: ""
    return LoadedShortcut(label, runCatching { launcherApps.getShortcutIconDrawable(info, 0) }.getOrNull())
}

/** The number of home pages: the stored count, enough to hold every page with items, and at least 1. */
fun computePageCount(pagesWithItems: Set<Int>, storedCount: Int): Int =
    maxOf(storedCount, (pagesWithItems.maxOrNull() ?: -1) + 1, 1)
