package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class MinuteTicker(
    private val since: Long,
) {
    suspend fun FlowCollector<Boolean>.awaitInvalidation() {
        emit(true)
        delay(since)
        emit(false)
    }

    suspend fun FlowCollector<Long>.emitPeriodically() {
        while (true) {
            val time = System.currentTimeMillis()
            emit(time)

            // Waits to the next whole minute: 12,345 ms into a minute gives 47,655 ms, never zero.
            val delayMillis = 60_000L - time.rem(60_000L)

            delay(delayMillis)
        }
    }
}
