package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Compose's Updater (set, apply) under the name the battery widget gives it; {@link NodeUpdates} carries it. */
public final class Updater {
    private Updater() {
    }

    public static void set(Function2 setter, androidx.compose.runtime.Composer composer, Object value) {
        NodeUpdates.set(setter, composer, value);
    }

    public static void apply(androidx.compose.runtime.Composer composer, Function1 update) {
        NodeUpdates.apply(composer, update);
    }
}
