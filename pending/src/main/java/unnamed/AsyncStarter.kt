/*
 * Runs callback on the connection directly when inTransaction is false, otherwise inside a
 * transaction whose type follows deferredMode.
 */
package unnamed

suspend fun AsyncStarter(callback: Callback, dispatcher: Database, inTransaction: Boolean, deferredMode: Boolean, connection: DbConnection): Any? {

    if(!inTransaction)
        return callback.invoke((connection as DbConnectionWrapper).unwrap())

    val mode = if (deferredMode) TransactionType.DEFERRED else TransactionType.IMMEDIATE
    // Only an immediate transaction opened outside any existing transaction waits for the monitor
    // to flush first.
    if (!deferredMode && !connection.isInTransaction()) {
        dispatcher.monitor().awaitFlush()
    }

    val flusher = ShortcutLoader(null, callback)
    val r = connection.withTransaction(mode, flusher)

    if (!deferredMode) {
        // Checked after the call, so the tracker is refreshed over the monitor's range only once
        // no transaction remains open.
        if (!connection.isInTransaction()) {
            val monitor = dispatcher.monitor()
            monitor.tracker.refresh(monitor.refreshStart, monitor.refreshEnd)
        }
    }

    return r
}
