package unnamed;

import androidx.compose.ui.graphics.painter.Painter;

/** Material's Icon(painter, contentDescription, modifier, tint) under another minified holder ({@link hr0#b}). */
public final class IconButtons {
    private IconButtons() {
    }

    public static void iconButton(Painter painter, String contentDescription, androidx.compose.ui.Modifier modifier, long tint,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        hr0.b(painter, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
