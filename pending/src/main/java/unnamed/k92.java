/*
 * Base brush that sets up a paint with a shader that subclasses build for a size. configurePaint
 * keeps the shader in a wrapper along with the size it was made for. It calls b again only when
 * there is no wrapper or fb2.a rejects the cached size, and it clears the cache when fb2.e holds.
 * It then resets the color to the base color and changes the shader or alpha only when they
 * differ.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;

public abstract class k92 extends BrushBase {
    public DelegateWrapper shader;
    public long cachedSize;

    public k92() {
        // sentinel meaning no shader size is cached
        this.cachedSize = 9205357640488583168L;
    }

    public abstract Shader b(long size);

    @Override
    public final void configurePaint(float alpha, long size, PaintAdapter drawScope) {
        DelegateWrapper t;
        Shader shader;
        Paint paint = (Paint) drawScope.paint;
        DelegateWrapper delegateWrapper = this.shader;
        if (delegateWrapper == null || !fb2.a(this.cachedSize, size)) {
            if (fb2.e(size)) {
                this.shader = null;
                this.cachedSize = 9205357640488583168L;
                t = null;
            } else {
                t = this.shader;
                if (t == null) {
                    t = new DelegateWrapper(19, false);
                    this.shader = t;
                }
                t.delegate = b(size);
                this.cachedSize = size;
                this.shader = t;
            }
        } else {
            t = delegateWrapper;
        }
        if (!ColorValues.equal(ComposableLambdas.argbToColor(paint.getColor()), ColorValues.baseColor)) {
            drawScope.updateColor(ColorValues.baseColor);
        }
        if (!ComposeUtils.objectsEqual((Shader) drawScope.currentShader, t != null ? (Shader) t.delegate : null)) {
            if (t != null) {
                shader = (Shader) t.delegate;
            } else {
                shader = null;
            }
            drawScope.updateShader(shader);
        }
        // Paint alpha is stored as 0 to 255, e.g. 128 reads back as about 0.502, so a requested
        // 0.5 still calls updateAlpha.
        if ((paint.getAlpha() / 255.0f == alpha ? 1 : 0) != 0) {
            return;
        }
        drawScope.updateAlpha(alpha);
    }
}
