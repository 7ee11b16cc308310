/*
 * Builds one shared default ConfigSpec in a static initializer, and gives composables a helper
 * that remembers a ThemeConfig with ThemeConfig.saver. The helper caches the DefaultValueProvider
 * it hands to RememberSupport.remember, so later recompositions reuse the same instance.
 */
package unnamed;

public abstract class ComposeDefaults {
    public static final ConfigSpec defaultConfig;

    static {
        DefaultSpring defaultSpring = new DefaultSpring(0);
        StateHandle handle = RememberSupport.createHandle();
        ContextScope coroutineScope = AppBanner.wrap(EmptyContext.INSTANCE);
        EmptyList emptyList = EmptyList.INSTANCE;
        defaultConfig = new ConfigSpec(null, 0, false, 0.0F, defaultSpring, 0.0F, false, coroutineScope, handle, 0, new HomeItemsTask(21), new HomeItemsTask(22), emptyList, 0, 0, 0, LayoutOrientation.Vertical, 0, 0);
    }

    public static final ThemeConfig rememberDefaultSpec(Composer composer) {
        Object[] inputs = new Object[0];
        SavedStateController saver = ThemeConfig.saver;
        // Both checks ask about the constant 0, so invalid is true only when the composer reports
        // that argument as changed.
        boolean invalid = composer.changed(0) | composer.changed(0);
        Object rememberedValue = composer.rememberedValue();
        // A new provider is made only on first composition, when the slot still holds
        // ComposerHelpers.EMPTY, or when invalid. It is stored so later passes reuse it.
        if (invalid || rememberedValue == ComposerHelpers.EMPTY) {
            rememberedValue = new DefaultValueProvider(6);
            composer.updateRememberedValue(rememberedValue);
        }
        // The empty inputs array gives remember no keys. The cached provider goes in as the
        // ClickAction argument, next to the saver.
        return (ThemeConfig) RememberSupport.remember(inputs, saver, (ClickAction) rememberedValue, composer, 0);
    }
}
