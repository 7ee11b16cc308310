package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.getLastInsertedRowId
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

/**
 * The DAO of home_items, on connections Room hands out: reads outside a transaction, writes inside
 * one. Queries and deletes run the launcher's statement bodies (HomeItemQuery, HomeItemQuery2, and
 * the home_items kinds of HomeItemsQuery and HomeItemsTask). Inserts and updates have no body in
 * the launcher and bind their values as parameters.
 */
class ItemDao(@JvmField val database: RoomDatabase) {

    private suspend fun <R> read(body: (Any?) -> Any?): R = RoomCalls.performQuery(body, database, true, false)

    private suspend fun write(body: (SQLiteConnection) -> Unit) =
        performSuspending(database, false, true) { connection -> body(u02.of(connection)) }

    /** Top-level items (containerId -1) or a folder's children, in stored order. */
    suspend fun loadAll(containerId: Long): List<HomeItem> =
        read(HomeItemsQuery(containerId, 4))

    /** A container's children ordered by page, then row, then column. */
    suspend fun loadChildren(containerId: Long): List<HomeItem> =
        read(HomeItemsQuery(containerId, 8))

    suspend fun getById(id: Long): HomeItem? = read(HomeItemsQuery(id, 7))

    /** The item of one app component and user directly in the container. */
    suspend fun find(containerId: Long, packageName: String, className: String, userSerial: Long): HomeItem? =
        read(HomeItemQuery(containerId, packageName, className, userSerial))

    /** The top-level item whose top-left cell is (cellX, cellY) on the page. */
    suspend fun findAt(page: Int, cellX: Int, cellY: Int): HomeItem? = read(HomeItemQuery2(page, cellX, cellY))

    /** Every item, ordered by container, page, row and column. */
    suspend fun loadItems(): List<HomeItem> = read(HomeItemsTask(8))

    /** The ids of every bound app widget on the home grid. */
    suspend fun widgetIds(): List<Int> = read(HomeItemsTask(11))

    suspend fun delete(id: Long) = write { HomeItemsQuery(id, 3).invoke(it) }

    suspend fun deleteAll() = write { HomeItemsTask(9).invoke(it) }

    /** Deletes the items of the given ids. */
    suspend fun deleteIds(ids: List<Long>) = write { connection ->
        connection.prepare("DELETE FROM home_items WHERE id IN (" + ids.joinToString(", ") { "?" } + ")").use {
            ids.forEachIndexed { index, id -> it.bindLong(index + 1, id) }
            it.step()
        }
    }

    /** Deletes every item a container (a folder) holds. */
    suspend fun deleteChildren(containerId: Long) = write { connection ->
        connection.prepare("DELETE FROM home_items WHERE containerId = ?").use {
            it.bindLong(1, containerId)
            it.step()
        }
    }

    /** Stores a new item (an id of 0 lets SQLite pick one) and returns its id. */
    suspend fun insert(item: HomeItem): Long =
        performSuspending(database, false, true) { connection -> insertOn(connection, item) }

    suspend fun updatePosition(id: Long, containerId: Long, page: Int, cellX: Int, cellY: Int) = write { connection ->
        connection.prepare("UPDATE home_items SET containerId = ?, page = ?, cellX = ?, cellY = ? WHERE id = ?").use {
            it.bindLong(1, containerId)
            it.bindLong(2, page.toLong())
            it.bindLong(3, cellX.toLong())
            it.bindLong(4, cellY.toLong())
            it.bindLong(5, id)
            it.step()
        }
    }

    suspend fun updateFolderName(id: Long, folderName: String) = write { connection ->
        connection.prepare("UPDATE home_items SET folderName = ? WHERE id = ?").use {
            it.bindText(1, folderName)
            it.bindLong(2, id)
            it.step()
        }
    }

    suspend fun updateWidgetId(id: Long, appWidgetId: Int) = write { connection ->
        connection.prepare("UPDATE home_items SET appWidgetId = ? WHERE id = ?").use {
            it.bindLong(1, appWidgetId.toLong())
            it.bindLong(2, id)
            it.step()
        }
    }

    suspend fun updateSize(id: Long, spanX: Int, spanY: Int) = write { connection ->
        connection.prepare("UPDATE home_items SET spanX = ?, spanY = ? WHERE id = ?").use {
            it.bindLong(1, spanX.toLong())
            it.bindLong(2, spanY.toLong())
            it.bindLong(3, id)
            it.step()
        }
    }

    /** Replaces every stored item with the given ones, in one transaction. */
    suspend fun replaceAll(items: List<HomeItem>) = write { connection ->
        HomeItemsTask(9).invoke(connection)
        for (item in items) insertOn(connection, item)
    }
}

private fun insertOn(connection: SQLiteConnection, item: HomeItem): Long {
    connection.prepare(
        "INSERT INTO home_items (id, containerId, folderName, packageName, className, userSerial, shortcutId, page, cellX, cellY, spanX, spanY, appWidgetId, widgetProvider, builtinType) VALUES (nullif(?, 0), ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"
    ).use {
        it.bindLong(1, item.id)
        it.bindLong(2, item.containerId)
        bindText(it, 3, item.folderName)
        it.bindText(4, item.packageName)
        it.bindText(5, item.className)
        it.bindLong(6, item.userSerial)
        bindText(it, 7, item.shortcutId)
        it.bindLong(8, item.page.toLong())
        it.bindLong(9, item.cellX.toLong())
        it.bindLong(10, item.cellY.toLong())
        it.bindLong(11, item.spanX.toLong())
        it.bindLong(12, item.spanY.toLong())
        if (item.appWidgetId == null) it.bindNull(13) else it.bindLong(13, item.appWidgetId.toLong())
        bindText(it, 14, item.widgetProvider)
        bindText(it, 15, item.builtinType)
        it.step()
    }
    return getLastInsertedRowId(connection)
}

private fun bindText(statement: androidx.sqlite.SQLiteStatement, index: Int, value: String?) {
    if (value == null) statement.bindNull(index) else statement.bindText(index, value)
}
