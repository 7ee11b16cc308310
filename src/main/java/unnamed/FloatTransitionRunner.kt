package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

// Float animation bodies: animate a controller to [cap] with the given spec, either
// directly or through a holder, or hand a TransitionStep to the frame clock on every
// frame for as long as the scope stays active.
class FloatTransitionRunner(
    private val cap: Float
) : suspend (CoroutineScope) -> Unit {

    private var target: TransitionTarget? = null

    /** The frame loop of [target] (SwitchFunction kind 22 launches it). */
    constructor(target: TransitionTarget, completion: Continuation<*>?) : this(0f) {
        this.target = target
    }

    override suspend fun invoke(scope: CoroutineScope) = runScope(scope, target!!)

    suspend fun runController(controller: Animatable<Float, AnimationVector1D>, spec: SpringSpec<Float>) {
        controller.animateTo(cap, spec)
    }

    suspend fun runHolder(holder: AnimationHolder, spec: SpringSpec<Float>) {
        @Suppress("UNCHECKED_CAST")
        (holder.controller as Animatable<Float, AnimationVector1D>).animateTo(cap, spec)
    }

    suspend fun runScope(scope: CoroutineScope, target: TransitionTarget) {
        // Scale is read once, so later changes to it are not seen while looping.
        val scale = scope.coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f
        // Ends only when the scope is no longer active. Each pass waits for exactly one frame.
        while (scope.isActive) {
            withFrameNanos(
                TransitionStep(target, scale)
            )
        }
    }
}

/** Holds the animatable runHolder animates. */
interface AnimationHolder {
    val controller: Any?
}

/** One frame of a TransitionTarget: the frame time, divided by the duration scale, is its play time. */
class TransitionStep(private val target: TransitionTarget, private val scale: Float) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) = target.onFrame((frameTimeNanos / scale).toLong())
}
