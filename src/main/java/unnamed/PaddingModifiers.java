package unnamed;

/** Compose's padding modifiers (PaddingKt) under another minified name. */
public final class PaddingModifiers {
    private PaddingModifiers() {
    }

    /** padding(start, top, end, bottom); bits 0-3 of defaults leave the matching side at 0. */
    public static ModifierBridge padding(androidx.compose.ui.Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return UiUtils.paddingEach(modifier, start, top, end, bottom, defaults);
    }
}
