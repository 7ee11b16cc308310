package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Passes fling events on to a parent and provides the coroutine scope set up for nested scrolling.
 */
class NestedScrollDispatcher {

    var a: he1? = null

    var b: he1? = null

    var d: CoroutineScope? = null

    var c: () -> CoroutineScope? = { d }

    /**
     * Sends a fling to the parent of [a], or to [b] when [a] has none; 0 when neither exists.
     */
    suspend fun a(available: Long, retire: Long): mt2 = if (a?.Q0() == null) {
        mt2(b?.l0(available, retire)?.a ?: 0L)
    } else {
        mt2(a?.Q0()?.l0(available, retire)?.a ?: 0L)
    }

    /**
     * Sends a fling to the parent of [a]; 0 when there is none.
     */
    suspend fun b(available: Long): mt2 = mt2(a?.Q0()?.i0(available)?.a ?: 0L)

    fun c(): CoroutineScope = c.invoke() ?: throw IllegalStateException("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
}
