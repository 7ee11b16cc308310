package unnamed;

import androidx.compose.ui.text.font.FontWeight;

/** Compose's FontWeight under its minified holder: g SemiBold. */
public final class ai0 {
    public static final FontWeight g = FontWeight.Companion.getSemiBold();

    private ai0() {
    }
}
