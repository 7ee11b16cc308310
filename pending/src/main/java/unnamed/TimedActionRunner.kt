/*
 * Hands drag and task blocks to their runners and runs an item's callback under a 1500 ms timeout.
 */
package unnamed

import kotlinx.coroutines.withTimeout

suspend fun AnimatorCore.runDrag(target: Any?, block: suspend (AnimatorCore, Any?) -> Unit) {
    updateTarget(target)
    runLatest({ dragInputs() }) { inputs -> block(this@runDrag, inputs) }
}

suspend fun TaskRunner.executeTask(key: TaskKey, block: suspend (Any?) -> Any?): Any? =
    execute(key, block)

suspend fun AppItem.runWithTimeout(operation: Callback, dismiss: DismissAction) {
    try {
        withTimeout(1500) {
            operation()
        }
    } finally {
        // This sits in finally, so the item is marked consumed even after a timeout or failure,
        // unless dismiss is PreventUserInput.
        if (dismiss != DismissAction.PreventUserInput) {
            markConsumed()
        }
    }
}
