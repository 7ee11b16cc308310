package unnamed;

/** Size modifiers (SizeKt) under another minified holder; {@link hb2} carries them. */
public final class Sizing {
    public static final ModifierBridge fillMaxSize = hb2.c;

    private Sizing() {
    }

    public static ModifierBridge size(androidx.compose.ui.Modifier modifier, float size) {
        return hb2.g(modifier, size);
    }

    public static ModifierBridge width(androidx.compose.ui.Modifier modifier, float width) {
        return hb2.k(modifier, width);
    }
}
