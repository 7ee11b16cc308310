package unnamed

import java.util.HashSet
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.max

class RetryingFetch private constructor(
    private val variant: Int,
    private val target: Any?,
    private val argument: Any?,
    private val offset: Int,
    private val selected: Int
) {

    constructor(settings: LayoutSettings, selected: Int, offset: Int, action: ViewModelAction) :
        this(1, settings, action, offset, selected)

    constructor(offset: Int, item: AppItem, viewModel: HomeViewModel) :
        this(0, viewModel, item, offset, 0)

    suspend operator fun invoke(scope: mz) {
        // Variant 0 comes from the AppItem constructor and variant 1 from the LayoutSettings
        // constructor.
        when (variant) {
            0 -> {
                val re = argument as AppItem
                val hq = target as HomeViewModel
                val l = hq.settings
                val m = re.packageName()
                val e = hq.library.items
                // Package names from every library item are passed to the settings update with
                // this item's package.
                val items = yu.H(e) as Iterable<AppItem>
                val names = HashSet<String>()
                for (other in items) {
                    names.add(other.packageName())
                }
                suspendCoroutineUninterceptedOrReturn<Any?> {
                    l.update(it, SettingsUpdate(l, m, names, offset))
                }
                hq.repository.refresh(re)
            }
            else -> {
                val settings = target as LayoutSettings
                // The selection is stored before the limits. A later failure clears the flag for
                // this selection.
                settings.selection.set(selected)
                try {
                    // Slots at or after the selection shift up by one. With selected 2, offset 2
                    // becomes slot 3 and offset 1 stays 1.
                    val slot = if (offset >= selected) offset + 1 else offset
                    // The limit is at least 2. With slotCount 0 and selected 0, it is max(0, 1) +
                    // 1 = 2.
                    val limit = max((argument as ViewModelAction).slotCount, max(1, selected)) + 1
                    settings.limits.put(slot, limit)
                } catch (e: Exception) {
                    // The flag is reset on a best-effort basis; the original failure is rethrown.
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
