@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.abs

/**
 * One gesture on the whole home surface (DragGestureHandler runs it for each gesture, with the
 * touch slop of the moment). A vertical drag up (when [swipeUpEnabled]) drags the drawer sheet:
 * each step's delta goes to the drag callback ([dragState]) and the release velocity to the settle
 * callback ([settleState]). A drag down (when [swipeDownEnabled]) runs [onSwipeDown] (the
 * notification shade). A drag to the left runs the left-swipe action ([leftSwipeState]). A tap
 * followed by a second one within the double-tap timeout (when [doubleTapEnabled]) runs the
 * double-tap action ([doubleTapState]). A drag that a home item's drag holds ([state] has an owner)
 * is left alone. The callbacks are read from their states when used, so new ones take effect
 * without restarting the pointer input. A block with the pointer scope as receiver; the last
 * constructor value is the call's completion slot.
 */
class FlingGestureHandler(
    private val state: DragState,
    private val touchSlop: Float,
    private val swipeDownEnabled: Boolean,
    private val swipeUpEnabled: Boolean,
    private val doubleTapEnabled: Boolean,
    private val onSwipeDown: Function0<*>,
    private val dragState: MutableStateHolder,
    private val settleState: MutableStateHolder,
    private val leftSwipeState: MutableStateHolder,
    private val doubleTapState: MutableStateHolder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (AwaitPointerEventScope, Continuation<*>) -> Any? {
    private val gesture: suspend AwaitPointerEventScope.() -> Unit = { run() }

    override fun invoke(scope: AwaitPointerEventScope, completion: Continuation<*>): Any? =
        gesture.startCoroutineUninterceptedOrReturn(scope, completion as Continuation<Unit>)

    private suspend fun AwaitPointerEventScope.run() {
        val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
        val tracker = VelocityTracker()
        tracker.addPointerInputChange(down)
        var totalX = 0f
        var totalY = 0f
        // 0 undecided, 1 drawer drag, 2 swipe down, 3 left swipe, 4 not ours
        var mode = 0
        var last: PointerInputChange = down
        while (true) {
            val event = awaitPointerEvent(PointerEventPass.Initial)
            val change = event.changes.firstOrNull { it.id == down.id } ?: break
            last = change
            tracker.addPointerInputChange(change)
            val delta = change.positionChange()
            totalX += delta.x
            totalY += delta.y
            if (mode == 0 && (abs(totalX) > touchSlop || abs(totalY) > touchSlop)) {
                mode = when {
                    // A home item's drag holds the gesture.
                    state.owner != null -> 4
                    abs(totalY) >= abs(totalX) && totalY < 0 && swipeUpEnabled -> 1
                    abs(totalY) >= abs(totalX) && totalY > 0 && swipeDownEnabled -> 2
                    abs(totalX) > abs(totalY) && totalX < 0 -> 3
                    else -> 4
                }
                if (mode == 1) {
                    (dragState.value as Function1<Any?, Any?>).invoke(totalY)
                }
            } else if (mode == 1) {
                (dragState.value as Function1<Any?, Any?>).invoke(delta.y)
            }
            if (mode in 1..3) change.consume()
            if (!change.pressed) break
        }
        when (mode) {
            0 -> if (doubleTapEnabled && !last.pressed) awaitSecondTap(last)
            1 -> (settleState.value as Function1<Any?, Any?>).invoke(tracker.calculateVelocity().y)
            2 -> onSwipeDown.invoke()
            3 -> (leftSwipeState.value as Function0<Any?>).invoke()
        }
    }

    /**
     * After a tap released at [up] (one nothing below consumed): a second press within the
     * double-tap timeout that is released again runs the double-tap action.
     */
    private suspend fun AwaitPointerEventScope.awaitSecondTap(up: PointerInputChange) {
        // The release's main pass: a child that took the tap has consumed it by then.
        val release = awaitPointerEvent(PointerEventPass.Main).changes.firstOrNull { it.id == up.id }
        if (release == null || release.isConsumed) return
        withTimeoutOrNull(viewConfiguration.doubleTapTimeoutMillis) {
            var next = awaitFirstDown()
            while (next.uptimeMillis - release.uptimeMillis < viewConfiguration.doubleTapMinTimeMillis) {
                next = awaitFirstDown()
            }
            next
        } ?: return
        if (waitForUpOrCancellation() != null) {
            (doubleTapState.value as Function0<Any?>).invoke()
        }
    }
}
