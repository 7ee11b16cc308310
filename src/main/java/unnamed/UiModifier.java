package unnamed;

/** Compose's Modifier under a minified name; {@link ModifierBridge} implements it. */
public interface UiModifier extends androidx.compose.ui.Modifier {
    @Override
    ModifierBridge then(androidx.compose.ui.Modifier other);
}
