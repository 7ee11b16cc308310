@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitHorizontalTouchSlopOrCancellation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChange
import kotlin.coroutines.Continuation
import kotlin.math.abs
import kotlin.math.sign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The parts GestureHandler constructs, written from it: its state 0 is a person tile's sideways
 * swipe (the tile's offset an Animatable, its width and its dismiss action in two states), its state
 * 1 the tile's tap (the press kept in a state and told to the interaction source, the click in a
 * state).
 */

/** Kind 1: one gesture of foundation's horizontal drag detector (awaitEachGesture's block). */
class DragGestureLambda(
    private val onDragStart: Any, private val onDrag: Any, private val onDragEnd: Any, private val onDragCancel: Any,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    private val body: suspend AwaitPointerEventScope.() -> Unit = {
        val drag = onDrag as (PointerInputChange, Float) -> Any?
        val down = awaitFirstDown(requireUnconsumed = false)
        var overSlop = 0f
        val start = awaitHorizontalTouchSlopOrCancellation(down.id) { change, over ->
            change.consume()
            overSlop = over
        }
        if (start != null) {
            (onDragStart as (Offset) -> Any?).invoke(start.position)
            drag(start, overSlop)
            val ended = horizontalDrag(start.id) {
                drag(it, it.positionChange().x)
                it.consume()
            }
            ((if (ended) onDragEnd else onDragCancel) as () -> Any?).invoke()
        }
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (body as (AwaitPointerEventScope, Continuation<Unit>) -> Any?).invoke(scope as AwaitPointerEventScope, continuation as Continuation<Unit>)
}

/** Kind 20: a drag step moves the offset by the step. */
class AnimationScopeLambda(private val kind: Int, private val scope: CoroutineScope, private val offset: Animatable<Float, AnimationVector1D>) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(change: Any?, delta: Any?): Any {
        scope.launch { offset.snapTo(offset.value + (delta as Float)) }
        return kotlin.Unit
    }
}

/**
 * Kind 3: the release. Past half the width the tile slides out, its dismiss action (the state's
 * Function0) runs and the tile comes back; short of it the tile slides back.
 */
class ScopedAnimationLambda(
    private val scope: CoroutineScope, private val offset: Animatable<Float, AnimationVector1D>, private val width: MutableStateHolder,
    private val onDismiss: MutableStateHolder, private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        val size = (width.value as Number).toFloat()
        scope.launch {
            if (abs(offset.value) > size / 2) {
                offset.animateTo(sign(offset.value) * size)
                (onDismiss.value as () -> Any?).invoke()
                offset.snapTo(0f)
            } else {
                offset.animateTo(0f)
            }
        }
        return kotlin.Unit
    }
}

/** The press scope the tap detector makes over the pointer scope (foundation's internal PressGestureScopeImpl). */
class ScopeReference(@JvmField val scope: PointerInputScope)

/**
 * Kind 11: foundation's tap detector with onPress and onTap (coroutineScope's block); the real
 * detector makes its own press scope.
 */
class GestureCoroutineLambda(
    private val pointerScope: PointerInputScope, private val onPress: Any, private val onTap: Callback,
    private val pressScope: ScopeReference, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    private val body: suspend CoroutineScope.() -> Unit = {
        pointerScope.detectTapGestures(onPress = onPress as suspend PressGestureScope.(Offset) -> Unit, onTap = { onTap.invoke(it) })
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (body as (CoroutineScope, Continuation<Unit>) -> Any?).invoke(scope as CoroutineScope, continuation as Continuation<Unit>)
}
