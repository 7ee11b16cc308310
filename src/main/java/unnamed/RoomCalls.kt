package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.room.withTransaction

/** Room's database calls as the launcher's repositories make them. */
object RoomCalls {
    /**
     * Runs a statement body (HomeItemsQuery, HomeItemsTask, ...) on a connection of the database,
     * handed to it as u02.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun <R> performQuery(body: (Any?) -> Any?, database: RoomDatabase, readOnly: Boolean, inTransaction: Boolean): R =
        performSuspending(database, readOnly, inTransaction) { connection -> body(u02.of(connection)) as R }

    /** Runs the block in one database transaction. */
    @JvmStatic
    suspend fun <R> inTransaction(database: RoomDatabase, block: suspend () -> R): R = database.withTransaction(block)
}
