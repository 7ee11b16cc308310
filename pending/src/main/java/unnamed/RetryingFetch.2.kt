package unnamed

import java.util.HashSet
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * A piece of RetryingFetch (src/main/java/unnamed/RetryingFetch.kt): its variant 0, which nothing
 * constructs, moved here whole. It reads another version's HomeViewModel (`library`, a settings
 * store with `update` and `SettingsUpdate`, a repository with `refresh(AppItem)`), names no file holds.
 */
class RetryingFetch(private val target: Any?, private val argument: Any?, private val offset: Int) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (0) {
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
        }
    }
}
