package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel

/** Holds refreshKeys, through which PackageChangeListener reports each package event. */
class SuspendTask {
    companion object {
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
