package org.evreto.launcher;

import android.app.Application;

import unnamed.ComponentSource;
import unnamed.DependencyContainer;
import unnamed.DependencyModule;

/**
 * The application: holds the app's dependency graph, a DependencyContainer over the application
 * context, made once for the process on first use. Activities reach it through their components.
 */
public final class LauncherApplication extends Application implements ComponentSource {
    private volatile Object component;
    private final Object componentLock = new Object();

    @Override
    public final Object getComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new DependencyContainer(new DependencyModule(this));
                }
            }
        }
        return component;
    }
}
