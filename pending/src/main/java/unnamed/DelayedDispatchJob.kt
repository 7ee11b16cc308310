package unnamed

/**
 * kind selects the behaviour and the expected type of target: 0 uses ja, 1 uses je, 2 uses ua, and
 * anything else uses ki2.
 */
class DelayedDispatchJob(
    val target: Any?,
    val delayMillis: Long,
    completion: fy?,
    val kind: Int,
) : fi2(2, completion), ij0 {
    var label = 0

    /**
     * Builds the ki2 variant, which is kind 3.
     */
    constructor(delayMillis: Long, target: ki2, completion: fy?) : this(target, delayMillis, completion, 3)

    override fun h(p1: Any?, p2: Any?): Any? {
        val scope = p1 as mz
        return (u(p2 as fy, scope) as DelayedDispatchJob).w(ur2.a)
    }

    /**
     * Keeps the same kind and target but resets label to 0.
     */
    override fun u(completion: fy, value: Any?): fy {
        return when (kind) {
            0 -> DelayedDispatchJob(target as ja, delayMillis, completion, 0)
            1 -> DelayedDispatchJob(target as je, delayMillis, completion, 1)
            2 -> DelayedDispatchJob(target as ua, delayMillis, completion, 2)
            else -> DelayedDispatchJob(delayMillis, target as ki2, completion)
        }
    }

    override fun w(result: Any?): Any? {
        val coroutineState = nz.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                if (label != 0) {
                    if (label == 1) {
                        zv.E(result)
                    } else {
                        pb0.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    zv.E(result)
                    val handler = (target as ja).d
                    // Set before the call so a resumption lands in the label 1 branch. This also
                    // applies to kinds 1 and 2.
                    label = 1
                    if (handler.b(delayMillis, this) === coroutineState) {
                        return coroutineState
                    }
                }
                return ur2.a
            }
            1 -> {
                if (label != 0) {
                    if (label == 1) {
                        zv.E(result)
                    } else {
                        pb0.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    zv.E(result)
                    val holder = (target as je).d
                    label = 1
                    val request = d6(delayMillis, 10)
                    if (holder.d(this, dl1(11, holder, request)) === coroutineState) {
                        return coroutineState
                    }
                }
                return ur2.a
            }
            2 -> {
                if (label != 0) {
                    if (label == 1) {
                        zv.E(result)
                    } else {
                        pb0.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    zv.E(result)
                    val receiver = target as ua
                    val value = dh1(delayMillis)
                    val spec = c52.d
                    label = 1
                    if (ua.b(receiver, value, spec, null, null, this, 12) === coroutineState) {
                        return coroutineState
                    }
                }
                return ur2.a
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
                                zv.E(result)
                                return@delays
                            }
                            pb0.r("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        zv.E(result)
                    } else {
                        zv.E(result)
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
                return ur2.a
            }
        }
    }
}
