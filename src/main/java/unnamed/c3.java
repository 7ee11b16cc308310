package unnamed;

import androidx.compose.ui.Alignment;

/** Compose's vertical alignments under their minified holder: o CenterVertically, n Top; P the slot reuse policy. */
public final class c3 {
    public static final sk o = new sk(Alignment.Companion.getCenterVertically());
    public static final sk n = new sk(Alignment.Companion.getTop());
    /** SubcomposeLayoutState's default slot reuse policy: no slot kept for reuse. */
    public static final androidx.compose.ui.layout.SubcomposeSlotReusePolicy P = androidx.compose.ui.layout.SubcomposeLayoutKt.SubcomposeSlotReusePolicy(0);

    private c3() {
    }
}
