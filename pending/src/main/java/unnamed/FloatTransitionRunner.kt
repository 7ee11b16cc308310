package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

// Float animation bodies: animate a controller to [cap] with the given spec, either
// directly or through a holder, or hand a TransitionStep to the frame clock on every
// frame for as long as the scope stays active.
private class FloatTransitionRunner(
    private val cap: Float
) {

    suspend fun runController(controller: AnimationController, spec: ImageEffectSpec) {
        controller.animate(cap, spec)
    }

    suspend fun runHolder(holder: AnimationHolder, spec: ImageEffectSpec) {
        (holder.controller as AnimationController).animate(cap, spec)
    }

    suspend fun runScope(scope: CoroutineScope, target: TransitionTarget) {
        // Scale is read once, so later changes to it are not seen while looping.
        val scale = readScale(scope.coroutineContext)
        // Ends only when the scope is no longer active. Each pass waits for exactly one frame.
        while (scope.isActive) {
            frameClockOf(coroutineContext).awaitFrame(
                TransitionStep(target, scale)
            )
        }
    }
}
