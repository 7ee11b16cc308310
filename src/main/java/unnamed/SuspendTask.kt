package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The suspend bodies ReorderDockHandler launches on the home view model's scope: kind 3 stores the
 * dock's new order (the apps given first, then the stored keys not among them).
 */
class SuspendTask(
    @JvmField val owner: Any?, @JvmField val value: Any?, @JvmField val completion: Continuation<*>?, @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        check(kind == 3) { "SuspendTask kind $kind has no body in the build" }
        val viewModel = owner as HomeViewModel
        val order = (value as List<*>).map { if (it is AppItem) it.key else it as String }.distinct()
        viewModel.settings.editPreferences { prefs ->
            val rest = SettingsRepository.readDockFavorites(prefs).filter { it !in order }
            prefs[SettingsKeys.dockFavorites] = (order + rest).joinToString("\n")
        }
    }
}
