package unnamed;

/** Compose's empty modifier (Modifier.Companion) under the minified code's name. */
public interface EmptyModifier extends androidx.compose.ui.Modifier {
    ModifierBridge INSTANCE = ModifierBridge.EMPTY;
}
