/*
 * Inserts a row that stores query as the package name, timestamp as the user serial and label as
 * the shortcut id, unless a row with those three values already exists. The new row's page and
 * cell coordinates come from the triple that GridSearchUtils.findPlacement returns over all
 * current rows.
 */
package unnamed

class PageListSyncJob(
    private val cache: EntryRepository,
    private val pageIndex: Int,
    private val maxCount: Int,
    private val query: String,
    private val timestamp: Long,
    private val label: String
) {
    public suspend fun invokeSuspend() {
        val dao = cache.dao
        
        var exists = false
        // A row matches only when all three fields are equal, so a difference in any one of them
        // leads to an insert.
        for (row in dao.loadAll(-1L)) {
            if (row.shortcutId == label && row.packageName == query && row.userSerial == timestamp) {
                exists = true
                break
            }
        }
        
        if (!exists) {
            val allRows = dao.loadAll(-1L)
            val computed = GridSearchUtils.findPlacement(allRows, pageIndex, 1, 1, maxCount)
            val screen = computed.first
            val cellX = computed.second
            val cellY = computed.third
            
            val newRow = EntryRow(
                packageName = query,
                userSerial = timestamp,
                shortcutId = label,
                page = screen.toInt(),
                cellX = cellX.toInt(),
                cellY = cellY.toInt()
            )
            dao.insert(newRow)
        }
    }
}
