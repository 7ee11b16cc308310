package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Removes the stored row with the given id when it exists and has content.
 */
suspend fun HomeItemRepository.purgeMissing(profileNumber: Long) {
    val entity = dao.findRow(profileNumber) ?: return
    // A row with null content is left in place.
    if (entity.content == null) return
    dao.deleteIds(listOf(profileNumber))
    dao.deleteBefore(profileNumber)
}

suspend fun HomeViewModel.performPackageCleanup(profileNumber: Long) {
    val repository = repository
    // Only the lookup runs in the transaction; persisting happens after it on the IO dispatcher.
    val shortcuts = repository.db.withTransaction { repository.findShortcuts(profileNumber) }
    if (shortcuts != null) {
        val context = ctx
        withContext(Dispatchers.IO) {
            persistShortcuts(context, shortcuts.id, shortcuts.name, shortcuts.items)
        }
    }
}
