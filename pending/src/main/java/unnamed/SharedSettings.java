/*
 * Builds one shared x71 at class load, filling e only when supported.
 */
package unnamed;

public final class SharedSettings {
    public static final x71 instance;

    static {
        x71 layer = new x71(14, false);
        layer.e = FeatureSupport.isSupported() ? layer.j() : null;
        instance = layer;
    }
}
