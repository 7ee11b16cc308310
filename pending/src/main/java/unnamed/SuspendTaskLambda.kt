package unnamed

import kotlinx.coroutines.CoroutineScope

/** Suspending block that runs the task of [flow]; both kinds do the same work. */
internal class SuspendTaskLambda(val flow: SuspendTask, private val kind: Int) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope is unused; the task runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> flow.run()
            else -> flow.run()
        }
    }
}
