package unnamed;

/**
 * Marker base with no members of its own; subclasses supply the NodeElement behaviour.
 */
public abstract class NodeMarker implements NodeElement {
}
