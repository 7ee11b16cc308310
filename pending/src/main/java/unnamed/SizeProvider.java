package unnamed;

/**
 * Read-only access to density, packed size and layout direction.
 */
public interface SizeProvider {
    Density getDensity();

    long getSize();

    LayoutDirection getLayoutDirection();
}
