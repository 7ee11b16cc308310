/*
 * Runs one press-and-drag gesture: it waits for a down, optionally waits for a long press, reports
 * the start through onStartState, then streams drag positions into the shared settings and
 * indicator. The State parameters are read at each use, so changes to the enabled flag,
 * coordinates or callback apply mid-gesture. A fresh token ties the loop to the settings, and once
 * the loop starts, settings.finish(token) runs however it ends.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.layout.LayoutCoordinates

internal suspend fun AwaitPointerEventScope.collectProgress(
    immediate: Boolean,
    settings: ProgressSettings,
    enabledState: State<Boolean>,
    coordinatesState: State<LayoutCoordinates?>,
    onStartState: State<(Offset, Offset, Any) -> Unit>,
) {
    val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
    if (!enabledState.value) return
    val coordinates = coordinatesState.value?.takeIf { it.isAttached } ?: return

    val position = down.position
    val startPosition = coordinates.localToRoot(position)
    // Clamping to at least 1 avoids dividing by zero, and a touch at x 150 in a 100-pixel width
    // gives fraction 1.
    val width = size.width.coerceAtLeast(1)
    val height = size.height.coerceAtLeast(1)
    // Relative position of the touch inside the bounds, clamped to 0..1.
    val fraction = Offset(
        (position.x / width).coerceIn(0f, 1f),
        (position.y / height).coerceIn(0f, 1f),
    )

    if (!immediate) {
        // A release before the long-press timeout cancels the gesture.
        val released = withTimeoutOrNull(viewConfiguration.longPressTimeoutMillis) {
            waitForRelease(down)
        }
        if (released != null) return
        if (!enabledState.value) return
        if (settings.handledPointerIds.contains(down.id)) return
    }

    // The token identifies this gesture; the settings only accept updates while it is current.
    val token = Any()
    onStartState.value(startPosition, fraction, token)
    // Unless the start callback left an active item and made this token current, the gesture ends
    // here, before the try, so finish is not called.
    if (settings.activeItem == null || token !== settings.currentToken) return

    try {
        while (settings.activeItem != null && token === settings.currentToken) {
            val event = awaitPointerEvent(PointerEventPass.Initial)
            val change = event.changes.firstOrNull { it.id == down.id } ?: break
            val pressed = change.pressed
            // A lifted pointer whose change another handler already consumed ends the loop without
            // a drop or a cancel.
            if (!pressed && change.isConsumed) break
            val current = coordinatesState.value?.takeIf { it.isAttached } ?: break
            val dragPosition = current.localToRoot(change.position)
            // Once dragging has begun, any move counts; before that, the pointer must travel past
            // touch slop from the start in root coordinates.
            val moved = settings.isDragging ||
                (dragPosition - startPosition).getDistance() > viewConfiguration.touchSlop
            event.changes.forEach { it.consume() }

            if (moved && settings.activeItem != null && token === settings.currentToken) {
                settings.draggingState.value = true
                settings.positionState.value = dragPosition
                settings.indicator.setVisible(true)
                settings.indicator.moveTo(dragPosition)
            }

            if (!pressed) {
                if (token === settings.currentToken) {
                    val item = settings.activeItem
                    if (item != null) {
                        try {
                            if (settings.isDragging) {
                                // A release after a drag hands the item and the current target to
                                // the drop handler, and a release that never passed slop cancels
                                // instead.
                                settings.dropHandler?.onDrop(item, settings.targetRef?.get() as DropTarget?)
                            } else {
                                settings.cancelHandler?.onCancel(item)
                            }
                        } finally {
                            // finish(null) runs even when the drop or cancel handler throws.
                            settings.finish(null)
                        }
                    }
                }
                break
            }
        }
    } finally {
        settings.finish(token)
    }
}
