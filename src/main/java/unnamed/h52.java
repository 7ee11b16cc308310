package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Compose's Updater under its minified name; {@link NodeUpdates} carries it. */
public final class h52 {
    private h52() {
    }

    /** Updater.set. */
    public static void o(Function2 setter, androidx.compose.runtime.Composer composer, Object value) {
        NodeUpdates.set(setter, composer, value);
    }

    /** Updater.reconcile. */
    public static void n(androidx.compose.runtime.Composer composer, Function1 update) {
        NodeUpdates.apply(composer, update);
    }
}
