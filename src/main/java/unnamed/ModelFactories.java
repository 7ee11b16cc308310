/*
 * Routes ViewModel creation for an activity through its dependency graph. activityFactory pairs
 * the activity, seen as a ComponentSource, with a fallback factory in a GraphModelFactory. Its
 * create looks the requested class up in the component's provider map and falls back to the
 * delegate on a miss. wrap adapts a plain ViewModelProvider.Factory to ModelFactory.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.Map;

/**
 * An activity's default ViewModel factory: view models that the dependency graph builds come from
 * the activity's component; every other class goes to the activity's own default factory.
 */
public final class ModelFactories {
    private ModelFactories() {
    }

    /**
     * The activity must implement ComponentSource, or this cast throws ClassCastException.
     */
    public static ModelFactory activityFactory(ComponentActivity activity, ModelFactory delegate) {
        return new GraphModelFactory((ComponentSource) activity, delegate);
    }

    /** A ModelFactory handing every request to a plain ViewModelProvider.Factory. */
    public static ModelFactory wrap(ViewModelProvider.Factory factory) {
        return new ModelFactory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
                return factory.create(modelClass, extras);
            }

            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return factory.create(modelClass);
            }
        };
    }

    static final class GraphModelFactory implements ModelFactory {
        final ComponentSource source;
        final ModelFactory delegate;

        GraphModelFactory(ComponentSource source, ModelFactory delegate) {
            this.source = source;
            this.delegate = delegate;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
            // The component is fetched again on every request. A non-ComponentLookup component, or
            // a map with no entry for exactly this class, sends the request to the delegate.
            Object component = source.getComponent();
            if (component instanceof ComponentLookup) {
                Map<Class<?>, Provider> providers = ((ComponentLookup) component).viewModelProviders();
                Provider provider = providers.get(modelClass);
                if (provider != null) {
                    // cast throws ClassCastException if the provider returns an object of another
                    // type.
                    return modelClass.cast(provider.get());
                }
            }
            return delegate.create(modelClass, extras);
        }
    }
}
