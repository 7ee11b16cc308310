package unnamed;

import android.app.Application;

import androidx.activity.ComponentActivity;

/**
 * An activity's component: made once per activity, it reaches the application's dependency graph,
 * and keeps the creation extras the activity's view models take their saved state from.
 */
public final class ActivityComponentHolder {
    public final ComponentActivity activity;
    public SavedStateHolder savedStateHolder;
    private volatile Object component;
    private final Object lock = new Object();

    public ActivityComponentHolder(ComponentActivity activity) {
        this.activity = activity;
    }

    public Object getComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    private Object createComponent() {
        Application application = activity.getApplication();
        if (!(application instanceof ComponentSource)) {
            throw new IllegalStateException("The activity's application holds no dependency graph: "
                    + (application == null ? null : application.getClass()));
        }
        return ((ComponentSource) application).getComponent();
    }

    /** Called from onCreate: the first time, takes the activity's default creation extras. */
    public void attachSavedState() {
        if (savedStateHolder == null) {
            savedStateHolder = new SavedStateHolder(null);
        }
        if (savedStateHolder.extras == null) {
            savedStateHolder.extras = activity.getDefaultViewModelCreationExtras();
        }
    }
}
