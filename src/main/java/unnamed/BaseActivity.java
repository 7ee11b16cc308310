package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Base of the launcher's activities: the real ComponentActivity, whose default ViewModel factory
 * each activity supplies through getDefaultModelFactory() (usually over defaultFactory, the one
 * ComponentActivity itself would give).
 */
public abstract class BaseActivity extends ComponentActivity {
    public final Lazy<ModelFactory> defaultFactory =
            LazyKt.lazy(() -> ModelFactories.wrap(super.getDefaultViewModelProviderFactory()));

    public final void addContextListener(OnContextAvailableListener listener) {
        addOnContextAvailableListener(listener);
    }

    public abstract ModelFactory getDefaultModelFactory();

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return getDefaultModelFactory();
    }
}
