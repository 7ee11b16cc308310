package unnamed

import android.content.BroadcastReceiver
import android.content.ComponentCallbacks
import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

/*
 * Launcher names ActionRunner's kinds take that no file holds, written from ActionRunner's casts.
 */

/** A result whose text kind 2 copies. */
class TextResult(@JvmField val text: String)

/** A list state as kind 11 reads it: its items. */
class AppListState(@JvmField val items: List<*>)

/** The configuration callbacks kind 13 unregisters from the context. */
interface ConfigListener : ComponentCallbacks

/** A source registered on a context (kind 22 unregisters its observer and receiver). */
class DeviceStateScope(@JvmField val context: Context)

/** The broadcast receiver kind 22 unregisters. */
abstract class ReceiverHolder : BroadcastReceiver()

/** A query handler kind 21 submits to. */
interface QueryHandler {
    fun submit(query: String)
}

/** A selected item: its key and index (the default kind hands the index on). */
class FlagState(@JvmField val key: Long?, @JvmField val index: Int?)

/** Kind 15's animation: snaps [controller] to 0. */
class AnimationStep(@JvmField val controller: Animatable<Float, AnimationVector1D>, completion: Any?, @JvmField val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.snapTo(0.0f)
    }
}
