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

    /** The rename dialog: a field starting from the current label; save, reset and cancel. */
    public static void RenameDialog(String current, Lambda1 onConfirm, Lambda0 onReset, Lambda0 onDismiss,
            androidx.compose.runtime.Composer composer, int changed) {
        HomeUiKt.RenameDialogContent(current, onConfirm, onReset, onDismiss, composer, 0);
    }
}
