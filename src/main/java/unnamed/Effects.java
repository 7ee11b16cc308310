package unnamed;

import androidx.compose.runtime.EffectsKt;

import kotlin.jvm.functions.Function2;

/** Compose's effects (EffectsKt) under the name the minified code gives them. */
public final class Effects {
    private Effects() {
    }

    /** LaunchedEffect(key1, key2, block): runs block in the composition's scope, again when a key changes. */
    @SuppressWarnings("unchecked")
    public static void launched(Object key1, Object key2, Function2 block, androidx.compose.runtime.Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }
}
