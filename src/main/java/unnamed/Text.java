/*
 * Three static entry points, text, show and drawText, each pass all seventeen arguments unchanged
 * and in the same order to ym2.b and return nothing; the class keeps no state, so the three are
 * interchangeable and differ only in the name a call site uses.
 */
package unnamed;

import androidx.compose.ui.text.font.FontWeight;

/** Material's Text under another minified holder: {@link ym2#b} with the same parameters. */
public final class Text {
    /**
     * Only static forwarding lives here, so no instance is ever made.
     */
    private Text() {
    }

    public static void text(String text, androidx.compose.ui.Modifier modifier, long color, long fontSize, FontWeight fontWeight,
            long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Object style, androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        // Nothing is reordered, dropped or defaulted, so the changed, changed1 and defaults bit
        // masks the caller built for this parameter order reach ym2.b with the same meaning.
        ym2.b(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines,
                minLines, style, composer, changed, changed1, defaults);
    }

    public static void show(String text, androidx.compose.ui.Modifier modifier, long color, long fontSize, FontWeight fontWeight,
            long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Object style, androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        ym2.b(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines,
                minLines, style, composer, changed, changed1, defaults);
    }

    public static void drawText(String text, androidx.compose.ui.Modifier modifier, long color, long fontSize, FontWeight fontWeight,
            long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Object style, androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        ym2.b(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines,
                minLines, style, composer, changed, changed1, defaults);
    }
}
