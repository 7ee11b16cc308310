package unnamed

import java.util.Locale
import org.evreto.launcher.data.local.LauncherDatabase

class EntryRepository(
    val database: LauncherDatabase,
    val dao: Dao,
    val scope: NotificationSyncScope
) {
    val itemFlow: ItemFlowHolder

    init {
        val roomDatabase = dao.database
        val query = RowQuery(8)
        val registry = roomDatabase.changeTracker().registry
        // Views are expanded into the tables they read from before the ids are looked up.
        val tableNames = buildSet {
            for (tableName in arrayOf("home_items")) {
                val viewTables = registry.viewTables[tableName.lowercase(Locale.ROOT)]
                if (viewTables != null) {
                    addAll(viewTables)
                } else {
                    add(tableName)
                }
            }
        }.toTypedArray()
        val tableIds = IntArray(tableNames.size)
        for (index in tableNames.indices) {
            val tableName = tableNames[index]
            // Table names are matched lowercase, and an unknown name fails at construction.
            tableIds[index] = registry.tableIds[tableName.lowercase(Locale.ROOT)]
                ?: throw IllegalArgumentException("There is no table with name $tableName")
        }
        val changes = TrackerObservation(registry, tableIds, tableNames, null, 23)
        itemFlow = ItemFlowHolder(bufferFlow(TaggedFlow(4, changes), -1), roomDatabase, query, 7)
    }

    suspend fun saveItemRecord(item: Source) {
        performDbCall(RecordUpsert(item.name, item.value, item.timestamp, 0), dao.database, false, true)
    }

    suspend fun loadAllItems(): Set<EntryRow> {
        val rows: List<EntryRow> = performDbCall(RowQuery(11), dao.database, true, false)
        return rows.toSet()
    }

    suspend fun isTableEmpty(): Boolean = dao.loadAll(-1L).isEmpty()

    suspend fun existsInDatabase(row: EntryRow): Boolean {
        // Rows without a lookup key are never reported as present.
        if (!row.hasLookupKey()) return false
        return dao.find(-1L, row.kind, row.name, row.serial) != null
    }

    suspend fun insertItem(name: String, x: Int, y: Int, w: Int, h: Int) {
        runInTransaction(InsertItemTransaction(this, w, x, y, h, name, null), database)
    }

    // Lays the children of a container out in a single row, starting at x = 0.
    suspend fun shiftItemsFrom(containerId: Long) {
        val children: List<EntryRow> = performDbCall(ContainerQuery(containerId, 8), dao.database, true, false)
        children.forEachIndexed { index, child ->
            if (child.x != index || child.y != 0 || child.page != 0) {
                dao.updatePosition(child.id, containerId, 0, index, 0)
            }
        }
    }

    // Removes an empty container; a container with a single child is replaced by that child.
    suspend fun relocateItems(containerId: Long) {
        val children: List<EntryRow> = performDbCall(ContainerQuery(containerId, 8), dao.database, true, false)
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
                    dao.updatePosition(child.id, -1L, container.page, container.x, container.y)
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
        if (positions.map.isEmpty()) return
        // Every item is first parked on its own negative cell so the final moves cannot collide.
        var slot = -1
        for (id in positions.map.keys) {
            dao.updatePosition(id, -1L, slot, slot, slot)
            slot--
        }
        for ((id, cell) in positions.map.entries) {
            dao.updatePosition(id, -1L, positions.page, cell.first, cell.second)
        }
    }

    suspend fun canPlaceItem(item: EntryRow, page: Int, x: Int, y: Int): Boolean {
        // Dropping an item on its own cell succeeds without any write.
        if (item.page == page && item.x == x && item.y == y) return true

        val topLevel = dao.loadAll(-1L)
        // A cell covered by a spanning item is refused before any swap is tried.
        if (hasOverlap(topLevel, item.id, page, x, y)) return false

        val occupant: EntryRow? = performDbCall(CellQuery(page, x, y), dao.database, true, false)
        if (occupant == null) {
            dao.updatePosition(item.id, -1L, page, x, y)
            return true
        }
        if (occupant.id == item.id) return true

        // Swap the two items: park the moved item, put the occupant on its old cell, then place it.
        dao.updatePosition(item.id, -1L, -1, -1, -1)
        dao.updatePosition(occupant.id, -1L, item.page, item.x, item.y)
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
                    (occupied.primaryRef != null || occupied.secondaryRef != null) &&
                    occupied.page == page &&
                    y < occupied.y + occupied.h &&
                    x < occupied.x + occupied.w &&
                    occupied.y <= y &&
                    occupied.x <= x
        }
    }

    companion object
}
