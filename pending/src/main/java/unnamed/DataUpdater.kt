/*
 * Applies transform.h to holder.d between scope.e() and scope.b(null), and throws instead once
 * initializer.d is set. When dw0.v of the result and holder.d is false, the result goes to flow.k
 * and then into holder.d, which is returned.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class DataUpdater(
    val scope: md1,
    val initializer: px1,
    val holder: tx1,
    val flow: y10,
) {
    suspend fun updateData(transform: i7): Any? {
        scope.e()
        try {
            if (initializer.d) {
                throw IllegalStateException(
                    "InitializerApi.updateData should not be called after " + "initialization is complete.",
                )
            } else {
                val latestState: Any? = holder.d
                val resolved: Any? = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    transform.h(latestState, continuation)
                }
                if (!dw0.v(resolved, holder.d)) {
                    flow.k(resolved, false)
                    holder.d = resolved
                }
                return holder.d
            }
        } finally {
            // This runs on every exit, including the exception when initializer.d is set or
            // transform fails.
            scope.b(null)
        }
    }
}
