/*
 * Combines several flows into one array of their latest values. Each clause gets a coroutine that
 * feeds an indexed channel. internalHandler sees the array once every slot is filled, at most once
 * per drained batch of queued items.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

suspend fun CoroutineScope.SelectJoin(
    clauses: Array<ListFlow<*>>,
    internalHandler: suspend (Source, Array<Any?>) -> Unit,
    source: Source
) {

    if (clauses.isEmpty()) return
    val state: Array<Any?> = Array(clauses.size) { ComposableLambdas.D }
    val itemChannel: Channel<Rear> = Channel(clauses.size)
    val counterDown = AtomicInteger(clauses.size)

    for (k in clauses.indices) {
        launch {
            HomeOptionsCoroutine(clauses, k, counterDown, itemChannel)
        }
    }

    val array = ByteArray(clauses.size)
    var remainingUndefined = clauses.size
    // Marks the slots that already got a value in the current batch
    var epoch: Byte = 1
    while (true) {

        // A null result means the channel was closed, which ends the join.
        var probe = itemChannel.receiveCatching().getOrNull() ?: break

        while (true) {
            val current = probe.index
            if (state[current] === ComposableLambdas.D) {
                remainingUndefined--
            }

            state[current] = probe.value
            // A repeated slot within one batch keeps its newer value and ends the batch, so queued
            // indexes 0,1,0 give one handler call.
            if (array[current] == epoch) {
                break
            }
            array[current] = epoch

            probe = itemChannel.tryReceive().getOrNull() ?: break
        }

        if (remainingUndefined == 0) {
            internalHandler(source, state)
        }

        epoch++
    }
}
