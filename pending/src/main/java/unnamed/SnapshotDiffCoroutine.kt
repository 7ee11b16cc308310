package unnamed

class SnapshotDiffCoroutine(
    private val repository: EntryRepository,
    private val first: SnapshotRef,
    private val second: SnapshotRef,
    private val query: String
) {
    /**
     * Returns the created id, or -1 when either snapshot is missing or both resolve to the same
     * entry.
     */
    suspend operator fun invoke(): Long {
        val dao = repository.dao
        val oldByKey = dao.find(-1L, first.name, first.source, first.timestamp) ?: return -1L
        val newByKey = dao.find(-1L, second.name, second.source, second.timestamp) ?: return -1L
        if (oldByKey.id == newByKey.id) return -1L
        val column = oldByKey.column
        val row = oldByKey.row
        val span = oldByKey.span
        val createdId = dao.insert(Snapshot(query, null, null, 0L, null, -1, -1, -1, 0, 0, null, null, null))
        dao.link(oldByKey.id, createdId, 0, 0, 0)
        dao.link(newByKey.id, createdId, 0, 1, 0)
        // The new entry takes the old one's column, row and span.
        dao.link(createdId, -1L, column, row, span)
        return createdId
    }
}
