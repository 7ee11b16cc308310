/*
 * Runs one touch gesture on a dock item: it waits for a long press, then drags the item and
 * applies the drop. If the wait sets doneSecond, onDrop is called and no drag starts. Otherwise
 * the shared DragState must be claimed with a fresh key before the drag. While the drag runs, the
 * key, index and dragged distance sit in the Compose states. On release, the drop position leads
 * to onMove, a reorder through onReorder, invocable with a grid cell, or moveFunction. The finally
 * block gives up the claim and clears the states only if this session still holds them.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.drag
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

class DragSessionRunner(
    private val onDrop: (Source) -> Unit,
    private val source: Source,
    private val isCanceled: Boolean,
    private val offsets: MutableMap<Int, Offset>,
    private val index: Int,
    private val refresh: DragState,
    private val mutex: HapticFeedback,
    private val onMove: (Source) -> Unit,
    private val invocable: (Source, Int, Int, Int) -> Unit,
    private val onReorder: (List<Source>) -> Unit,
    private val items: List<Source>,
    private val moveFunction: (Source, IntOffset) -> Unit,
    private val dragState: MutableState<Any?>,
    private val indexState: MutableIntState,
    private val floatState: MutableFloatState,
    private val hoverState: MutableState<List<Source>>,
    private val positionState: MutableIntState
) {
    suspend operator fun AwaitPointerEventScope.invoke() {
        val scope = this
        // With requireUnconsumed false, a press that another handler already consumed still starts
        // a session; consuming it here keeps the press from other handlers.
        val touchPoint = awaitFirstDown(requireUnconsumed = false)
        touchPoint.consume()
        val startOffset = scope.viewConfiguration.touchSlop
        val doneFirst = DoneState()
        val doneSecond = DoneState()
        val selection = SelectionTarget()
        selection.value = touchPoint.position
        val startTime = scope.viewConfiguration.longPressTimeoutMillis
        // Wait for the long press, tracking release and movement past the touch slop
        withTimeoutOrNull(
            startTime,
            NearestMatchCoroutine(
                doneFirst,
                doneSecond,
                startOffset,
                selection,
                touchPoint
            )
        )
        // doneSecond is checked before doneFirst and isCanceled, so onDrop runs even when
        // isCanceled is true.
        if (doneSecond.value) {
            onDrop(source)
            return
        }
        if (doneFirst.value || isCanceled) {
            return
        }
        // A new object serves as an identity token, so later ownership checks match only this
        // session.
        val key = Any()
        val packedStart = offsets[index] ?: Offset.Zero
        // The drag position is the item's stored offset plus the touch point; for example, (100,
        // 0) plus (20, 30) gives (120, 30).
        val position = packedStart + selection.value
        // If the claim fails, the method returns before any state changes.
        if (!refresh.tryAcquire(source, ScreenKind.Dock, position.packedValue, key)) {
            return
        }
        dragState.value = key
        indexState.intValue = index
        floatState.floatValue = 0.0f
        val padding = with(scope) { 16.dp.toPx() }
        mutex.performHapticFeedback(HapticFeedbackType.LongPress)
        try {
            val moved = drag(
                touchPoint.id,
                DockDragHandler(
                    refresh,
                    key,
                    selection,
                    padding,
                    offsets,
                    index,
                    packedStart,
                    floatState
                )
            )
            if (moved && refresh.isOwner(key)) {
                if (refresh.draggingState.value == true) {
                    val target = refresh.position
                    if (refresh.containsTarget(target)) {
                        onMove(source)
                    } else if (!refresh.containsBounds(target)) {
                        // Reorder within the dock by the dragged distance measured in cells
                        val value = hoverState.value
                        // If the item is not in the hover list, from is -1 and no reorder happens.
                        val from = value.indexOfFirst { it.key == source.key }
                        val cellWidth = if (value.isNotEmpty()) positionState.intValue.toFloat() / value.size else 1.0f
                        // For example, a width of 400 over 4 items gives cells of 100; a distance
                        // of 160 rounds to a shift of 2, so index 1 moves to 3. The result is
                        // clamped to the list's bounds.
                        val shift = if (cellWidth > 0.0f) (floatState.floatValue / cellWidth).roundToInt() else 0
                        val to = (shift + from).coerceIn(0, (value.size - 1).coerceAtLeast(0))
                        if (from >= 0 && to != from) {
                            val list = ArrayList(value)
                            // Removing before inserting shifts the items in between by one place;
                            // to stays at or below the shorter list's size, so the insert is
                            // valid.
                            list.add(to, list.removeAt(from))
                            onReorder(list)
                        }
                    } else {
                        val cell = refresh.cellIndexAt(target)
                        invocable(source, cell.first, cell.column, cell.row)
                    }
                    mutex.performHapticFeedback(HapticFeedbackType.LongPress)
                } else {
                    // No drop target: hand over the centre of the item's dock cell
                    val cellWidth = if (items.isNotEmpty()) positionState.intValue.toFloat() / items.size else 0.0f
                    // For example, a width of 400, 4 items and a start of (10, 50) give (60, 50);
                    // with no items the start offset is used.
                    val dropOffset = Offset(cellWidth / 2.0f + packedStart.x, packedStart.y)
                    moveFunction(source, IntOffset(dropOffset.x.roundToInt(), dropOffset.y.roundToInt()))
                }
            }
        } finally {
            refresh.release(key)
            // If another session has replaced the key, its states are left as they are.
            if (dragState.value === key) {
                indexState.intValue = -1
                floatState.floatValue = 0.0f
                dragState.value = null
            }
        }
    }
}
