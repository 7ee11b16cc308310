/*
 * Keeps one process-wide CompositionRegistry and reads a view's composition parent from its tag.
 * It returns null when the tag is missing or holds another type.
 */
package unnamed;

import android.view.View;

import org.evreto.launcher.R;

public abstract class ViewCompositionHolder {
    public static final CompositionRegistry compositionRegistry;

    static {
        long[] emptyGroup = ScatterDefaults.EMPTY_GROUP;
        compositionRegistry = new CompositionRegistry();
    }

    public static final CompositionParent getCompositionContext(View view) {
        Object tag = view.getTag(R.id.androidx_compose_ui_view_composition_context);
        if (tag instanceof CompositionParent) {
            return (CompositionParent) tag;
        }
        return null;
    }
}
