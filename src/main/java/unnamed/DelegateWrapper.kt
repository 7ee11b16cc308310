package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * One class whose behaviour depends on type; each constructor fixes type and the matching
 * delegate, and every method casts delegate to the class it expects, so calling a method meant for
 * another type fails with a cast error. In the build: the drawer's search (its delegate the drawer's
 * AppState); the other types wait in the piece pending/src/main/java/unnamed/DelegateWrapper.2.kt.
 */
open class DelegateWrapper {
    val type: Int
    var delegate: Any? = null

    constructor(type: Int, delegate: Any?) {
        this.type = type
        this.delegate = delegate
    }

    fun search(query: String?, continuation: Continuation<Any?>): Any? {
        val frame = if (continuation is SearchFrame && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            continuation
        } else {
            SearchFrame(this, continuation)
        }
        var result = frame.result
        when (frame.label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                val trimmed = (query as String).trim()
                // A blank query, after trimming, returns empty results with no best match and
                // starts no search.
                if (trimmed.isBlank()) {
                    val empty = emptyList<Any?>()
                    return SearchResults(null, empty, empty, empty)
                }
                val task = SearchQueryTask(this, trimmed, null, 1)
                frame.label = 1
                result = NodeUtils.coroutineScope(task as Function2<*, *, *>, frame)
                if (result === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }

            1 -> ResultUtils.throwOnFailure(result)

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        val items = result as List<*>
        val bestMatches = ArrayList<Any?>()
        for (item in items) {
            if (item is CalculationResult) {
                bestMatches.add(item)
            }
        }
        // Only the first calculator answer is kept; any others are dropped.
        val best = bestMatches.firstOrNull() as CalculationResult?
        val appMatches = ArrayList<Any?>()
        for (item in items) {
            if (item is AppMatch) {
                appMatches.add(item)
            }
        }
        val apps = ArrayList<Any?>(appMatches.size)
        for (match in appMatches) {
            // App results hold the matched item itself, while shortcuts and actions keep their
            // match objects.
            apps.add((match as AppMatch).item)
        }
        val shortcuts = ArrayList<Any?>()
        for (item in items) {
            if (item is ShortcutMatch) {
                shortcuts.add(item)
            }
        }
        val actions = ArrayList<Any?>()
        for (item in items) {
            if (item is ActionMatch) {
                actions.add(item)
            }
        }
        return SearchResults(best, apps, shortcuts, actions)
    }
}
