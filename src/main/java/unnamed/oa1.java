package unnamed;

/** Compose's empty modifier (Modifier.Companion) under its minified name. */
public final class oa1 {
    public static final ModifierBridge b = ModifierBridge.EMPTY;

    private oa1() {
    }
}
