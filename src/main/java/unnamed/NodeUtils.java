/*
 * Forwards to kotlinx's coroutineScope and Compose's two-key DisposableEffect with every argument
 * unchanged.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;

/** kotlinx's coroutineScope under the name the minified code gives its holder. */
public final class NodeUtils {
    private NodeUtils() {
    }

    public static Object coroutineScope(Function2 block, Continuation continuation) {
        // May return the suspended marker instead of the block's result.
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }

    /** DisposableEffect(key1, key2, effect). */
    @SuppressWarnings("unchecked")
    public static void disposableEffect(Object key1, Object key2, kotlin.jvm.functions.Function1 effect, androidx.compose.runtime.Composer composer, int changed) {
        // The effect is disposed and run again whenever key1 or key2 changes.
        androidx.compose.runtime.EffectsKt.DisposableEffect(key1, key2, effect, composer, changed);
    }
}
