/*
 * Bridges this code's ModifierBridge to Compose pointerInput. Each overload unwraps the modifier,
 * applies pointerInput keyed by one key, two keys or an array of keys, and wraps the result again.
 * As with Compose pointerInput, a changed key restarts the handler.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;

public abstract class PointerInputModifiers {

    /**
     * Empty PointerEvent with no changes, held as a shared constant.
     */
    public static final PointerEvent DEFAULT_KEY = new PointerEvent(kotlin.collections.CollectionsKt.emptyList(), null);

    public static final ModifierBridge pointerInput(androidx.compose.ui.Modifier modifier, Object key, PointerInputEventHandler handler) {
        return ModifierBridge.of(SuspendingPointerInputFilterKt.pointerInput(ModifierBridge.unwrap(modifier), key, handler));
    }

    public static final ModifierBridge pointerInput(androidx.compose.ui.Modifier modifier, Object key1, Object key2, PointerInputEventHandler handler) {
        return ModifierBridge.of(SuspendingPointerInputFilterKt.pointerInput(ModifierBridge.unwrap(modifier), key1, key2, handler));
    }

    /**
     * The array of keys is passed unchanged, and Compose compares its elements to decide whether
     * to restart.
     */
    public static final ModifierBridge pointerInputArray(androidx.compose.ui.Modifier modifier, Object[] keys, PointerInputEventHandler handler) {
        return ModifierBridge.of(SuspendingPointerInputFilterKt.pointerInput(ModifierBridge.unwrap(modifier), keys, handler));
    }
}
