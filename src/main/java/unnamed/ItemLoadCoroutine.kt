/*
 * Builds the HomeScreen state from stored rows, the dock's name list and the installed apps,
 * indexing the apps by key once. Rows with a parent become folder members, and top-level rows
 * become tiles. Shortcut data missing from cache is loaded on the IO dispatcher before tiles are
 * built, so the tile step only reads the cache. The page count and current page come from the
 * pages that top-level rows use and from the settings.
 */
package unnamed

import android.content.ComponentName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HomeViewModel.invokeWith(
    settings: LauncherSettings,
    names: List<String>,
    apps: List<AppItem>,
    items: List<EntryRow>,
    groups: Map<String, AppItem>,
): HomeScreen {
    val icon = cache

    val byKey = apps.associateBy { it.key }
    val launchers = names.mapNotNull { byKey[it] }
    // The dock's apps in the order of its names; names without a matching app are skipped.
    val bar = launchers

    // Rows whose parent is not -1 are grouped by parent id, so a folder row finds its members
    // under its own id.
    val iconsByDestination = items.filter { it.parentId != -1L }.groupBy { it.parentId }

    // Load missing shortcut data for top-level shortcuts before building tiles.
    items.forEach { item ->
        if (item.parentId == -1L && item.isShortcut()) {
            // The tile step builds this same package/shortcut/serial string to read the payload
            // back from the cache.
            val key = "${item.packageName}/${item.shortcutId}/${item.userSerial}"
            if (!icon.containsKey(key)) {
                // When loadShortcut returns null, the key stays absent, and the tile step drops
                // that shortcut.
                withContext(Dispatchers.IO) { loadShortcut(item) }?.let { icon[key] = it }
            }
        }
    }

    // Branch order sets priority: a row with a uri becomes an ItemTile even if other columns are
    // set, and rows that match no branch become app tiles.
    val grid = items.filter { it.parentId == -1L }.mapNotNull { item ->
        when {
            item.uri != null -> ItemTile(
                item.id,
                item.uri!!, item.page, item.cellX, item.cellY, item.spanX, item.spanY
            )

            item.title != null -> {
                val members = iconsByDestination[item.id].orEmpty()
                    .mapNotNull { member -> byKey[member.appKey] }
                    .distinctBy { it.key }

                IdTile(item.id, item.title!!, members, item.page, item.cellX, item.cellY)
            }

            item.isShortcut() -> {
                val key = "${item.packageName}/${item.shortcutId}/${item.userSerial}"
                (icon[key] as ShortcutPayload?)?.let { loaded ->
                    ShortcutInfo2(
                        item.id,
                        item.packageName,
                        item.shortcutId!!,
                        item.userSerial,
                        loaded.label,
                        loaded.icon,
                        item.page,
                        item.cellX,
                        item.cellY
                    )
                }
            }

            // An empty or unparsable component string gives null, so the row yields no tile.
            item.widgetId != null -> ComponentName.unflattenFromString(item.component.orEmpty())?.let {
                KindTile(
                    item.id,
                    item.widgetId!!,
                    it,
                    item.page,
                    item.cellX,
                    item.cellY,
                    item.spanX,
                    item.spanY
                )
            }

            item.component != null -> ComponentName.unflattenFromString(item.component!!)?.let {
                ComponentTile(
                    item.id,
                    it,
                    item.page,
                    item.cellX,
                    item.cellY,
                    item.spanX,
                    item.spanY
                )
            }

            else -> byKey[item.appKey]?.let { AppTile(it, item.page, item.cellX, item.cellY, item.id) }
        }
    }

    val reserved = items.filter { it.parentId == -1L }.map { it.page }.toSet()
    val pages = computePageCount(reserved, settings.homePageCount)
    // Clamps the saved page into range, so homePage 5 with 3 pages gives 2.
    val currentPage = settings.homePage.coerceIn(0, pages - 1)
    val date = true

    return HomeScreen(
        settings = settings,
        launchers = bar,
        items = grid,
        pages = pages,
        currentPage = currentPage,
        reservedCells = reserved,
        appsById = groups,
        dateUpdate = date
    )
}

// HomeItem's columns under the names this file gives them.
private val HomeItem.parentId: Long get() = containerId
private val HomeItem.uri: String? get() = builtinType
private val HomeItem.title: String? get() = folderName
private val HomeItem.widgetId: Int? get() = appWidgetId
private val HomeItem.component: String? get() = widgetProvider
/**
 * Member and app-tile lookups in byKey match only when an AppItem's key has this
 * package/class/serial form.
 */
private val HomeItem.appKey: String get() = "$packageName/$className/$userSerial"
private fun HomeItem.isShortcut(): Boolean = shortcutId != null
