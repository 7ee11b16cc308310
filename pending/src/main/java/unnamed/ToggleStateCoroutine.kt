/*
 * Runs one of two short suspending toggle tasks as a hand-driven state machine. The first
 * constructor sets up a task that animates an Animatable to 1.0f or 0.0f with a spring and then
 * calls a finish callback. The second sets up a task that emits an interaction built from the
 * current press into an interaction source and then clears the press state. h casts its arguments,
 * builds a fresh copy through u and starts it with w. w keeps label and heldValue across its
 * single suspension, so a resumed call skips the setup and goes straight to the finishing step.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend-lambda state machine for two toggle tasks; [variant] selects the task and
 * [label] is the resume point.
 */
class ToggleStateCoroutine : fi2, ij0 {
    /**
     * 0 means not started and 1 means after the single suspending call. Any other value returns
     * null.
     */
    var label = 0
    /**
     * Variant 0 selects the animation task and any other value selects the press task; u and w
     * both branch on it.
     */
    val variant: Int
    /**
     * Holds the SpringSpec for variant 0 and the ad1 press state for variant 1, and is cast back
     * to one of these in u and w.
     */
    val stateHolder: Any?
    val toggleValue: Boolean
    /**
     * Holds the ti0 finish callback for variant 0, or the nullable MutableInteractionSource for
     * variant 1.
     */
    val actionSetter: Any?
    var heldValue: Any? = null

    constructor(
        animatable: Animatable<Float, AnimationVector1D>,
        toggleValue: Boolean,
        animationSpec: SpringSpec<Any?>,
        onFinished: ti0,
        completion: fy<Any?>
    ) : super(2, completion) {
        variant = 0
        // The Animatable is kept in heldValue, and u reads it back from there when it builds a
        // copy.
        heldValue = animatable
        this.toggleValue = toggleValue
        stateHolder = animationSpec
        actionSetter = onFinished
    }

    constructor(
        pressState: ad1,
        toggleValue: Boolean,
        interactionSource: MutableInteractionSource?,
        completion: fy<Any?>
    ) : super(2, completion) {
        // heldValue stays null in this variant until w stores the press state just before
        // suspending.
        variant = 1
        stateHolder = pressState
        this.toggleValue = toggleValue
        actionSetter = interactionSource
    }

    override fun h(scope: Any?, completion: Any?): Any? {
        val coroutineScope = scope as CoroutineScope
        val continuation = completion as fy<Any?>
        // The scope goes into u's unused value slot. The copy runs instead of this instance, so
        // each invocation starts with label 0.
        return (u(continuation, coroutineScope) as ToggleStateCoroutine).w(Unit)
    }

    override fun u(completion: fy<Any?>, value: Any?): fy<Any?> {
        val action = actionSetter
        val holder = stateHolder
        return when (variant) {
            0 -> {
                val animatable = heldValue as Animatable<Float, AnimationVector1D>
                val animationSpec = holder as SpringSpec<Any?>
                val onFinished = action as ti0
                ToggleStateCoroutine(animatable, toggleValue, animationSpec, onFinished, completion)
            }
            else -> ToggleStateCoroutine(holder as ad1, toggleValue, action as MutableInteractionSource?, completion)
        }
    }

    override fun w(result: Any?): Any? {
        val unit = Unit
        val action = actionSetter
        val toggled = toggleValue
        val suspended = COROUTINE_SUSPENDED
        val holder = stateHolder
        when (variant) {
            0 -> {
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        pb0.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // After a resume, result carries the outcome of ua.b. A failure is rethrown
                    // here, and onFinished is then skipped.
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val animatable = heldValue as Animatable<Float, AnimationVector1D>
                    // true animates to 1.0f and false to 0.0f.
                    val targetValue = if (toggled) 1.0f else 0.0f
                    val animationSpec = holder as SpringSpec<Any?>
                    // label is set before the call so that a later resume lands in the step 1
                    // branch.
                    label = 1
                    // onFinished runs only after this call completes, whether directly or after a
                    // resume.
                    if (ua.b(animatable, targetValue, animationSpec, null, null, this, 12) === suspended) {
                        return suspended
                    }
                }
                (action as ti0).a()
                return unit
            }
            else -> {
                var state = holder as ad1
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        pb0.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume the press state is read back from heldValue, where it was saved
                    // just before suspending.
                    state = heldValue as ad1
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // With no press in the state, the task ends without emitting anything and
                    // without clearing the state.
                    val press = state.value as su1? ?: return unit
                    val interactionSource = action as MutableInteractionSource?
                    val interaction: mv0 = if (toggled) tu1(press) else ru1(press)
                    // true emits tu1 and false emits ru1. A null interactionSource skips emission,
                    // but the state is still cleared.
                    if (interactionSource != null) {
                        heldValue = state
                        label = 1
                        if (interactionSource.a(interaction, this) === suspended) {
                            return suspended
                        }
                    }
                }
                // The press state is cleared after the emission completes, or at once when
                // interactionSource is null.
                state.value = null
                return unit
            }
        }
    }
}
