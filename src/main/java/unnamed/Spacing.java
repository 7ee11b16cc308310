package unnamed;

/** Compose's Modifier.Companion (the empty modifier) under another minified name. */
public final class Spacing {
    public static final ModifierBridge INSTANCE = ModifierBridge.EMPTY;
    public static final ModifierBridge empty = ModifierBridge.EMPTY;
    /** Modifier.fillMaxSize(). */
    public static final ModifierBridge fillMax = hb2.c;
    public static final ModifierBridge DEFAULT = ModifierBridge.EMPTY;

    /** size(dp). */
    public static ModifierBridge padding(androidx.compose.ui.Modifier modifier, float size) {
        return hb2.g(modifier, size);
    }

    /** height(dp). */
    public static ModifierBridge height(androidx.compose.ui.Modifier modifier, float height) {
        return hb2.d(modifier, height);
    }

    private Spacing() {
    }
}
