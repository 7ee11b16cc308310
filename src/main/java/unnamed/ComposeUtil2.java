/*
 * Forwards each call unchanged to NodeUpdates: set passes a node setter and its value on, init
 * passes an update block on, and o and n call set and init under other names.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Compose's Updater (set, reconcile) under another minified name; {@link NodeUpdates} carries it. */
public final class ComposeUtil2 {
    private ComposeUtil2() {
    }

    public static void set(Function2 setter, androidx.compose.runtime.Composer composer, Object value) {
        NodeUpdates.set(setter, composer, value);
    }

    public static void init(androidx.compose.runtime.Composer composer, Function1 update) {
        NodeUpdates.apply(composer, update);
    }

    public static void o(Function2 setter, androidx.compose.runtime.Composer composer, Object value) {
        set(setter, composer, value);
    }

    public static void n(androidx.compose.runtime.Composer composer, Function1 update) {
        init(composer, update);
    }
}
