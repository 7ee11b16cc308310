package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The home layout source of the graph (id 10, built with no arguments): HomeViewModel's
 * `layoutSource`, read there for its `events` (mapped to its source flag) and its `state`, the apps
 * by key that the home state carries as appsById.
 */
class LayoutSource {
    @JvmField val events = MutableSharedFlow<Any?>()
    @JvmField val state = MutableStateFlow<Map<String, AppItem>>(emptyMap())
}
