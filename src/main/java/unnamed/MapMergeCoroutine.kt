/*
 * Looks up each source entry by name on the IO dispatcher, one entry after another, and merges the
 * best match per name into the root's results map. A failed lookup counts as no results, but
 * cancellation still propagates. MapMergeCoroutine adapts this to a coroutine body, copying its
 * items into an ArrayList.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

internal suspend fun mergeEntries(items: ArrayList<SourceEntry>, root: MergeRoot) {
    val matches = LinkedHashMap<String, ResultItem?>(Maps.capacityFor(CompatHelpers.sizeOrDefault(items, 10)).coerceAtLeast(16))
    items.forEach { entry ->
        val list = try {
            withContext<List<ResultItem>>(
                Dispatchers.IO, ContinuationWorker(entry.name, root.source, 3, null) as suspend CoroutineScope.() -> List<ResultItem>,
            )
        } catch (e: CancellationException) {
            // Rethrown so that a cancelled caller is not treated as an empty lookup.
            throw e
        } catch (e: Throwable) {
            emptyList()
        }
        // A case-insensitive name match wins; otherwise a lone result is taken, so ["Bob"] for
        // "ann" gives "Bob", while ["Bob","Cy"] gives null.
        val match = list.firstOrNull { it.name.equals(entry.name, ignoreCase = true) }
            ?: list.takeIf { it.size == 1 }?.get(0)
        matches[entry.name] = match
    }
    // A new map is assigned, and later entries overwrite existing keys.
    root.results.value = LinkedHashMap(root.results.value).apply { putAll(matches) }
}

/** The lookup ContactsPermissionLoader launches: [mergeEntries] of its people on the host. */
class MapMergeCoroutine(
    private val items: List<*>, private val root: PermissionHost, completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val merge: suspend (ArrayList<SourceEntry>, MergeRoot) -> Unit = ::mergeEntries
        return (merge as Function3<Any?, Any?, Continuation<Unit>, Any?>).invoke(ArrayList(items), root, completion)
    }
}
