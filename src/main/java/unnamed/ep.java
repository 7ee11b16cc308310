package unnamed;

import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/** Compose's painterResource under its minified holder. */
public final class ep {
    private ep() {
    }

    public static Painter N(int id, androidx.compose.runtime.Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }
}
