package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * kind selects the behaviour and the expected type of target: 0 uses ja, 1 uses je, 2 uses ua, and
 * anything else uses ki2. Kind 1 (ActionRunner kind 4's) removes the drawer folder whose id is
 * delayMillis from the stored folders (SwitchFunction kind 11 with HomeItemsQuery case 10); kinds 0,
 * 2 and 3 are in the piece DelayedDispatchJob.2.kt.
 */
class DelayedDispatchJob(
    val target: Any?,
    val delayMillis: Long,
    completion: fy?,
    val kind: Int,
) : fi2(2, completion), ij0 {
    var label = 0

    override fun h(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        return (u(p2 as fy, scope) as DelayedDispatchJob).w(Unit)
    }

    /**
     * Keeps the same kind and target but resets label to 0.
     */
    override fun u(completion: fy, value: Any?): fy {
        // Kinds 0, 2 and 3 are in the piece DelayedDispatchJob.2.kt.
        return DelayedDispatchJob(target as AppState, delayMillis, completion, 1)
    }

    override fun w(result: Any?): Any? {
        val coroutineState = COROUTINE_SUSPENDED
        // Kind 1 (kinds 0, 2 and 3 are in the piece DelayedDispatchJob.2.kt).
        if (label != 0) {
            if (label == 1) {
                ResultUtils.throwOnFailure(result)
            } else {
                pb0.r("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        } else {
            ResultUtils.throwOnFailure(result)
            val holder = (target as AppState).settings
            label = 1
            val request = HomeItemsQuery(delayMillis, 10)
            val edit = SwitchFunction(11, holder, request) as (androidx.datastore.preferences.core.MutablePreferences) -> Unit
            if ((suspend { holder.editPreferences(edit) }).startCoroutineUninterceptedOrReturn(this) === coroutineState) {
                return coroutineState
            }
        }
        return Unit
    }
}
