package unnamed;

import androidx.compose.ui.Alignment;

/** Compose's Alignment.Companion under its minified holder: e TopStart, f TopCenter, i Center, o CenterVertically, p Start. */
public final class c3 {
    public static final Alignment e = Alignment.Companion.getTopStart();
    public static final Alignment f = Alignments.topCenter;
    public static final Alignment i = Alignment.Companion.getCenter();
    public static final sk o = new sk(Alignment.Companion.getCenterVertically());
    public static final Alignment.Horizontal p = Alignment.Companion.getStart();
    /** n Top, q CenterHorizontally. */
    public static final sk n = new sk(Alignment.Companion.getTop());
    public static final Alignment.Horizontal q = Alignment.Companion.getCenterHorizontally();

    /** SubcomposeLayoutState's default slot reuse policy: no slot kept for reuse. */
    public static final androidx.compose.ui.layout.SubcomposeSlotReusePolicy P = androidx.compose.ui.layout.SubcomposeLayoutKt.SubcomposeSlotReusePolicy(0);

    private c3() {
    }
}
