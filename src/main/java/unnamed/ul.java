package unnamed;

import androidx.compose.foundation.layout.BoxKt;

/** Box (BoxKt) under its minified holder: a the empty Box. */
public final class ul {
    private ul() {
    }

    public static void a(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        BoxKt.Box(ModifierBridge.unwrap(modifier), composer, changed);
    }
}
