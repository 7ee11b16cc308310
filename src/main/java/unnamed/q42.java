package unnamed;

import androidx.compose.foundation.layout.SpacerKt;

/** Compose's Spacer under its minified holder, called as (composer, modifier). */
public final class q42 {
    private q42() {
    }

    public static void f(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        SpacerKt.Spacer(ModifierBridge.unwrap(modifier), composer, 0);
    }
}
