package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/** Compose's Arrangement and RectangleShape under their minified holder: g Top, g0 RectangleShape; r a temperature rounded for display. */
public final class o81 {
    public static final Arrangement.Vertical g = Arrangement.INSTANCE.getTop();
    /** e Start, f End, h Center (the onboarding pages' rows and columns). */
    public static final Arrangement.Horizontal e = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Horizontal f = Arrangement.INSTANCE.getEnd();
    public static final Arrangement.HorizontalOrVertical h = Arrangement.INSTANCE.getCenter();

    public static String r(double value) {
        return String.valueOf(Math.round(value));
    }

    /** RectangleShape. */
    public static final androidx.compose.ui.graphics.Shape g0 = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();

    private o81() {
    }
}
