package unnamed;

import androidx.compose.ui.ComposedModifierKt;

/** Compose UI helpers under the name HomeContent gives them. */
public final class UiHelpers {
    private UiHelpers() {
    }

    /** materializeModifier: the modifier with its composed parts built in this composition. */
    public static ModifierBridge materialize(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return ModifierBridge.of(ComposedModifierKt.materializeModifier(composer, ModifierBridge.unwrap(modifier)));
    }
}
