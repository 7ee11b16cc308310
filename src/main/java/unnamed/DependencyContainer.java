/*
 * Dependency graph that holds its components as lazy values and supplies view-model factories
 * built from them. Each lazy value wraps a DependencyFactory that carries this container and an
 * integer selecting which component to build. The parent module supplies the context passed to
 * view models, and the view-model suppliers pull their other dependencies from the lazy values.
 */
package unnamed;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import java.util.Map;

public final class DependencyContainer implements DependencyScope, ComponentLookup, ComponentResolver, ComponentRegistry {
    public final LazyValue lazyComponent1;
    public final LazyValue lazyComponent10;
    public final LazyValue lazyComponent11;
    public final LazyValue lazyComponent12;
    public final LazyValue lazyComponent13;
    public final LazyValue lazyComponent14;
    public final LazyValue lazyComponent15;
    public final LazyValue lazyComponent16;
    public final LazyValue lazyComponent17;
    public final LazyValue lazyComponent2;
    public final LazyValue lazyComponent3;
    public final LazyValue lazyComponent4;
    public final LazyValue lazyComponent5;
    public final LazyValue lazyComponent6;
    public final LazyValue lazyComponent7;
    public final LazyValue lazyComponent8;
    public final LazyValue lazyComponent9;
    public final DependencyModule parent;
    public final LazyHolder lazyHolder;
    public final DependencyContainer self = this;

    public DependencyContainer(DependencyModule dependencyModule) {
        this.parent = dependencyModule;
        // Factories capture this during construction, and fields assigned later are still null
        // until their lines run, so no lazy value may be read before the constructor finishes.
        this.lazyComponent2 = LazyFactory.lazy(new DependencyFactory(this, 2));
        // The holder is created before its lazy value, and the value is then assigned exactly
        // once.
        this.lazyHolder = new LazyHolder();
        this.lazyComponent1 = LazyFactory.lazy(new DependencyFactory(this, 1));
        LazyHolder lazyHolder = this.lazyHolder;
        LazyValue lazy = LazyFactory.lazy(new DependencyFactory(this, 0));
        // A holder that already has a value is an error, so the slot can be filled only once.
        if (lazyHolder.value != null) {
            throw new IllegalStateException();
        }
        lazyHolder.value = lazy;
        this.lazyComponent5 = LazyFactory.lazy(new DependencyFactory(this, 5));
        this.lazyComponent4 = LazyFactory.lazy(new DependencyFactory(this, 4));
        this.lazyComponent6 = LazyFactory.lazy(new DependencyFactory(this, 6));
        this.lazyComponent7 = LazyFactory.lazy(new DependencyFactory(this, 7));
        this.lazyComponent3 = LazyFactory.lazy(new DependencyFactory(this, 3));
        this.lazyComponent9 = LazyFactory.lazy(new DependencyFactory(this, 9));
        this.lazyComponent8 = LazyFactory.lazy(new DependencyFactory(this, 8));
        this.lazyComponent10 = LazyFactory.lazy(new DependencyFactory(this, 10));
        this.lazyComponent11 = LazyFactory.lazy(new DependencyFactory(this, 11));
        this.lazyComponent12 = LazyFactory.lazy(new DependencyFactory(this, 12));
        this.lazyComponent13 = LazyFactory.lazy(new DependencyFactory(this, 13));
        this.lazyComponent14 = LazyFactory.lazy(new DependencyFactory(this, 14));
        this.lazyComponent15 = LazyFactory.lazy(new DependencyFactory(this, 15));
        this.lazyComponent16 = LazyFactory.lazy(new DependencyFactory(this, 16));
        this.lazyComponent17 = LazyFactory.lazy(new DependencyFactory(this, 17));
    }

    /**
     * The view models this graph builds, by class; each entry builds a new one from the graph's
     * objects.
     */
    @Override
    public Map<Class<?>, Provider> viewModelProviders() {
        // Map.of returns an unmodifiable map and rejects duplicate keys, so each view-model class
        // may appear only once. The map is rebuilt on every call, and each supplier builds a new
        // view model that reads its dependencies through get on the lazy values. HomeViewModel is
        // the only one that also receives the container itself.
        return Map.of(HomeViewModel.class, () -> new HomeViewModel(parent.context,
                (SettingsRepository) lazyComponent4.get(), (LauncherController) lazyComponent3.get(),
                (EntryRepository) lazyComponent8.get(), (LayoutSource) lazyComponent10.get(), this),
                AppState.class, () -> new AppState(parent.context, (SettingsRepository) lazyComponent4.get(),
                (LauncherController) lazyComponent3.get(), (EntryRepository) lazyComponent8.get()),
                BackupViewModel.class, () -> new BackupViewModel(parent.context, (WidgetLayoutBuilder) lazyComponent11.get(),
                (LauncherController) lazyComponent3.get(), (DataStore<Preferences>) lazyComponent5.get()),
                CollectorHolder.class, () -> new CollectorHolder((SettingsRepository) lazyComponent4.get(),
                (EntryRepository) lazyComponent8.get()),
                WidgetPickerModel.class, () -> new WidgetPickerModel(parent.context,
                (WeatherLocationProvider) lazyComponent15.get(), (CalendarRepository) lazyComponent14.get()),
                PermissionHost.class, () -> new PermissionHost(parent.context, (SettingsRepository) lazyComponent4.get(),
                (LauncherController) lazyComponent3.get()));
    }
}
