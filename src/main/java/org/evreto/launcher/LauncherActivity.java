package org.evreto.launcher;

import android.os.Bundle;

import androidx.core.splashscreen.SplashScreen;

import unnamed.ActivityComponentHolder;
import unnamed.ActivityContent;
import unnamed.ActivityDecor;
import unnamed.BaseActivity;
import unnamed.ComponentSource;
import unnamed.ComposableBlock;
import unnamed.ContextAvailableListener;
import unnamed.LauncherContent;
import unnamed.ModelFactories;
import unnamed.ModelFactory;
import unnamed.SavedStateHolder;

/**
 * The home screen (MAIN/HOME): applies the splash theme, then shows the launcher's root
 * composition. It reaches the dependency graph through its component, as the other activities do.
 */
public final class LauncherActivity extends BaseActivity implements ComponentSource {
    public static final int STABILITY = 0;
    public volatile ActivityComponentHolder componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public LauncherActivity() {
        addContextListener(new ContextAvailableListener(this, 1));
    }

    @Override
    public final Object getComponent() {
        return componentManager().getComponent();
    }

    @Override
    public final ModelFactory getDefaultModelFactory() {
        return ModelFactories.activityFactory(this, (ModelFactory) defaultFactory.getValue());
    }

    // Lazily creates the component holder, double-checked under the lock.
    public final ActivityComponentHolder componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return componentManager;
    }

    public final void baseOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        componentManager().attachSavedState();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The splash screen library resolves the splash attributes and switches to the
        // post-splash theme; it must run before the window is made in onCreate.
        SplashScreen.Companion.installSplashScreen(this);
        baseOnCreate(savedInstanceState);
        ActivityDecor.apply(this);
        ActivityContent.set(this, new ComposableBlock(-1440437185, new LauncherContent(this, 0), true));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHolder savedStateHolder = componentManager().savedStateHolder;
        if (savedStateHolder != null) {
            savedStateHolder.extras = null;
        }
    }
}
