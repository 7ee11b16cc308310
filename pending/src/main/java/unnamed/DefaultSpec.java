/*
 * Holds one shared SpringSpec built from SpringConfig(6) when the class loads.
 */
package unnamed;

public abstract class DefaultSpec {
    public static final SpringSpec DEFAULT = new SpringSpec(new SpringConfig(6));
}
