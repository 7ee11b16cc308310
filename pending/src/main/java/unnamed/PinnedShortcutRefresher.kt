/*
 * Runs a database block for one item and row id on the repository's database; refreshPinned saves
 * the item directly, while refreshGrid first reads the home grid's column and row counts.
 */
package unnamed

import kotlinx.coroutines.flow.first

class PinnedShortcutRefresher(
    private val viewModel: HomeViewModel,
    private val item: AppItem,
    private val rowId: Long,
) {

    suspend fun refreshPinned() {
        val repository = viewModel.repository
        DatabaseTransactions.run(SaveItemBlock(repository, item, rowId, null), repository.database)
    }

    suspend fun refreshGrid() {
        // first() takes the grid's current value and stops collecting.
        val grid = viewModel.holder.gridFlow.first()
        val repository = viewModel.repository
        val columns = grid.homeColumns
        val rows = grid.homeRows
        DatabaseTransactions.run(
            UpdateSizesBlock(repository, rowId, item, columns, rows, null),
            repository.database,
        )
    }
}
