package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Both handlers are launched separately, so their completion order isn't fixed here.
 */
internal fun widgetUpdateLambda(
    scope: CoroutineScope,
    dataSource: MutableStateHolder,
    notifier: Measurement
): suspend qu1.(dh1) -> Unit = { offset ->
    scope.launch { dataSource.onPress(offset, notifier) }
    val isDragging = f()
    scope.launch { dataSource.onRelease(isDragging, notifier) }
}
