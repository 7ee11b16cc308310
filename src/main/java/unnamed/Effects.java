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

    /** BackHandler(enabled, onBack) (defaults: bit 0 leaves enabled at its default, true). */
    public static void backHandler(boolean enabled, kotlin.jvm.functions.Function0 onBack, androidx.compose.runtime.Composer composer,
            int changed, int defaults) {
        androidx.activity.compose.BackHandlerKt.BackHandler(enabled, onBack, composer, changed, defaults);
    }

    /** AndroidView(factory, modifier, update): the view factory makes, updated on each pass. */
    @SuppressWarnings("unchecked")
    public static void androidView(kotlin.jvm.functions.Function1 factory, androidx.compose.ui.Modifier modifier,
            kotlin.jvm.functions.Function1 update, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.ui.viewinterop.AndroidView_androidKt.AndroidView(factory, ModifierBridge.unwrap(modifier), update, composer,
                changed, 0);
    }
}
