package unnamed;

/** Compose UI helpers under their minified name. */
public final class iv {
    private iv() {
    }

    /** materializeModifier; {@link UiHelpers} carries it. */
    public static ModifierBridge T(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return UiHelpers.materialize(composer, modifier);
    }
}
