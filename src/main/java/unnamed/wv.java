package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function2;

/**
 * CompositionLocalProvider (a one value, b several) and the view model factory of a store owner
 * (u) under their minified holder.
 */
public final class wv {
    private wv() {
    }

    /** The owner's own default factory; null for an owner without one (viewModel() then takes its own default). */
    /** AnimatedContent(targetState, modifier, label, content). */
    public static void f(int targetState, androidx.compose.ui.Modifier modifier, Object transitionSpec, String label, Object content,
            androidx.compose.runtime.Composer composer, int changed) {
        OnboardingCalls.pages(targetState, modifier, label, content, composer);
    }

    public static ViewModelProvider.Factory u(ViewModelStoreOwner owner, androidx.compose.runtime.Composer composer) {
        return owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory() : null;
    }

    @SuppressWarnings("unchecked")
    public static void a(ProvidedValue<?> value, Function2 content, androidx.compose.runtime.Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }

    @SuppressWarnings("unchecked")
    public static void b(ProvidedValue<?>[] values, Function2 content, androidx.compose.runtime.Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(values, content, composer, changed);
    }
}
