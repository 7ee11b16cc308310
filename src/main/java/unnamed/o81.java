package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/** Compose's Arrangement under its minified holder: g Top. */
public final class o81 {
    public static final Arrangement.Vertical g = Arrangement.INSTANCE.getTop();

    private o81() {
    }
}
