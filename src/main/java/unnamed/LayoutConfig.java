package unnamed;

/** Compose's Modifier under a minified name; {@link ModifierBridge} implements it. */
public interface LayoutConfig extends androidx.compose.ui.Modifier {
    @Override
    ModifierBridge then(androidx.compose.ui.Modifier other);

    /** then under another minified name. */
    default ModifierBridge combine(androidx.compose.ui.Modifier other) {
        return then(other);
    }
}
