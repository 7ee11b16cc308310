package unnamed

import android.database.SQLException

suspend fun queryResultCoroutine(
    repository: QueryRepository,
    query: QueryScope
): Any? {
    return repository.runQuery(query)
}

/**
 * Runs the query of [repository] in an immediate transaction on [database]. Returns an empty set
 * when a transaction is already open or the query fails with an [SQLException].
 */
suspend fun queryResultCoroutine(
    repository: QueryRepository,
    database: DatabaseConnection
): Set<*> {
    // An open transaction returns an empty set instead of opening a nested one.
    if (database.inTransaction()) {
        return emptySet<Any?>()
    }
    return try {
        // A result that is not a Set throws ClassCastException, which this catch does not handle.
        database.withTransaction(TransactionMode.IMMEDIATE) { scope ->
            queryResultCoroutine(repository, scope)
        } as Set<*>
    } catch (e: SQLException) {
        emptySet<Any?>()
    }
}
