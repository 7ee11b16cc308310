/*
 * Exposes NONE, which the static initializer assigns 0 when the class loads.
 */
package unnamed;

public abstract class ConstantsHolder {
    public static final int NONE;

    static {
        NONE = 0;
        new ZeroValue(0);
    }
}
