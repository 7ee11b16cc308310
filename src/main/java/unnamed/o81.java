package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/** Compose's Arrangement and RectangleShape under their minified holder: g Top, g0 RectangleShape. */
public final class o81 {
    public static final Arrangement.Vertical g = Arrangement.INSTANCE.getTop();

    /** RectangleShape. */
    public static final androidx.compose.ui.graphics.Shape g0 = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();

    private o81() {
    }
}
