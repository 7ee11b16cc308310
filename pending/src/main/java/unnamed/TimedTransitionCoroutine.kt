/*
 * Calls the owner's dispatcher delay with delayMillis as the second argument, or as the first when
 * inverted, and zero for the other.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class TimedTransitionCoroutine(
    private val inverted: Boolean,
    private val owner: DelayedDispatchJob,
    private val delayMillis: Long
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val dispatcher = owner.kind
        if (!inverted) {
            dispatcher.delay(0L, delayMillis)
        } else {
            dispatcher.delay(delayMillis, 0L)
        }
    }
}
