package unnamed;

import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;

/** Compose's layout-position modifier (onGloballyPositioned) and a view model's scope under the minified code's name. */
@SuppressWarnings("unchecked")
public final class AppGridContent {
    private AppGridContent() {
    }

    /** onGloballyPositioned(callback): the callback gets the layout's coordinates after each placement. */
    public static ModifierBridge withPlacementCallback(androidx.compose.ui.Modifier modifier, Callback callback) {
        return ModifierBridge.of(OnGloballyPositionedModifierKt.onGloballyPositioned(ModifierBridge.unwrap(modifier), (kotlin.jvm.functions.Function1) callback));
    }

    /** A view model's viewModelScope. */
    public static kotlinx.coroutines.CoroutineScope scopeOf(androidx.lifecycle.ViewModel viewModel) {
        return androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
    }
}
