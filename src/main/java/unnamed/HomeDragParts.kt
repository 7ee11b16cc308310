package unnamed

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref

/*
 * The names MapAnimationCoroutine (a home tile's long-press drag) gives real Compose types, and
 * the three suspend and drag blocks it builds.
 */

typealias Feedback = HapticFeedback
typealias LayoutMeasure = PagerState
typealias ObservableValue<T> = MutableState<T>

/**
 * Watches the pressed pointer until the long-press timeout ends it (kind 2, the press watch):
 * sets [released] when it lifts, [moved] when it goes past [slop] from the down position, is lost
 * or taken by another handler, and keeps [position] at its last place inside the slop. A block with
 * the pointer scope as receiver (that scope restricts suspension to itself); [completion] is the
 * call's completion slot.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun PressWatcher(
    moved: Ref.BooleanRef,
    released: Ref.BooleanRef,
    slop: Float,
    position: Ref.LongRef,
    down: PointerInputChange,
    completion: Continuation<*>?,
    kind: Int,
): suspend AwaitPointerEventScope.() -> Unit = watch@{
        while (true) {
            val change = awaitPointerEvent().changes.firstOrNull { it.id == down.id }
            if (change == null || change.isConsumed) {
                moved.element = true
                return@watch
            }
            if (!change.pressed) {
                released.element = true
                return@watch
            }
            if ((change.position - down.position).getDistance() > slop) {
                moved.element = true
                return@watch
            }
            position.element = change.position.packedValue
        }
}

/**
 * One step of a tile's drag, while [token] owns [controller]: the dragged position ([boundsState],
 * in grid pixels) follows the pointer; past [threshold] from the press the drag counts as a move
 * ([loadingState], and the controller's dragging flag); [dragState] holds the cell under the pointer (column to row), clamped to the
 * grid of [columns] by [rows] cells of [cellWidth] by [cellHeight]. With drop targets on ([loop])
 * the controller follows the pointer in window pixels.
 */
class DragHandler(
    private val controller: DragState,
    private val token: Any,
    private val position: Ref.LongRef,
    private val threshold: Float,
    private val loop: Boolean,
    private val cellWidth: Float,
    private val columns: Int,
    private val cellHeight: Float,
    private val rows: Int,
    private val boundsState: ObservableValue<PackedOffset>,
    private val loadingState: ObservableValue<Boolean>,
    private val dragState: ObservableValue<Any?>,
) : (PointerInputChange) -> Unit {
    override fun invoke(change: PointerInputChange) {
        if (!controller.isOwner(token)) return
        val dragged = unpackOffset(boundsState.value.packed) + change.positionChange()
        change.consume()
        boundsState.value = PackedOffset(packOffset(dragged.x, dragged.y))
        if (!loadingState.value && (change.position - unpackOffset(position.element)).getDistance() > threshold) {
            loadingState.value = true
            controller.setDragging(true)
        }
        val column = (dragged.x / cellWidth).toInt().coerceIn(0, columns - 1)
        val row = (dragged.y / cellHeight).toInt().coerceIn(0, rows - 1)
        dragState.value = column to row
        if (loop) {
            controller.setPosition(DragEvent.add(controller.bounds.origin, boundsState.value.packed))
        }
    }
}

/**
 * Moves item [id] to [page], [column], [row] through [transform] (a suspend function of the four
 * taking its continuation last), then clears [positionState] while it still shows this move.
 * [completion] is the call's completion slot (null: the task is launched).
 */
class MoveTask(
    private val transform: Function5<Any?, Any?, Any?, Any?, Any?, Any?>,
    private val id: Long,
    private val page: Int,
    private val column: Int,
    private val row: Int,
    private val positionState: ObservableValue<Any?>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            suspendCoroutineUninterceptedOrReturn<Any?> { transform(id, page, column, row, it) }
        } finally {
            if ((positionState.value as? Pair<*, *>)?.first == id) {
                positionState.value = null
            }
        }
    }
}

/** The haptics and the packed press place of the empty grid's gesture (dragFlingCoroutine). */
typealias Haptics = HapticFeedback
typealias ScrollDelta = androidx.compose.ui.unit.IntOffset

/**
 * Tracks the pressed pointer [down] of the empty grid's gesture (kind 4): sets [moved] when it is
 * lost, taken by another handler or moved past the touch slop, keeps the release time in
 * [releaseTime] when it lifts; done (non-null) either way. A block with the pointer scope as
 * receiver; [completion] is the call's completion slot.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun PositionTrackingCoroutine(
    moved: BooleanHolder, down: PointerInputChange, releaseTime: LongValue, completion: Continuation<*>?, kind: Int,
): suspend AwaitPointerEventScope.() -> Unit = track@{
    while (true) {
        val change = awaitPointerEvent().changes.firstOrNull { it.id == down.id }
        if (change == null || change.isConsumed || (change.position - down.position).getDistance() > viewConfiguration.touchSlop) {
            moved.value = true
            return@track
        }
        if (!change.pressed) {
            releaseTime.value = change.uptimeMillis
            return@track
        }
    }
}
