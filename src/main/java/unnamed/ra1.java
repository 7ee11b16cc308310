package unnamed;

/** Compose's Modifier under a minified name; {@link ModifierBridge} implements it. */
public interface ra1 extends androidx.compose.ui.Modifier {
    @Override
    ModifierBridge then(androidx.compose.ui.Modifier other);

    /** then, as the minified code calls it. */
    default ModifierBridge c(androidx.compose.ui.Modifier other) {
        return then(other);
    }
}
