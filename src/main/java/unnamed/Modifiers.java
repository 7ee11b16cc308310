package unnamed;

/** Compose's empty Modifier under the name the minified code gives it. */
public final class Modifiers {
    public static final ModifierBridge DEFAULT = ModifierBridge.EMPTY;
    public static final ModifierBridge b = ModifierBridge.EMPTY;

    private Modifiers() {
    }
}
