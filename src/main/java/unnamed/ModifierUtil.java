package unnamed;

/** Compose's materializeModifier under another minified name; {@link iv} carries it. */
public final class ModifierUtil {
    private ModifierUtil() {
    }

    public static ModifierBridge T(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return UiHelpers.materialize(composer, modifier);
    }
}
