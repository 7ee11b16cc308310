/*
 * Runs a writer, drains a task queue and launches a tile update for its next text and delay on the
 * session's context, or marks an action handler active and then suspends until that handler
 * resumes the stored continuation.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun dispatchWriter(v: DataStoreFileWriter): Any? = v()

internal suspend fun dispatchQueue(queue: TaskQueue) {
    queue.drain()

    val pair = TaskQueue.next(queue)
    if (pair != null) {
        val text = pair.first as String
        val delay = (pair.second as Delay).value

        val session = queue.session
        if (session != null) {
            // Empty text or a none delay skips the launch, and a missing pair or session skips it
            // too, but the queue is still marked finished below.
            if (!text.isEmpty() && !Delay.isNone(delay)) {
                val params = TileUpdate(delay, null, session, text)
                CoroutineBuilder.runWithContext<Unit>(
                    session.context,
                    LauncherTaskContinuation(session, params, null, 17),
                )
            }
        }
    }

    queue.finished = true
}

internal suspend fun dispatchAction(handler: ActionHandler) {
    handler.state.active.value = true
    // Suspends until the handler resumes the stored continuation.
    suspendCancellableCoroutine<Unit> { cont ->
        handler.continuation = cont
    }
}
