/*
 * Holds the constant 0.5f as the shared static float half.
 */
package unnamed;

public abstract class Dimens {

    public static final float half;

    static {
        float value = 0.5f;
        half = value;
    }
}
