/*
 * Holds Compose alignment constants as static fields, fetched once at class load, so other code
 * reads them under these field names.
 */
package unnamed;

import androidx.compose.ui.Alignment;

/** Compose's Alignment.Companion under the name the minified code gives it. */
public final class Alignments {
    public static final Alignment topStart = Alignment.Companion.getTopStart();
    public static final Alignment topCenter = Alignment.Companion.getTopCenter();
    public static final Alignment bottomCenter = Alignment.Companion.getBottomCenter();
    public static final Alignment.Horizontal start = Alignment.Companion.getStart();
    public static final Alignment center = Alignment.Companion.getCenter();
    public static final Alignment.Vertical OBJECT = Alignment.Companion.getCenterVertically();
    /**
     * Despite its name, this holds the horizontal centre; OBJECT and centerVertically hold the
     * same vertical centre.
     */
    public static final Alignment.Horizontal CENTER_VERTICAL = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
    /**
     * p and o alias start and centerVertically, so they must stay below those fields: static
     * fields initialise in order.
     */
    public static final Alignment.Horizontal p = start;
    public static final Alignment.Vertical o = centerVertically;

    private Alignments() {
    }
}
