package unnamed;

import androidx.compose.foundation.layout.SpacerKt;

/** Compose's Spacer (f, called as (composer, modifier)) and lifecycle's viewModel() (y) under their minified holder. */
public final class q42 {
    private q42() {
    }

    /** viewModel(modelClass, owner, key = null, factory, extras): the owner's view model of that class. */
    public static androidx.lifecycle.ViewModel y(kotlin.reflect.KClass modelClass, androidx.lifecycle.ViewModelStoreOwner owner,
            androidx.lifecycle.ViewModelProvider.Factory factory, androidx.lifecycle.viewmodel.CreationExtras extras, androidx.compose.runtime.Composer composer) {
        return androidx.lifecycle.viewmodel.compose.ViewModelKt.viewModel(modelClass, owner, null, factory, extras, composer, 0, 0);
    }

    public static void f(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        SpacerKt.Spacer(ModifierBridge.unwrap(modifier), composer, 0);
    }
}
