/*
 * Handles a long press and drag on an app tile. Once the press outlasts the long-press timeout
 * without release or movement, it claims the shared DragState with a fresh token, publishes the
 * tile and its packed offset, and runs a drag. Afterwards it may call onFinish, publish and launch
 * a move to a new page and cell, or call onCancel. The finally block resets the controller and
 * published state only while this gesture still owns it.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class MapAnimationCoroutine(
    private val onEnd: () -> Unit,
    private val animating: Boolean,
    private val controller: DragState,
    private val tile: AppTile,
    private val startX: Float,
    private val startY: Float,
    private val feedback: Feedback,
    private val loop: Boolean,
    private val onFinish: () -> Unit,
    private val columns: Int,
    private val rows: Int,
    private val layout: LayoutMeasure,
    private val startTime: Long,
    private val scope: CoroutineScope,
    private val onCancel: () -> Unit,
    private val screenState: ObservableValue<AppTile?>,
    private val loadingState: ObservableValue<Boolean>,
    private val boundsState: ObservableValue<PackedOffset>,
    private val dragState: ObservableValue<Any?>,
    private val positionState: ObservableValue<Any?>,
    private val transform: Function5<Any?, Any?, Any?, Any?, Any?, Any?>
) {
    suspend operator fun AwaitPointerEventScope.invoke() {
        val pointer = this
        val down = awaitFirstDown()
        down.consume()
        val slop = pointer.viewConfiguration.touchSlop
        val released = Ref.BooleanRef()
        val moved = Ref.BooleanRef()
        val position = Ref.LongRef()
        position.element = down.position.packedValue
        val timeout = pointer.viewConfiguration.longPressTimeoutMillis
        // PressWatcher is given the moved, released and position refs; their values after the wait
        // decide the branches below.
        withTimeoutOrNull(timeout, PressWatcher(moved, released, slop, position, down, null, 2))

        // A release seen during the wait ends the gesture through onEnd before any ownership is
        // taken.
        if (released.element) {
            onEnd()
            return
        }
        // A press that moved, or one arriving while animating, returns without claiming the
        // controller.
        if (moved.element || animating) return

        // A fresh token marks this gesture as the owner of the controller
        val token = Any()
        val currentOwner = controller.owner
        // The new token can never equal an existing owner, so any current owner makes this gesture
        // back off.
        if (currentOwner != null && currentOwner !== token) return
        controller.owner = token
        screenState.value = tile
        loadingState.value = false
        controller.setLoading(true)

        // Offsets are packed as two float bit patterns: x in the high word, y in the low word
        val x = Float.fromBits((position.element shr 32).toInt()) + tile.cellX * startX
        val y = Float.fromBits((position.element and 0xffffffffL).toInt()) + tile.cellY * startY
        val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        boundsState.value = PackedOffset(packed)
        feedback.performHapticFeedback(HapticFeedbackType.LongPress)
        val threshold = with(pointer) { 16.dp.toPx() }

        try {
            val completed = drag(
                down.id,
                DragHandler(
                    controller,
                    token,
                    position,
                    threshold,
                    loop,
                    startX,
                    columns,
                    startY,
                    rows,
                    boundsState,
                    loadingState,
                    dragState
                )
            )
            dragState.value = null
            val delta = DragEvent.add(controller.bounds.origin, boundsState.value.packed)
            val owned = completed && controller.isOwner(token)
            // The loop branch is tried first; it needs the controller's target to hold the drop
            // point: the layout origin plus the dragged position.
            if (owned && loadingState.value && loop && controller.containsTarget(delta)) {
                onFinish()
                feedback.performHapticFeedback(HapticFeedbackType.LongPress)
            } else if (owned && loadingState.value) {
                // The dropped x divided by the cell width picks a column clamped into the grid: x
                // 250 with startX 100 and 2 columns gives 2, clamped to 1.
                val column = (Float.fromBits((boundsState.value.packed shr 32).toInt()) / startX).toInt()
                    .coerceIn(0, columns - 1)
                val row = (Float.fromBits((boundsState.value.packed and 0xffffffffL).toInt()) / startY).toInt()
                    .coerceIn(0, rows - 1)
                val page = layout.currentPage
                // Dropping on the tile's own page and cell does nothing; otherwise the new
                // position is published, keyed by startTime, before MoveTask is launched in scope.
                if (page != tile.page || column != tile.cellX || row != tile.cellY) {
                    positionState.value = Pair(startTime, Triple(page, column, row))
                    feedback.performHapticFeedback(HapticFeedbackType.LongPress)
                    scope.launch(block = MoveTask(transform, startTime, page, column, row, positionState, null))
                }
            } else if (owned) {
                onCancel()
            }
        } finally {
            // Cleanup runs on every exit from the drag, including exceptions, but only while
            // isOwner reports this token.
            if (controller.isOwner(token)) {
                controller.setDragging(false)
                controller.setLoading(false)
                screenState.value = null
                loadingState.value = false
                if (controller.owner === token) {
                    controller.owner = null
                }
            }
        }
    }
}
