package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/** Compose's Arrangement under the name the minified code gives it. */
public final class Arrangements {
    public static final Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Vertical g = top;
    public static final Arrangement.Horizontal e = start;

    private Arrangements() {
    }
}
