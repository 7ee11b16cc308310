package unnamed;

import android.content.Context;

/** The module the dependency graph is built over: the application context. */
public final class DependencyModule {
    public final Context context;

    public DependencyModule(Context context) {
        this.context = context;
    }
}
