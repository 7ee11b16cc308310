package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public abstract class PointerInputModifiers {

    /**
     * A snapshot with an empty list and a null second value.
     */
    public static final PointerSnapshot DEFAULT_KEY = new PointerSnapshot(EmptyList.INSTANCE, null);

    /**
     * Each overload fills only the key slots it receives and leaves the others null. The last
     * argument differs per overload.
     */
    public static final LayoutConfig pointerInput(LayoutConfig modifier, Object key, PointerInputEventHandler handler) {
        return modifier.then(new PointerInputElement(key, null, null, handler, 6));
    }

    public static final LayoutConfig pointerInput(LayoutConfig modifier, Object key1, Object key2, PointerInputEventHandler handler) {
        return modifier.then(new PointerInputElement(key1, key2, null, handler, 4));
    }

    /**
     * The array variant passes no single keys, only the array.
     */
    public static final LayoutConfig pointerInputArray(LayoutConfig modifier, Object[] keys, PointerInputEventHandler handler) {
        return modifier.then(new PointerInputElement(null, null, keys, handler, 3));
    }
}
