package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest

suspend fun conditionalLaunchCoroutine(
    store: DragState,
    source: DragState,
    threshold: Float,
    policy: MutableStateHolder,
    config: LazyState,
    limit: Int,
    scope: kotlinx.coroutines.CoroutineScope,
) {
    // Returns before the edge flow is built when no drag is on, so nothing is collected.
    if (!store.isDragging()) return

    val blur = snapshotFlow(BlurRequest(store, source, threshold, policy))

    // A newer edge side cancels the paging at the old one.
    blur.collectLatest { step -> scope.PeriodicRefresher(store, config, step, limit) }
}
