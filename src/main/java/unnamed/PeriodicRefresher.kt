/*
 * While a drag continues, moves the pager by periodMs pages every 550 ms, clamped to 0..maxIndex,
 * and waits for each animated scroll to settle before the next step. It stops when the drag ends
 * or the page no longer changes.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.first

suspend fun CoroutineScope.PeriodicRefresher(state: DragState, viewModel: LazyState, periodMs: Int, maxIndex: Int) {

    if (periodMs == 0) return
    if (!state.isDragging()) {
        return
    }
    kotlinx.coroutines.delay(550)
    while (true) {
        val next: Int = MathUtils.clamp(viewModel.currentPage + periodMs, 0, maxIndex)
        // Reaching a bound ends the loop, for example being on page maxIndex with a positive
        // periodMs.
        if (next == viewModel.currentPage) {
            return
        }
        launch {
            viewModel.animateScrollToPage(next)
        }
        val sceneWrapper = snapshotFlow { viewModel.isScrollInProgress }
        val condition: suspend (Boolean) -> Boolean = { !it }

        sceneWrapper.first(condition)

        if (!state.isDragging()) {
            return
        }

        kotlinx.coroutines.delay(550)
    }
}
