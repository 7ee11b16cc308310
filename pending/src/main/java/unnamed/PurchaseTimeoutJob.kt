/*
 * Waits for a press and then for its release within the account's time limit. If the limit passes
 * first, the callback's onTimeout runs in a separate coroutine with the shared state, while the
 * release is still awaited and consumed.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PurchaseTimeoutJob(
    private val scope: CoroutineScope,
    private val callback: ActionHandler
) {
    suspend fun invoke(account: ClientScope) {
        val mutex = AppGridContent.mutableState(false)
        val timeoutMillis = account.settings().timeoutMillis()
        val t = Fetcher.awaitPress(account, false, 1) as FrameSnapshot

        // Only press kinds 1 and 3 are handled
        if (t.kind != 1 && t.kind != 3) return

        try {
            try {
                account.withTimeLimit(timeoutMillis) { Fetcher.awaitRelease(this, StartMode.Initial) }
            } catch (ex: TimeLimitException) {
                scope.launch {
                    callback.onTimeout(mutex)
                }
                val release = Fetcher.awaitRelease(account, StartMode.Initial)
                release?.consume()
            }
        } catch (th: Throwable) {
            mutex.replaceValue(null, false)
            throw th
        }

        mutex.replaceValue(null, false)
    }
}
