package unnamed

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlin.coroutines.Continuation

/**
 * The suspend bodies launched on the home view model's scope: kind 2 (ActionDispatcher's) pins a
 * shortcut (WidgetRefreshLambda kind 0) and, once pinned, puts it on home (HomeViewModel.insertItem);
 * kind 3 (ReorderDockHandler's) stores the dock's new order through SwitchFunction kind 13 (the apps
 * given first, then the stored keys not among them).
 */
class SuspendTask(
    @JvmField val owner: Any?, @JvmField val value: Any?, completion: Continuation<*>?, @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        check(kind == 2 || kind == 3) { "SuspendTask kind $kind has no body in the build" }
        val viewModel = owner as HomeViewModel
        if (kind == 2) {
            pinToHome(scope, viewModel.context, viewModel.settings, viewModel.repository, value as Command)
            return
        }
        val order = (value as List<*>).map { if (it is AppItem) it.key else it as String }
        @Suppress("UNCHECKED_CAST")
        viewModel.settings.editPreferences(SwitchFunction(13, ArrayList(order), viewModel.settings) as (MutablePreferences) -> Unit)
    }

    companion object {
        /** Pins [command] (WidgetRefreshLambda kind 0) and, once pinned, puts it on home (HomeViewModel.insertItem). */
        suspend fun pinToHome(scope: CoroutineScope, context: Context, settings: SettingsRepository, repository: HomeRepository, command: Command) {
            @Suppress("UNCHECKED_CAST")
            val pin = WidgetRefreshLambda(context, command, null, 0) as suspend (CoroutineScope) -> Any?
            if (pin(scope) == true) HomeViewModel.insertItem(settings, repository, command.packageName, command.shortcutId, command.serial)
        }

        /**
         * Reports the packages of a LauncherApps event: each name goes out on the source's
         * packageEvents (HomeViewModel drops their cached shortcuts), and the app list the
         * listener's callback flow ([scope]) produces is read again. That list is read whole, so
         * whether the packages are being replaced changes nothing here.
         */
        @JvmStatic
        fun refreshKeys(state: CoroutineScopeHolder, scope: CoroutineScope, names: Array<String>, replacing: Boolean) {
            for (name in names) state.packageEvents.tryEmit(name)
            @Suppress("UNCHECKED_CAST")
            (scope as SendChannel<Unit>).trySend(Unit)
        }
    }
}
