package unnamed;

/** Compose's Modifier.Companion (the empty modifier) and size modifiers under another minified name. */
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

    /** Modifier.fillMaxWidth(). */
    public static final ModifierBridge a = PeopleModifiers.fillMaxWidth;

    /** heightIn(min, max) in dp; bits 0 and 1 of defaults leave min or max unspecified. */
    public static ModifierBridge e(androidx.compose.ui.Modifier modifier, float min, float max, int defaults) {
        return PeopleModifiers.heightIn(modifier, min, max, defaults);
    }

    /** width(width) in dp. */
    public static ModifierBridge k(androidx.compose.ui.Modifier modifier, float width) {
        return hb2.k(modifier, width);
    }

    private Spacing() {
    }
}
