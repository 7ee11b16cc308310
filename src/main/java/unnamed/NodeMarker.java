package unnamed;

import androidx.compose.ui.Modifier;

/**
 * Marker base with no members of its own; subclasses supply the element behaviour.
 */
public abstract class NodeMarker implements Modifier.Element {
}
