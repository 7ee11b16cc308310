package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.drag
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref

// Press handler for a drawer item: a quick tap invokes valueListener; a long press starts
// a drag that is dropped either on a removal target, on a grid cell, or outside.
class DragScrollAction(
    val valueListener: (Source) -> Unit,
    val source: Source,
    val isEnabled: Boolean,
    val refreshController: DragState,
    val mutex: MutableIntState,
    val callback: (Source) -> Unit,
    val invocable: (Source, Int, Int, Int) -> Unit,
    val suspendFunction: (Source, Bounds2) -> Unit,
    val mutableState: MutableState<Bounds2>,
    val clickAction: ClickAction,
) {

    suspend operator fun AwaitPointerEventScope.invoke() {
        val scope = this
        val down = awaitFirstDown()

        val touchSlop = scope.viewConfiguration.touchSlop
        // Outcome of the press phase, written by TapDetector: 1 = tap, 2 = cancelled
        val tapResult = Ref.IntRef()
        // Last pointer position seen during the press phase
        val lastPosition = LongValue()
        lastPosition.value = down.position.packedValue
        val timeout = scope.viewConfiguration.longPressTimeoutMillis
        // If the pointer is still down when the timeout ends, tapResult holds neither 1 nor 2,
        // which this code handles as a long press.
        withTimeoutOrNull(timeout, TapDetector(tapResult, down, touchSlop, lastPosition))

        val result = tapResult.element
        if (result == 1) {
            valueListener(source)
            return
        }
        if (result == 2 || isEnabled) {
            return
        }

        // Identifies this drag session towards the controller
        val token = Any()
        val grabOffset = DragEvent.add(mutableState.value.origin, lastPosition.value)
        // Returns without action when the controller refuses this session's token.
        if (!refreshController.tryAcquire(source, ScreenKind.Drawer, grabOffset, token)) {
            return
        }
        mutex.intValue = 0
        val dragThreshold = with(scope) { 16.dp.toPx() }
        try {
            val dragged = drag(
                down.id,
                DrawerDragHandler(refreshController, token, lastPosition, dragThreshold, clickAction, mutableState),
            )
            // A drag counts only if this session still holds the controller when tracking ends.
            val completed = dragged && refreshController.isOwner(token)
            if (completed && refreshController.isDragging()) {
                val target = refreshController.position
                if (refreshController.containsTarget(target) && refreshController.enabledState.value == true) {
                    callback(source)
                } else if (refreshController.containsBounds(target)) {
                    val cell = refreshController.cellIndexAt(target)
                    invocable(source, cell.first, cell.column, cell.row)
                }
                mutex.intValue = 0
            } else if (completed) {
                // A drag dropped with no target is reported with the final item position.
                suspendFunction(source, mutableState.value)
            }
        } finally {
            // Runs even if tracking throws or is cancelled, so this token never stays held; the
            // drag ends with it (the root's layers follow the dragging flag).
            if (refreshController.isOwner(token)) refreshController.setDragging(false)
            refreshController.release(token)
        }
    }
}
