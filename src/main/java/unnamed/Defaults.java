package unnamed;

/** ComposeUiNode.Companion under a minified holder (b); the code only touches it. */
public final class Defaults {
    public static final Object b = androidx.compose.ui.node.ComposeUiNode.Companion;

    private Defaults() {
    }
}
