package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.PeriodicRefresher(state: WidgetConfig, viewModel: LazyState, periodMs: Int, maxIndex: Int) {

    // A zero step never moves the index.
    if (periodMs == 0) return
    if (!state.isEnabled()) {
        return
    }
    kotlinx.coroutines.delay(550)
    while (true) {
        // Clamped to 0..maxIndex: current 8, step 5, max 10 gives 10; the next pass also clamps to
        // 10 and returns.
        val next: Int = MathUtils.clamp(viewModel.currentIndex() + periodMs, 0, maxIndex)
        if (next == viewModel.currentIndex()) {
            return
        }
        launch {
            moveToIndex(viewModel, next)
        }
        val sceneWrapper = AnimationUtils.observe(
            LazyStateReader(viewModel, 3)
        )
        val condition = FlowCondition(2, null, 0)

        NodeUtils.awaitMatch(sceneWrapper, condition)

        if (!state.isEnabled()) {
            return
        }

        kotlinx.coroutines.delay(550)
    }
}
