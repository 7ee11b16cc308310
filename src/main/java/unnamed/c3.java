package unnamed;

import androidx.compose.ui.Alignment;

/** Compose's Alignment.Companion under its minified holder: f TopCenter, o CenterVertically. */
public final class c3 {
    public static final Alignment f = Alignments.topCenter;
    public static final sk o = new sk(Alignment.Companion.getCenterVertically());

    private c3() {
    }
}
