package unnamed;

/**
 * Has no members; only its type matters as a Marker.
 */
public final class EmptyMarker implements Marker {}
