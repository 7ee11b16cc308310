/*
 * Builds three shared composition locals in the static initializer, each from its own factory or
 * value provider, and exposes them as public constants. A further local is created through
 * AppBanner.createLocal during the same initialization.
 */
package unnamed;

public abstract class CompositionDefaults {
    public static final ScopeWrapper primaryDefaults;
    public static final StaticLocal secondaryDefaults;
    public static final DynamicLocal defaultSpec;

    static {
        // The fields are final and set here, so each local is created once, when the class loads.
        PrimaryDefaultFactory initializer = PrimaryDefaultFactory.INSTANCE;
        primaryDefaults = new ScopeWrapper(initializer);
        secondaryDefaults = new StaticLocal(SecondaryDefaultFactory.INSTANCE);
        AppBanner.createLocal(new DefaultValueProvider(1));
        DefaultValueProvider valueProvider = new DefaultValueProvider(2);
        defaultSpec = new DynamicLocal(valueProvider);
    }
}
