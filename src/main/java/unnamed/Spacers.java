package unnamed;

/** Compose's Spacer under the name the minified code gives it. */
public final class Spacers {
    private Spacers() {
    }

    public static void f(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(modifier, composer, 0);
    }
}
