package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * The creation extras an activity's component takes its saved state from; set in onCreate,
 * cleared in onDestroy.
 */
public final class SavedStateHolder {
    public CreationExtras extras;

    public SavedStateHolder(CreationExtras extras) {
        this.extras = extras;
    }
}
