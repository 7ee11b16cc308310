/*
 * Reduces the home grid in one dimension. It first reads the current GridSettings, and when limit
 * is smaller than the stored size it runs PageTrimStep in a database transaction. It then calls
 * editPreferences with an OffsetStep built from limit and 5 for variant 0 or 4 otherwise. Variant
 * 0 treats limit as the column count and any other variant as the row count. Labels 1 to 3 mark
 * the read, the trim and the store, so each resume continues with the next step.
 */
package unnamed

import androidx.room.withTransaction
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import org.evreto.launcher.data.local.LauncherDatabase

class PageTrimCoroutine(
    @JvmField val owner: CollectorHolder,
    @JvmField val limit: Int,
    completion: fy?,
    @JvmField val variant: Int,
) : fi2(2, completion), ij0 {

    @JvmField
    var label = 0

    override fun h(o: Any?, o1: Any?): Any? {
        val scope = o as CoroutineScope?
        val completion = o1 as fy?
        return (u(completion, scope) as PageTrimCoroutine).w(Unit)
    }

    /**
     * Any variant other than 0 becomes 1 in the new instance.
     */
    override fun u(fy1: fy?, o: Any?): fy {
        return PageTrimCoroutine(owner, limit, fy1, if (variant == 0) 0 else 1)
    }

    override fun w(o: Any?): Any? {
        var result = o
        val suspended = COROUTINE_SUSPENDED
        val owner = this.owner
        val limit = this.limit
        val unit = Unit
        run trim@{
            // Resumes at the step stored in label
            when (label) {
                0 -> {
                    ResultUtils.throwOnFailure(result)
                    val settings = owner.settingsRepository.launcherSettings
                    label = 1
                    result = (suspend { settings.first() }).startCoroutineUninterceptedOrReturn(this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                1 -> ResultUtils.throwOnFailure(result)
                2 -> {
                    ResultUtils.throwOnFailure(result)
                    return@trim
                }
                3 -> {
                    ResultUtils.throwOnFailure(result)
                    return unit
                }
                else -> {
                    pb0.r("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            val grid = result as GridSettings
            // Drop what no longer fits before the smaller size is stored
            val shrinks = if (variant == 0) limit < grid.homeColumns else limit < grid.homeRows
            if (shrinks) {
                val repository = owner.pageRepository
                val columns = if (variant == 0) limit else grid.homeColumns
                val rows = if (variant == 0) grid.homeRows else limit
                // Set before the trim even when the trim is skipped. Resuming at label 2 leaves
                // the run block and continues with the store.
                label = 2
                var trimmed: Any?
                if (columns > 0 && rows > 0) {
                    val database: LauncherDatabase = repository.database
                    trimmed = (suspend { database.withTransaction { PageTrimStep(repository, columns, rows, null)() } }).startCoroutineUninterceptedOrReturn(this)
                    if (trimmed !== suspended) {
                        trimmed = unit
                    }
                } else {
                    trimmed = unit
                }
                if (trimmed === suspended) {
                    return suspended
                }
            }
        }

        val settingsRepository = owner.settingsRepository
        // Label 3 resumes in the branch that returns Unit once editPreferences finishes.
        label = 3
        if ((suspend { settingsRepository.editPreferences(OffsetStep(limit, if (variant == 0) 5 else 4)) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
            return suspended
        }
        return unit
    }
}
