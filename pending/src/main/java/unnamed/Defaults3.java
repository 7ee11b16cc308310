/*
 * Holds one shared SpacingValue, built with the argument 0, for default spacing.
 */
package unnamed;

public abstract class Defaults3 {
    public static final SpacingValue defaultSpacing = new SpacingValue(0);
}
