/*
 * Static helper returning a view's state description through View.getStateDescription.
 */
package unnamed;

import android.view.View;

public abstract class ViewStateDescriptionHelper {
    public static final CharSequence getStateDescription(View view) {
        return view.getStateDescription();
    }
}
