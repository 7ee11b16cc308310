/*
 * Emits the current time once per whole epoch minute and passes each value to time's h.
 * awaitInvalidation emits true, waits since milliseconds, then emits false. invoke dereferences
 * time with !!, so time must be set through the secondary constructor first.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.FlowCollector

class MinuteTicker(
    private val since: Long,
) : SuspendFunction2 {
    private var time: xm1? = null

    /** Kind 1: the smartspace card's ticker, which sets [time] at each whole minute. */
    constructor(time: xm1, completion: Any?, kind: Int) : this(0L) {
        this.time = time
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // The collection runs until it is cancelled, because emitPeriodically never returns.
        val tick: suspend CoroutineScope.() -> Unit = { flow { emitPeriodically() }.collect { time!!.h(it) } }
        return (tick as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
    }

    suspend fun FlowCollector<Boolean>.awaitInvalidation() {
        emit(true)
        delay(since)
        emit(false)
    }

    suspend fun FlowCollector<Long>.emitPeriodically() {
        while (true) {
            val time = System.currentTimeMillis()
            emit(time)

            // This waits until the next whole minute: at time 125_000, the remainder is 5_000, so
            // the delay is 55_000 ms.
            val delayMillis = 60_000L - time.rem(60_000L)

            delay(delayMillis)
        }
    }
}
