package unnamed;

/**
 * The type of Compose's Composer.Empty sentinel (a slot not yet remembered) under the minified
 * code's name; it has no members of its own. {@link EmptyMarker} is the copy's instance type.
 */
public interface Marker {
}
