/*
 * Installs a wrapping insets listener on a view, or, when null is passed, restores the listener
 * kept under the animation-callback tag. A view tagged with tag_compat_insets_dispatch is left
 * untouched either way.
 */
package unnamed;

import android.view.View;

import org.evreto.launcher.R;

public abstract class InsetsListenerHelper {
    public static void applyInsetsListener(View view, WindowInsetsListener insetsListener) {
        InsetsDispatchListener dispatchListener = null;
        if (insetsListener != null) {
            dispatchListener = new InsetsDispatchListener(view, insetsListener);
        }

        if (view.getTag(R.id.tag_compat_insets_dispatch) != null) {
            return;
        }
        if (dispatchListener != null) {
            view.setOnApplyWindowInsetsListener(dispatchListener);
            return;
        }
        view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback));
    }
}
