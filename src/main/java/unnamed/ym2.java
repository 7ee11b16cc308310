package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

/**
 * Material's Text under its minified name. The call passes the parameters the code sets (text,
 * modifier, colour, font size, weight, letter spacing, alignment, line height, overflow, soft
 * wrap, max and min lines, style) with the changed and default bits of material3's full Text;
 * the ones it leaves out go as null.
 */
public final class ym2 {
    private ym2() {
    }

    public static void b(String text, androidx.compose.ui.Modifier modifier, long color, long fontSize, FontWeight fontWeight,
            long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Object style, androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        Object align = textAlign instanceof tj2 ? TextValues.textAlign(((tj2) textAlign).value) : textAlign;
        TextBridgeKt.PackedText(text, modifier, color, null, fontSize, null, fontWeight, null, letterSpacing, null, align,
                lineHeight, overflow, softWrap, maxLines, minLines, null, (TextStyle) style, composer, changed, changed1, defaults);
    }
}
