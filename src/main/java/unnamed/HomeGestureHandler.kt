@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * The home screen's gestures, on the whole home surface. A vertical drag up (when swipe up is on)
 * drags the drawer sheet: each step's delta goes to the drag callback (swipeLeftState) and the
 * release velocity to the settle callback (swipeRightState). A drag down (when swipe down is on)
 * runs the launcher action (the notification shade). A drag to the left runs the left-swipe
 * action. A double tap (when enabled) runs the double-tap action. A drag that a home item's drag
 * holds (the launcher view model's DragState has an owner) is left alone. The callbacks are read
 * from their states when used, so new ones take effect without restarting the handler.
 */
class HomeGestureHandler(
    @JvmField val launcherViewModel: LauncherViewModel,
    @JvmField val swipeDownEnabled: Boolean,
    @JvmField val swipeUpEnabled: Boolean,
    @JvmField val doubleTapEnabled: Boolean,
    @JvmField val onLauncherAction: Lambda0,
    @JvmField val swipeLeftState: MutableStateValue,
    @JvmField val swipeRightState: MutableStateValue,
    @JvmField val leftSwipeState: MutableStateValue,
    @JvmField val doubleTapState: MutableStateValue,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        coroutineScope {
            // Started undispatched, so both detectors are listening before the first event arrives.
            if (doubleTapEnabled) {
                launch(start = CoroutineStart.UNDISPATCHED) {
                    detectTapGestures(onDoubleTap = { (doubleTapState.value as Function0<Any?>).invoke() })
                }
            }
            launch(start = CoroutineStart.UNDISPATCHED) { drags() }
        }
    }

    private suspend fun PointerInputScope.drags() {
        val slop = viewConfiguration.touchSlop
        awaitEachGesture {
            val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
            val tracker = VelocityTracker()
            tracker.addPointerInputChange(down)
            var totalX = 0f
            var totalY = 0f
            // 0 undecided, 1 drawer drag, 2 swipe down, 3 left swipe, 4 not ours
            var mode = 0
            while (true) {
                val event = awaitPointerEvent(PointerEventPass.Initial)
                val change = event.changes.firstOrNull { it.id == down.id } ?: break
                tracker.addPointerInputChange(change)
                val delta = change.positionChange()
                totalX += delta.x
                totalY += delta.y
                if (mode == 0 && (abs(totalX) > slop || abs(totalY) > slop)) {
                    mode = when {
                        // A home item's drag holds the gesture.
                        launcherViewModel.dragState.owner != null -> 4
                        abs(totalY) >= abs(totalX) && totalY < 0 && swipeUpEnabled -> 1
                        abs(totalY) >= abs(totalX) && totalY > 0 && swipeDownEnabled -> 2
                        abs(totalX) > abs(totalY) && totalX < 0 -> 3
                        else -> 4
                    }
                    if (mode == 1) {
                        (swipeLeftState.value as Function1<Any?, Any?>).invoke(totalY)
                    }
                } else if (mode == 1) {
                    (swipeLeftState.value as Function1<Any?, Any?>).invoke(delta.y)
                }
                if (mode in 1..3) change.consume()
                if (!change.pressed) break
            }
            when (mode) {
                1 -> (swipeRightState.value as Function1<Any?, Any?>).invoke(tracker.calculateVelocity().y)
                2 -> onLauncherAction.invoke()
                3 -> (leftSwipeState.value as Function0<Any?>).invoke()
            }
        }
    }
}
