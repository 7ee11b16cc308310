/*
 * Chooses its suspend body by variant: the (du0, h) constructor sets 0, which hands holder's e as
 * x3 to source.h; the no-argument constructor sets 1, which works on the receiver and a start time
 * passed as value.
 */
package unnamed

import android.os.SystemClock

class TimedRequest private constructor(
    private val variant: Int,
    private val holder: Any?,
    private val source: Any?
) {

    constructor(holder: du0, source: h) : this(0, holder, source)

    constructor() : this(1, null, null)

    suspend operator fun invoke(receiver: Any?, value: Any?) {
        when (variant) {
            0 -> {
                val x3 = (holder as du0).e as x3
                (source as h).h(x3)
            }
            else -> {
                val j = receiver as re0
                val startedAt = (value as Number).toLong()
                // Time left of the eight-second window that began at startedAt.
                val timeoutMs = 8000L + startedAt - SystemClock.elapsedRealtime()
                // Example: startedAt 10000 at time 15000 leaves 3000 ms for DelayedEmission; a
                // zero start or a spent window gives vc0(false).
                val deferredResult: qe0 = if (startedAt != 0L && timeoutMs > 0L) {
                    pr1(4, DelayedEmission(timeoutMs, null))
                } else {
                    vc0(false)
                }
                if (j is eo2) {
                    throw j.d
                }
                deferredResult.d(j)
            }
        }
    }
}
