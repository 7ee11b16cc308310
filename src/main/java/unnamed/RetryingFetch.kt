package unnamed

import kotlin.math.max
import kotlinx.coroutines.CoroutineScope

/**
 * BoundedSearch.computeLimit's body (variant 1): an empty page at the selected page (the items from
 * there on move one page on), then the home page ([offset], moved on with them when at or after the
 * selection) and the page count are stored; on a failure the empty page goes again.
 */
class RetryingFetch private constructor(
    private val variant: Int,
    private val target: Any?,
    private val argument: Any?,
    private val offset: Int,
    private val selected: Int
) {

    constructor(settings: BoundedSearch, selected: Int, offset: Int, action: SearchState) :
        this(1, settings, action, offset, selected)

    constructor(offset: Int, item: AppItem, viewModel: HomeViewModel) :
        this(0, viewModel, item, offset, 0)

    suspend operator fun invoke(scope: CoroutineScope) {
        // Variant 0 comes from the AppItem constructor and variant 1 from the BoundedSearch
        // constructor.
        when (variant) {
            // Variant 0 waits in the piece RetryingFetch.2.kt (README).
            else -> {
                val settings = target as BoundedSearch
                // The empty page is made before the limits are stored. A later failure takes it
                // away again.
                settings.selection.set(selected)
                try {
                    // Slots at or after the selection shift up by one. With selected 2, offset 2
                    // becomes slot 3 and offset 1 stays 1.
                    val slot = if (offset >= selected) offset + 1 else offset
                    // The limit is at least 2. With slotCount 0 and selected 0, it is max(0, 1) +
                    // 1 = 2.
                    val limit = max((argument as SearchState).slotCount, max(1, selected)) + 1
                    settings.limits.put(slot, limit)
                } catch (e: Exception) {
                    // The page is taken away on a best-effort basis; the original failure is rethrown.
                    try {
                        settings.flags.put(selected, false)
                    } catch (ignored: Throwable) {
                    }
                    throw e
                }
            }
        }
    }
}
