/*
 * Exposes q5.g as a public float, copied once when the class loads.
 */
package unnamed;

public abstract class SizeConstants {
    public static final float DEFAULT_ICON_SIZE = q5.g;
}
