/*
 * Draws content into a DrawScope at a requested packed size, with an alpha and an optional color
 * filter. drawPainter caches the last alpha, color filter and layout direction, and only reacts to
 * a value that differs from the cached one. A subclass can take alpha or filtering itself by
 * returning true from applyAlpha or applyColorFilter. Otherwise a paint handle is created lazily
 * and onDraw runs inside a saved layer that uses it. Around onDraw the transform is inset to the
 * requested size, and the inset is undone afterwards, including when drawing throws.
 */
package unnamed;

public abstract class BrushPainter {
    /**
     * Alpha starts at 1 and direction at Ltr, so a first draw at full opacity in Ltr sets up no
     * paint and fires no direction hook.
     */
    public BrushPainter() {
        this.alpha = 1.0f;
        this.layoutDirection = LayoutDirection.Ltr;
    }

    /**
     * Returning true means the subclass applied the alpha itself, and the shared paint is left
     * alone; the default false routes alpha through the layer paint.
     */
    public boolean applyAlpha(float f) {
        return false;
    }

    public boolean applyColorFilter(ColorFilterValue colorFilterValue) {
        return false;
    }

    public abstract long getIntrinsicSize();

    /**
     * Called from drawPainter only when the scope's direction differs from the cached one, before
     * the cache is updated.
     */
    public void onLayoutDirectionChanged(LayoutDirection layoutDirection) {
    }

    public abstract void onDraw(DrawScope drawScope);

    /**
     * j is a packed size: the float bits of the width are in the high 32 bits and the height is in
     * the low 32; f is the alpha.
     */
    public final void drawPainter(DrawScope drawScope, long j, float f, ColorFilterValue colorFilterValue) {
        DrawContext drawContext = drawScope.drawContext;
        if (this.alpha != f) {
            if (!applyAlpha(f)) {
                PaintHandle paintHandle = this.paint;
                // At full opacity the paint is kept but its alpha is reset, and the layer flag is
                // cleared so onDraw can run without saveLayer.
                if (f == 1.0f) {
                    if (paintHandle != null) {
                        paintHandle.setAlpha(f);
                    }
                    this.usesPaint = false;
                } else {
                    if (paintHandle == null) {
                        paintHandle = FloatMath.createPaint();
                        this.paint = paintHandle;
                    }
                    paintHandle.setAlpha(f);
                    this.usesPaint = true;
                }
            }
            this.alpha = f;
        }
        // Uses objectsEqual rather than identity, so an equal filter passed again is not
        // reapplied.
        if (!ComposeUtils.objectsEqual(this.colorFilter, colorFilterValue)) {
            if (!applyColorFilter(colorFilterValue)) {
                PaintHandle paintHandle2 = this.paint;
                if (colorFilterValue == null) {
                    if (paintHandle2 != null) {
                        paintHandle2.setColorFilter(null);
                    }
                    this.usesPaint = false;
                } else {
                    if (paintHandle2 == null) {
                        paintHandle2 = FloatMath.createPaint();
                        this.paint = paintHandle2;
                    }
                    paintHandle2.setColorFilter(colorFilterValue);
                    this.usesPaint = true;
                }
            }
            this.colorFilter = colorFilterValue;
        }
        LayoutDirection layoutDirection = drawScope.getLayoutDirection();
        if (this.layoutDirection != layoutDirection) {
            onLayoutDirectionChanged(layoutDirection);
            this.layoutDirection = layoutDirection;
        }
        // The inset is the context size minus the requested size; with a 200x100 context and j of
        // 150x80, it trims 50 from the right and 20 from the bottom.
        float intBitsToFloat = Float.intBitsToFloat((int) (drawContext.getSize() >> 32)) - Float.intBitsToFloat((int) (j >> 32));
        float intBitsToFloat2 = Float.intBitsToFloat((int) (drawContext.getSize() & 4294967295L)) - Float.intBitsToFloat((int) (j & 4294967295L));
        ((GraphicsLayer) drawContext.params.transform).inset(0.0f, 0.0f, intBitsToFloat, intBitsToFloat2);
        // An alpha of zero or below skips drawing, but the inset is still undone below.
        if (f > 0.0f) {
            // If drawing throws, the catch undoes the inset before rethrowing, so the transform is
            // not left shrunk.
            try {
                // A zero or negative width or height draws nothing.
                if (Float.intBitsToFloat((int) (j >> 32)) > 0.0f && Float.intBitsToFloat((int) (j & 4294967295L)) > 0.0f) {
                    if (this.usesPaint) {
                        float intBitsToFloat3 = Float.intBitsToFloat((int) (j >> 32));
                        float intBitsToFloat4 = Float.intBitsToFloat((int) (j & 4294967295L));
                        long j2 = Float.floatToRawIntBits(intBitsToFloat3);
                        // The layer rectangle runs from the origin to the requested size, rebuilt
                        // here as a packed long in the same layout as j.
                        Bounds2 bounds = Geometry.rectOf(0L, (Float.floatToRawIntBits(intBitsToFloat4) & 4294967295L) | (j2 << 32));
                        Canvas2 canvas2 = drawContext.params.getCanvas();
                        PaintHandle paintHandle3 = this.paint;
                        if (paintHandle3 == null) {
                            paintHandle3 = FloatMath.createPaint();
                            this.paint = paintHandle3;
                        }
                        // restore sits in finally, so it pairs with saveLayer even if onDraw
                        // throws.
                        try {
                            canvas2.saveLayer(bounds, paintHandle3);
                            onDraw(drawScope);
                        } finally {
                            canvas2.restore();
                        }
                    } else {
                        onDraw(drawScope);
                    }
                }
            } catch (Throwable th) {
                ((GraphicsLayer) drawContext.params.transform).inset(-0.0f, -0.0f, -intBitsToFloat, -intBitsToFloat2);
                throw th;
            }
        }
        ((GraphicsLayer) drawContext.params.transform).inset(-0.0f, -0.0f, -intBitsToFloat, -intBitsToFloat2);
    }

    /**
     * Created on first need and reused on later draws; never cleared.
     */
    public PaintHandle paint;
    /**
     * When true, onDraw runs inside a saveLayer with paint.
     */
    public boolean usesPaint;
    /**
     * Last color filter seen, compared against on each draw.
     */
    public ColorFilterValue colorFilter;
    public float alpha;
    public LayoutDirection layoutDirection;
}
