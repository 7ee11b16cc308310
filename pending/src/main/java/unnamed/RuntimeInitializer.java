/*
 * Loading this class runs RuntimeSetup.init once, from its static initializer.
 */
package unnamed;

public final class RuntimeInitializer implements RuntimeMarker {
    static {
        RuntimeSetup.init();
    }
}
