package unnamed;

/** Compose's materializeModifier (ComposedModifierKt) under another minified name; {@link iv} carries it. */
public final class AppBanner {
    private AppBanner() {
    }

    public static ModifierBridge materializeModifier(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return iv.T(composer, modifier);
    }
}
