/*
 * Serialises index lookups over a loaded SearchState. Each public method takes the shared lock,
 * reloads the state from producer and counts matches against the key set from keyProvider. It then
 * clamps the requested index to that count and either fetches on the IO dispatcher or publishes to
 * sink. The lock is released in finally, so a throw from any step still frees it.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BoundedSearch(
    val producer: Loader,
    val keyProvider: Loader,
    val options: suspend (Int) -> Unit,
    val listener: Publisher,
    val sink: Publisher
) {

    /**
     * Held for the whole of each public method, including its IO work.
     */
    val semaphore = AsyncLock()

    suspend fun computeLimit(index: Int): Int {
        semaphore.acquire()
        try {

            val lastState = producer.load() as SearchState

            val count = countMatches(lastState)
            if (count >= 50) {
                return -1
            }
            // The index may equal count here. For example, count 7 and index 9 give 7, while the
            // anchor below stays within 0..6.
            val calculatedLimit = index.coerceIn(0, count)

            val target = calculatedLimit
            val anchor = lastState.position.coerceIn(0, count - 1)

            withContext(Dispatchers.IO) {
                RetryingFetch(this@BoundedSearch, target, anchor, lastState)(this)
            }

            return calculatedLimit
        } finally {
            semaphore.release(null)

        }
    }

    suspend fun countMatches(state: SearchState): Int {
        val keys = keyProvider.load() as Set<*>
        return computePageCount(keys as Set<Int>, state.key)
    }

    suspend fun pickIndex(index: Int, flag: Boolean): Int? {
        semaphore.acquire()
        try {

            val state = producer.load() as SearchState

            val count = countMatches(state)

            if (count <= 1 || index < 0 || index >= count) {
                return null
            }

            // The picked index is capped one below the last slot. With count 5, index 4 becomes 3,
            // while index 2 stays 2.
            val limit = count - 2
            val pickIndex = if(index <= limit) index else limit
            val anchor = state.position.coerceIn(0, count - 1)

            return withContext(Dispatchers.IO) {
                PickFetch(this@BoundedSearch, index, flag, anchor, pickIndex, state)()
            } as Int?
        } finally {
            semaphore.release(null)

        }
    }

    suspend fun publishRange(index: Int) {
        semaphore.acquire()
        try {

            val state = producer.load() as SearchState

            val count = countMatches(state)

            val limit = index.coerceIn(0, count - 1)
            sink.publish(limit, state.key)
        } finally {
            semaphore.release(null)

        }
    }

}
