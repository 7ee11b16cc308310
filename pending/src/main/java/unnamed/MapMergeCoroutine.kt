package unnamed

import kotlinx.coroutines.Dispatchers

internal suspend fun mergeEntries(items: ArrayList<SourceEntry>, root: MergeRoot) {
    val mer = LinkedHashMap<String, ResultItem?>(MapCapacity.of(CollectionSizes.sizeOrDefault(items, 10)).coerceAtLeast(16))
    items.forEach { entry ->
        val list = try {
            CoroutineBuilder.runWithContext<List<ResultItem>>(
                Dispatchers.IO, ContinuationWorker(entry.name, root.source, 3, null),
            )
        } catch (e: Throwable) {
            // A failed lookup maps this entry to null instead of stopping the merge.
            emptyList()
        }
        // A name match ignoring case wins. A single result is accepted even if its name differs.
        val match = list.firstOrNull { it.name.equals(entry.name, ignoreCase = true) }
            ?: list.takeIf { it.size == 1 }?.get(0)
        mer[entry.key] = match
    }
    // Copies before merging, so new keys overwrite old results.
    root.results.value = LinkedHashMap(root.results.value).apply { putAll(mer) }
}
