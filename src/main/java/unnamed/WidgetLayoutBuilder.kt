/*
 * Builds and restores a home-screen layout. loadWidgetLayout snapshots the exported settings and
 * stored items into a LayoutResult. arrangeWidgets takes such a result and keeps only the items
 * that can still be shown: components of the current profile, installed widget providers and
 * shortcuts that pass the filter. It places top-level items on a grid without overlap, then places
 * folder contents and collapses folders that end up with zero or one child. Top-level items must
 * be processed first, because folder children are accepted only if their folder was placed.
 * Finally it remaps the profile ids held in settings and applies everything through one
 * withContext call.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WidgetLayoutBuilder(val context: Context, val dispatchers: ItemDao, val settings: SettingsRepository, val repository: CoroutineScopeHolder) {

    /**
     * Both timestamps come from repository.currentTime(), and a null result becomes 0L; page and
     * layoutKey are passed through unchanged.
     */
    suspend fun loadWidgetLayout(page: Long, layoutKey: String): LayoutResult {
        val loaded = settings.exportSettings()
        val items = dispatchers.loadItems()
        // Each item's userId is compared with this value, so the resulting isCurrentUser flag is
        // true only for rows whose userId equals it.
        val now = repository.currentTime() ?: 0L

        val mapped = ArrayList<BackupItem>(items.size)
        for (item in items) {
            mapped.add(
                BackupItem(
                    item.id, item.parentId, item.folderName, item.packageName, item.className, item.userId == now,
                    item.shortcutId, item.screen, item.cellX, item.cellY, item.spanX, item.spanY,
                    item.widgetComponent, item.builtinWidget
                )
            )
        }

        val generatedAt = repository.currentTime() ?: 0L
        return LayoutResult(3, layoutKey, page, loaded, mapped, generatedAt)
    }

    suspend fun arrangeWidgets(layout: LayoutResult, list: ArrayList<String>): WidgetLayoutResult {
        val now = repository.currentTime() ?: 0L

        // Components arrive as "package/class/profileId"; only those of the current profile count.
        val components = list.mapNotNull { component ->
            val parts = component.split('/')
            // Anything not split into exactly three parts, or with a non-numeric profile, is
            // dropped. For example, "com.a/com.a.Main/0" yields ("com.a", "com.a.Main") only when
            // the value from currentTime() is 0.
            val profile = if (parts.size == 3) parts[2].toLongOrNull() else null
            if (profile != null && profile == now) parts[0] to parts[1] else null
        }
        val activityKeys = components.map { "${it.first}/${it.second}" }.toSet()
        val activityPackages = components.map { it.first }.toSet()

        val settings = layout.settings
        val items = layout.items

        // A missing or non-numeric value falls back to the default, and any value is clamped. For
        // example, 9 columns becomes 7 and 2 rows becomes 5.
        val columns = ((settings["home_columns"] as? Number)?.toInt() ?: 4).coerceIn(3, 7)
        val rows = ((settings["home_rows"] as? Number)?.toInt() ?: 6).coerceIn(5, 8)

        // If the provider lookup throws, the set is empty, and a widget is then kept only when its
        // package has a matching activity.
        val installed = runCatching {
            AppWidgetManager.getInstance(context).installedProviders.map { it.provider.packageName }.toSet()
        }.getOrDefault(emptySet())

        // Shortcut ids of placed-level, current-user items are grouped per package so that
        // repository.filterShortcutIds is called once per package; any (package, id) pair it
        // returns causes that shortcut to be rejected below.
        val shortcutsByPackage = items
            .filter { it.isCurrentUser && it.parentId == -1L && activityPackages.contains(it.packageName) }
            .mapNotNull { item -> item.shortcutId?.let { item.packageName to it } }
            .groupBy({ it.first }, { it.second })
        val filteredShortcuts = shortcutsByPackage.flatMap { (pkg, ids) ->
            repository.filterShortcutIds(now, pkg, ids.distinct()).map { pkg to it }
        }.toSet()

        val maxColumns = columns.coerceIn(3, 7)
        val maxRows = rows.coerceIn(5, 8)

        val arranged = ArrayList<HomeItem>()
        val usedIds = HashSet<Long>()
        val usedKeys = HashSet<String>()
        val occupied = HashSet<Triple<Int, Int, Int>>()
        val folderIds = HashSet<Long>()
        val (topLevel, nested) = items.partition { it.parentId == -1L }
        var skipped = 0

        for (item in topLevel) {
            val builtin = item.builtinWidget
            val widget = item.widgetComponent
            // The branch order matters: a builtin type wins over a provider string, and a folder
            // is accepted before the user check. A provider like "com.x" without a slash gives a
            // blank class and is rejected.
            val valid = when {
                builtin != null -> BackupMapper.builtinWidgets.contains(builtin)
                widget != null -> {
                    val pkg = widget.substringBefore('/')
                    val cls = widget.substringAfter('/', "")
                    !(pkg.isBlank() || cls.isBlank() || !activityPackages.contains(pkg) && !installed.contains(pkg))
                }
                item.folderName != null -> true
                !item.isCurrentUser -> false
                item.shortcutId == null -> activityKeys.contains("${item.packageName}/${item.className}")
                else -> activityPackages.contains(item.packageName) && !filteredShortcuts.contains(item.packageName to item.shortcutId)
            }
            // The first item with a given id wins; later duplicates only raise the skipped count.
            if (!valid || usedIds.contains(item.id)) {
                skipped++
                continue
            }

            // Plain app icons are de-duplicated by parent and component.
            val isApp = builtin == null && widget == null && item.folderName == null && item.shortcutId == null
            // Folders, widgets and shortcuts never block each other through this key; only plain
            // apps are deduplicated by it.
            val key = "${item.parentId}/${item.packageName}/${item.className}"
            if (isApp && usedKeys.contains(key)) {
                skipped++
                continue
            }

            val isWidget = widget != null || builtin != null
            // Only widgets keep their span, clamped to the grid. For example, spanX 9 on a
            // 5-column grid becomes 5, and apps are always 1x1.
            val spanX = if (isWidget) item.spanX.coerceIn(1, maxColumns) else 1
            val spanY = if (isWidget) item.spanY.coerceIn(1, maxRows) else 1
            val screen = item.screen
            val cellX = item.cellX
            val cellY = item.cellY
            // Screens must lie in 0..50, and the whole span must fit. For example, with 4 columns,
            // cellX 3 and spanX 2 give 5 > 4, so the item is rejected.
            if (screen < 0 || screen >= 51 || cellX < 0 || cellY < 0 || cellX + spanX > maxColumns || cellY + spanY > maxRows) {
                skipped++
                continue
            }

            // Every covered cell is listed, so a single overlapping cell rejects the whole item;
            // earlier items in the list keep their place.
            val cells = ArrayList<Triple<Int, Int, Int>>(spanX * spanY)
            for (x in cellX until cellX + spanX) {
                for (y in cellY until cellY + spanY) {
                    cells.add(Triple(screen, x, y))
                }
            }
            if (cells.any { occupied.contains(it) }) {
                skipped++
                continue
            }

            // All bookkeeping happens only after every check has passed, so rejected items reserve
            // no id, key or cell.
            usedIds.add(item.id)
            if (isApp) {
                usedKeys.add(key)
            }
            occupied.addAll(cells)
            if (item.folderName != null) {
                // Only folders that were actually placed are recorded, which is what lets their
                // children through in the next loop.
                folderIds.add(item.id)
            }
            arranged.add(BackupMapper.toHomeItem(item, now, spanX, spanY))
        }

        // Folder contents: only plain apps of the current user inside a restored folder.
        val usedPositions = HashSet<List<Long>>()
        for (item in nested) {
            val parentId = item.parentId
            val screen = item.screen
            val cellX = item.cellX
            val cellY = item.cellY
            // A child must sit in a placed folder and must be a plain app of the current user
            // whose package/class is an active component.
            val valid = if (!folderIds.contains(parentId) || item.builtinWidget != null || item.widgetComponent != null ||
                item.folderName != null || !item.isCurrentUser || item.shortcutId != null
            ) {
                false
            } else {
                activityKeys.contains("${item.packageName}/${item.className}")
            }
            if (valid && !usedIds.contains(item.id)) {
                val key = "$parentId/${item.packageName}/${item.className}"
                if (!usedKeys.contains(key)) {
                    // Children use a wider range, with cells up to 999, because their position is
                    // only used for ordering.
                    if (screen < 0 || screen >= 51 || cellX < 0 || cellX >= 1000 || cellY < 0 || cellY >= 1000) {
                        skipped++
                        continue
                    }
                    // add returns false when another child already holds this folder, screen and
                    // cell, and such a child falls through to the skipped count below.
                    if (usedPositions.add(listOf(parentId, screen.toLong(), cellX.toLong(), cellY.toLong()))) {
                        usedIds.add(item.id)
                        usedKeys.add(key)
                        arranged.add(BackupMapper.toHomeItem(item, now, 1, 1))
                        continue
                    }
                }
            }
            // This is reached by every child that is invalid, has a used id or key, or has a taken
            // position.
            skipped++
        }

        // Renumber the items of each folder by their sorted order.
        val rankById = HashMap<Long, Int>()
        // Children are ordered by row, then column. For example, children at (x=2, y=0) and (x=0,
        // y=1) get ranks 0 and 1.
        for (children in arranged.filter { it.parentId != -1L }.groupBy { it.parentId }.values) {
            children.sortedWith(compareBy<HomeItem>({ it.cellY }, { it.cellX }))
                .forEachIndexed { index, child -> rankById[child.id] = index }
        }
        // Only folder children have a rank, and each one is rewritten to cellX = rank and cellY =
        // 0; top-level items stay as they are.
        arranged.replaceAll { item -> rankById[item.id]?.let { item.copy(cellX = it, cellY = 0) } ?: item }

        val childCounts = arranged.filter { it.parentId != -1L }.groupingBy { it.parentId }.eachCount()
        val topLevelApps = arranged.filter { it.parentId == -1L && it.isAppShortcut() }.map { it.componentKey() }.toSet()

        // Empty folders are dropped; a folder with a single child is replaced by that child.
        val singleChildFolders = HashMap<Long, HomeItem>()
        val emptyFolders = HashSet<Long>()
        for (item in arranged) {
            if (item.folderName != null) {
                // A folder with two or more children is kept and not counted; each dropped empty
                // or single-child folder adds one to skipped.
                when (childCounts[item.id] ?: 0) {
                    0 -> emptyFolders.add(item.id)
                    1 -> singleChildFolders[item.id] = item
                    else -> continue
                }
                skipped++
            }
        }

        // When no folder needs collapsing, the placed list is used as is.
        val result = if (emptyFolders.isEmpty() && singleChildFolders.isEmpty()) {
            ArrangedLayout(skipped, arranged)
        } else {
            val kept = ArrayList<HomeItem>()
            for (item in arranged) {
                val folder = singleChildFolders[item.parentId]
                val resolved = when {
                    item.folderName != null && (emptyFolders.contains(item.id) || singleChildFolders.containsKey(item.id)) -> null
                    // The lone child of a collapsed folder is dropped and counted when the same
                    // package/class already exists as a top-level app.
                    folder != null && topLevelApps.contains(item.componentKey()) -> {
                        skipped++
                        null
                    }
                    // Otherwise the lone child moves to the top level and takes its folder's page
                    // and cell, which that folder had reserved in the grid.
                    folder != null -> item.copy(containerId = -1L, page = folder.page, cellX = folder.cellX, cellY = folder.cellY)
                    else -> item
                }
                if (resolved != null) {
                    kept.add(resolved)
                }
            }
            ArrangedLayout(skipped, kept)
        }

        // Settings holding component strings are moved from the backup's profile to the current one.
        val backupProfile = layout.profileId
        // Only string values under SettingsRepository.layoutKeys are rewritten; all other settings
        // pass through untouched.
        val componentSettings = settings.filter { (key, value) -> key in SettingsRepository.layoutKeys && value is String }
        // Without a backup profile id, the settings are kept as they are. Otherwise, occurrences
        // of the backup profile are mapped to the currentTime() value, and other profiles stay
        // unchanged.
        val restoredSettings = if (backupProfile != null) {
            settings.mapValues { (key, value) ->
                if (componentSettings.containsKey(key)) {
                    remapProfileIds(key, value as String) { profile -> if (profile == backupProfile) now else profile }
                } else {
                    value
                }
            }
        } else {
            settings
        }

        // Settings are applied before the items are replaced, both on the IO dispatcher; the
        // restored shortcuts are pinned after.
        withContext(Dispatchers.IO, LauncherTaskContinuation(this, restoredSettings, result, null, 4) as suspend CoroutineScope.() -> Unit)
        // The reported counts come from result, so they include every item dropped while the
        // folders were collapsed.
        return WidgetLayoutResult(result.items.size, result.skipped)
    }
}

// The names this builder reads backup rows and home items under (their fields are containerId,
// mainProfile / userSerial, page, widgetProvider and builtinType).
private val BackupItem.parentId: Long get() = containerId
private val BackupItem.isCurrentUser: Boolean get() = mainProfile
private val BackupItem.screen: Int get() = page
private val BackupItem.widgetComponent: String? get() = widgetProvider
private val BackupItem.builtinWidget: String? get() = builtinType
private val HomeItem.parentId: Long get() = containerId
private val HomeItem.userId: Long get() = userSerial
private val HomeItem.screen: Int get() = page
private val HomeItem.widgetComponent: String? get() = widgetProvider
private val HomeItem.builtinWidget: String? get() = builtinType
private fun HomeItem.isAppShortcut(): Boolean = hasLookupKey()
/**
 * This uses the same "package/class" form as activityKeys and is what the duplicate check against
 * top-level apps compares.
 */
private fun HomeItem.componentKey(): String = "$packageName/$className"
