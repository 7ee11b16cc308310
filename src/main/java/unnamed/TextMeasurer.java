/*
 * Holds a text paint preset to size 10, plus a static per-thread cache slot shared by all
 * instances.
 */
package unnamed;

import android.text.TextPaint;

public final class TextMeasurer {
    public static final ThreadLocal threadLocalCache = new ThreadLocal();
    public final TextPaint textPaint;

    public TextMeasurer() {
        TextPaint textPaint = new TextPaint();
        this.textPaint = textPaint;
        textPaint.setTextSize(10f);
    }
}
