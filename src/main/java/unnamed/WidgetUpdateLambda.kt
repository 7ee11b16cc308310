/*
 * Builds a press handler that reports the press and its outcome to dataSource.
 */
package unnamed

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * tryAwaitRelease suspends until the gesture ends, returning true on release and false on cancel;
 * that value is passed to onRelease.
 */
internal fun widgetUpdateLambda(
    scope: CoroutineScope,
    dataSource: MutableStateHolder,
    notifier: MutableInteractionSource
): suspend PressGestureScope.(Offset) -> Unit = { offset ->
    scope.launch { dataSource.onPress(offset, notifier) }
    val isDragging = tryAwaitRelease()
    scope.launch { dataSource.onRelease(isDragging, notifier) }
}
