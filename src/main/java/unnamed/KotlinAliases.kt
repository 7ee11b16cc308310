package unnamed

import kotlinx.coroutines.CoroutineScope

/** kotlinx's CoroutineScope under its minified name (Java files name the real type). */
typealias mz = CoroutineScope
