package unnamed;

/** Compose UI helpers under their minified name. */
public final class iv {
    private iv() {
    }

    /** Modifier.composed(factory), with no inspector info. */
    @SuppressWarnings("unchecked")
    public static ModifierBridge t(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function3 factory) {
        return ModifierBridge.of(androidx.compose.ui.ComposedModifierKt.composed(ModifierBridge.unwrap(modifier),
                androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(), factory));
    }
}
