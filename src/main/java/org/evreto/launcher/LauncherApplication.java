package org.evreto.launcher;

import android.app.Application;

import unnamed.ComponentSource;
import unnamed.DependencyModule;

/**
 * The application: holds the app's dependency graph, a DependencyContainer over the application
 * context, made once for the process on first use. Activities reach it through their components.
 */
public final class LauncherApplication extends Application implements ComponentSource {
    /** The graph's class; named here rather than imported while it waits in pending/ for DependencyFactory. */
    static final String GRAPH_CLASS = "unnamed.DependencyContainer";

    private volatile Object component;
    private final Object componentLock = new Object();

    @Override
    public final Object getComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createGraph(new DependencyModule(this));
                }
            }
        }
        return component;
    }

    private static Object createGraph(DependencyModule module) {
        try {
            return Class.forName(GRAPH_CLASS).getConstructor(DependencyModule.class).newInstance(module);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build the dependency graph " + GRAPH_CLASS, e);
        }
    }
}
