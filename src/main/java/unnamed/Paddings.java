package unnamed;

/** Padding modifiers (PaddingKt) under the name the minified code gives them. */
public final class Paddings {
    private Paddings() {
    }

    /** padding(horizontal, vertical); bit 0 of defaults leaves horizontal at 0, bit 1 vertical. */
    public static ModifierBridge symmetric(androidx.compose.ui.Modifier modifier, float horizontal, float vertical, int defaults) {
        return UiUtils.padding(modifier, horizontal, vertical, defaults);
    }

    /** padding(all). */
    public static ModifierBridge padding(androidx.compose.ui.Modifier modifier, float all) {
        return PaddingModifiers.padding(modifier, all, all, all, all, 0);
    }
}
