package unnamed

import androidx.room.coroutines.createFlow
import kotlinx.coroutines.flow.Flow
import org.evreto.launcher.data.local.LauncherDatabase

class EntryRepository(
    val database: LauncherDatabase,
    val dao: ItemDao,
    val scope: NotificationSyncScope
) {
    /** Every home item, ordered by container, page, row and column; emits again when home_items changes. */
    val itemFlow: Flow<List<EntryRow>> = createFlow(dao.database, false, arrayOf("home_items")) { HomeItemsTask(8).invoke(u02.of(it)) as List<EntryRow> }

    suspend fun loadAllItems(): Set<Int> {
        val rows: List<Int> = dao.widgetIds()
        return rows.toSet()
    }

    suspend fun isTableEmpty(): Boolean = dao.loadAll(-1L).isEmpty()

    suspend fun existsInDatabase(row: EntryRow): Boolean {
        // Rows without a lookup key are never reported as present.
        if (!row.hasLookupKey()) return false
        return dao.find(-1L, row.packageName, row.className, row.userSerial) != null
    }

    // Lays the children of a container out in a single row, starting at x = 0.
    suspend fun shiftItemsFrom(containerId: Long) {
        val children: List<EntryRow> = dao.loadChildren(containerId)
        children.forEachIndexed { index, child ->
            if (child.cellX != index || child.cellY != 0 || child.page != 0) {
                dao.updatePosition(child.id, containerId, 0, index, 0)
            }
        }
    }

    // Removes an empty container; a container with a single child is replaced by that child.
    suspend fun relocateItems(containerId: Long) {
        val children: List<EntryRow> = dao.loadChildren(containerId)
        when (children.size) {
            0 -> dao.delete(containerId)
            1 -> {
                // Without the container row there is no cell to promote into, so nothing changes.
                val container = dao.getById(containerId) ?: return
                val child = children.first()
                // The container is deleted first so its cell is free for the child.
                dao.delete(containerId)
                // If the lookup already finds this entry, the child is dropped rather than
                // promoted.
                if (existsInDatabase(child)) {
                    dao.delete(child.id)
                } else {
                    dao.updatePosition(child.id, -1L, container.page, container.cellX, container.cellY)
                }
            }
        }
    }

    suspend fun moveItemIds(ids: List<Long>) {
        for (id in ids) {
            // Compacting runs first, so relocateItems sees the final child count.
            shiftItemsFrom(id)
            relocateItems(id)
        }
    }

    suspend fun countMatchingIds(items: List<EntryRow>, ids: HashSet<Long>): Int {
        if (ids.isEmpty()) return 0
        for (id in ids) {
            dao.delete(id)
        }
        // Parents are taken from the rows passed in, since the deleted rows can no longer be read;
        // top-level items (-1) have no parent to tidy.
        val containerIds = items.filter { it.id in ids && it.containerId != -1L }.map { it.containerId }.distinct()
        moveItemIds(containerIds)
        // Counts the requested ids, whether or not a row existed for each.
        return ids.size
    }

    suspend fun pruneStalePositions(positions: PushPlacement) {
        if (positions.moved.isEmpty()) return
        // Every item is first parked on its own negative cell so the final moves cannot collide.
        var slot = -1
        for (id in positions.moved.keys) {
            dao.updatePosition(id as Long, -1L, slot, slot, slot)
            slot--
        }
        for ((id, cell) in (positions.moved as Map<*, *>).entries) {
            dao.updatePosition(id as Long, -1L, positions.page, (cell as Pair<*, *>).first as Int, cell.second as Int)
        }
    }

    suspend fun canPlaceItem(item: EntryRow, page: Int, x: Int, y: Int): Boolean {
        // Dropping an item on its own cell succeeds without any write.
        if (item.page == page && item.cellX == x && item.cellY == y) return true

        val topLevel = dao.loadAll(-1L)
        // A cell covered by a spanning item is refused before any swap is tried.
        if (hasOverlap(topLevel, item.id, page, x, y)) return false

        val occupant: EntryRow? = dao.findAt(page, x, y)
        if (occupant == null) {
            dao.updatePosition(item.id, -1L, page, x, y)
            return true
        }
        if (occupant.id == item.id) return true

        // Swap the two items: park the moved item, put the occupant on its old cell, then place it.
        dao.updatePosition(item.id, -1L, -1, -1, -1)
        dao.updatePosition(occupant.id, -1L, item.page, item.cellX, item.cellY)
        dao.updatePosition(item.id, -1L, page, x, y)
        return true
    }

    /**
     * True when another item with a primaryRef or secondaryRef covers the cell, where x and y are
     * the item's top-left cell and w and h its span. For example, x=1, y=0, w=2, h=2 covers (2,1)
     * but not (3,1). The item itself is never counted.
     */
    fun hasOverlap(items: List<EntryRow>, itemId: Long, page: Int, x: Int, y: Int): Boolean {
        return items.any { occupied ->
            occupied.id != itemId &&
                    (occupied.widgetProvider != null || occupied.builtinType != null) &&
                    occupied.page == page &&
                    y < occupied.cellY + occupied.spanY &&
                    x < occupied.cellX + occupied.spanX &&
                    occupied.cellY <= y &&
                    occupied.cellX <= x
        }
    }

    /**
     * Removes the shortcut item [id] from home; the user serial, package and ids of that package's
     * shortcuts still on home, or null when [id] is no shortcut.
     */
    suspend fun findShortcuts(id: Long): ShortcutGroup? = ShortcutsByPackage(this, id).shortcutGroup()

    companion object
}

/** The home-items repository under the name several callers give it. */
typealias HomeItemRepository = EntryRepository
