/*
 * Holds one shared KeyedComposable built with ThreadDispatcher.DEFAULT and a false flag.
 */
package unnamed;

public abstract class ConfigHolder {
    public static final KeyedComposable defaultConfig = new KeyedComposable(210148896, ThreadDispatcher.DEFAULT, false);
}
