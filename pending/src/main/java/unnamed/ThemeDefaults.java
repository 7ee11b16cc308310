/*
 * Holds one shared ThemeSpec, built from Applier.DEFAULT when the class is initialized.
 */
package unnamed;

public abstract class ThemeDefaults {
    public static final ThemeSpec theme;

    static {
        Applier defaultApplier = Applier.DEFAULT;
        theme = new ThemeSpec(defaultApplier);
    }
}
