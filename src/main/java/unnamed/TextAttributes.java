package unnamed;

import androidx.compose.ui.text.font.FontWeight;

/** Compose's FontWeight under another minified holder: h Medium. */
public final class TextAttributes {
    public static final FontWeight h = FontWeight.Companion.getMedium();

    private TextAttributes() {
    }
}
