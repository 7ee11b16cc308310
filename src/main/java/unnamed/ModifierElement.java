package unnamed;

/** A Compose modifier element under the minified code's name; {@link ModifierBridge} implements it. */
public interface ModifierElement extends androidx.compose.ui.Modifier {
}
