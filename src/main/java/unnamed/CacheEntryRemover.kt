/*
 * Collects flow values in one of two modes chosen by kind: with kind 0 each String drops matching
 * keys from the holder's cache, and otherwise each pair runs a shortcut filter in a Room
 * transaction.
 */
package unnamed

import androidx.room.withTransaction
import kotlinx.coroutines.flow.FlowCollector

internal class CacheEntryRemover(
    private val holder: HomeViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val s = value as String
                holder.cache.keys.removeIf(KeyMatcher(s, 4)::invoke)
            }
            else -> {
                val pair = value as Pair<*, *>
                val name = pair.first as String
                // Any Number is accepted as the second element and narrowed to Long.
                val longValue = (pair.second as Number).toLong()
                val repo = holder.repository
                val database = repo.database
                database.withTransaction { ShortcutsByPackage(repo, longValue).filterByQuery(name) }
            }
        }
    }
}
