package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

// A piece of DelayedDispatchJob (src/main/java/unnamed/DelayedDispatchJob.kt): the constructor of
// kind 3 and the bodies and copies of kinds 0, 2 and 3, moved here whole. These kinds serve owners
// (ja's d.b, the Animatable ua.b with the spec c52.d, ki2's channel f with is1 and cz1) that no
// first-commit file shows and nothing in the build constructs them. They go back into
// DelayedDispatchJob as they compile.

    /**
     * Builds the ki2 variant, which is kind 3.
     */
    constructor(delayMillis: Long, target: ki2, completion: fy?) : this(target, delayMillis, completion, 3)

    // u's branches
    /**
     * Keeps the same kind and target but resets label to 0.
     */
    override fun u(completion: fy, value: Any?): fy {
        return when (kind) {
            0 -> DelayedDispatchJob(target as ja, delayMillis, completion, 0)
            1 -> DelayedDispatchJob(target as je, delayMillis, completion, 1)
            2 -> DelayedDispatchJob(target as Animatable<Float, AnimationVector1D>, delayMillis, completion, 2)
            else -> DelayedDispatchJob(delayMillis, target as ki2, completion)
        }
    }

    // w's branches
            0 -> {
                if (label != 0) {
                    if (label == 1) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        pb0.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val handler = (target as ja).d
                    // Set before the call so a resumption lands in the label 1 branch. This also
                    // applies to kinds 1 and 2.
                    label = 1
                    if (handler.b(delayMillis, this) === coroutineState) {
                        return coroutineState
                    }
                }
                return Unit
            }
            2 -> {
                if (label != 0) {
                    if (label == 1) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        pb0.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val receiver = target as Animatable<Float, AnimationVector1D>
                    val value = dh1(delayMillis)
                    val spec = c52.d
                    label = 1
                    if (ua.b(receiver, value, spec, null, null, this, 12) === coroutineState) {
                        return coroutineState
                    }
                }
                return Unit
            }
            else -> {
                // label is 0 before the first delay, 1 during it, and 2 during the final 8 ms
                // delay.
                val state = label
                // Waits delayMillis in total: first all but the last 8 ms, then the last 8 ms.
                run delays@{
                    if (state != 0) {
                        if (state != 1) {
                            if (state == 2) {
                                ResultUtils.throwOnFailure(result)
                                return@delays
                            }
                            pb0.r("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultUtils.throwOnFailure(result)
                    } else {
                        ResultUtils.throwOnFailure(result)
                        label = 1
                        // For example, delayMillis = 100 waits 92 ms here, then 8 ms below.
                        if (lu.r(delayMillis - 8L, this) === coroutineState) {
                            return coroutineState
                        }
                    }
                    // Set before the second delay so a resumption skips straight to sending the
                    // event.
                    label = 2
                    if (lu.r(8L, this) === coroutineState) {
                        return coroutineState
                    }
                }
                val channel = (target as ki2).f
                // With no channel the job still completes, but nothing is sent.
                if (channel != null) {
                    // The event carries the full delayMillis, not the split parts.
                    val event = is1(delayMillis)
                    channel.i(cz1(event))
                }
                return Unit
            }
