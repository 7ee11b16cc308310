package unnamed;

/**
 * Compose's stringResource under its minified holder ({@link StringResources} carries it), and
 * androidx.core's view-tree parent lookup.
 */
public final class w42 {
    private w42() {
    }

    public static String v(int id, androidx.compose.runtime.Composer composer) {
        return StringResources.stringResource(id, composer);
    }

    /** The view's parent, or the disjoint parent set for its view tree (ViewTree.getParentOrViewTreeDisjointParent). */
    public static android.view.ViewParent k(android.view.View view) {
        return androidx.core.viewtree.ViewTree.getParentOrViewTreeDisjointParent(view);
    }
}
