package unnamed;

/** Compose's Modifier.Companion (the empty modifier) under another minified name. */
public final class Spacing {
    public static final ModifierBridge INSTANCE = ModifierBridge.EMPTY;
    public static final ModifierBridge empty = ModifierBridge.EMPTY;
    /** Modifier.fillMaxSize(). */
    public static final ModifierBridge fillMax = hb2.c;

    private Spacing() {
    }
}
