package unnamed;

/** Compose's empty modifier (Modifier.Companion) under the minified code's name. */
public interface EmptyModifier extends UiModifier, ra1, Modifier, LayoutConfig, ModifierElement {
    ModifierBridge INSTANCE = ModifierBridge.EMPTY;
}
