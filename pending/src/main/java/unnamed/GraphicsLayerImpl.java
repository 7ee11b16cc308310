/*
 * Keeps a set of layer properties (scales, alpha, translations, elevation, pivots, rotation,
 * camera distance, size, shape, clip, compositing strategy) as public fields. Each setter writes
 * its field and ORs one bit into dirtyFlags only when the new value differs, so repeating a value
 * leaves the flags alone. reset restores the defaults through the same setters and inline checks,
 * then zeroes dirtyFlags, so a reset layer starts with no pending changes. The b and n calls are
 * answered by the density field.
 */
package unnamed;

import androidx.compose.ui.graphics.RectangleShapeKt;

public final class GraphicsLayerImpl implements l40 {
    public av compositingLayer;
    // Bit set of the properties changed since the last reset.
    public int dirtyFlags;
    public boolean clip = false;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float alpha = 1.0f;
    public float translationX = 0.0f;
    public float translationY = 0.0f;
    public float shadowElevation = 0.0f;
    public long ambientColor = 9205357640488583168L;
    public float rotationZ = 0.0f;
    public long pivotOrigin;
    /**
     * The chained assignment gives pivotOrigin and pivotOffset the same starting value, dl0.a,
     * which reset also restores.
     */
    public long pivotOffset = pivotOrigin = dl0.a;
    public float cameraDistance = 8.0f;
    public long size = np2.a;
    public p92 shape = RectangleShapeKt.getRectangleShape();
    public int compositingStrategy = 3;
    public l40 density = ep.c();
    public iz0 layoutDirection = iz0.Ltr;

    public final void reset() {
        setScaleX(1.0f);
        setScaleY(1.0f);
        setAlpha(1.0f);
        setTranslationX(0.0f);
        setTranslationY(0.0f);
        setShadowElevation(0.0f);
        long defaultPivot = dl0.a;
        setPivotOrigin(defaultPivot);
        setPivotOffset(defaultPivot);
        setRotationZ(0.0f);
        // cameraDistance and clip have no setter, so reset compares and flags them inline in the
        // same way the setters do.
        if (this.cameraDistance != 8.0f) {
            this.dirtyFlags |= 2048;
            this.cameraDistance = 8.0f;
        }
        setSize(np2.a);
        setShape(RectangleShapeKt.getRectangleShape());
        if (this.clip) {
            this.dirtyFlags |= 16384;
            this.clip = false;
        }
        if (this.compositingStrategy != 3) {
            this.dirtyFlags |= 524288;
            this.compositingStrategy = 3;
        }
        // ambientColor and compositingLayer are written directly, without touching dirtyFlags.
        this.ambientColor = 9205357640488583168L;
        this.compositingLayer = null;
        // Must stay last. The setter calls above have just set a bit for each property that
        // differed, and this line discards them all; moving it earlier would leave reset itself
        // reported as pending changes.
        this.dirtyFlags = 0;
    }

    @Override
    public final float b() {
        // b and n both read from the density object, so replacing density changes what both
        // return.
        return this.density.b();
    }

    public final void setAlpha(float value) {
        // Uses float !=, so -0.0f and 0.0f count as equal and leave bit 4 clear, while NaN never
        // equals itself and sets bit 4 on every call.
        if (this.alpha != value) {
            this.dirtyFlags |= 4;
            this.alpha = value;
        }
    }

    public final void setPivotOrigin(long value) {
        if (!qr.c(this.pivotOrigin, value)) {
            this.dirtyFlags |= 64;
            this.pivotOrigin = value;
        }
    }

    public final void setRotationZ(float value) {
        if (this.rotationZ != value) {
            this.dirtyFlags |= 1024;
            this.rotationZ = value;
        }
    }

    public final void setScaleX(float value) {
        if (this.scaleX != value) {
            this.dirtyFlags |= 1;
            this.scaleX = value;
        }
    }

    public final void setScaleY(float value) {
        if (this.scaleY != value) {
            this.dirtyFlags |= 2;
            this.scaleY = value;
        }
    }

    public final void setShadowElevation(float value) {
        if (this.shadowElevation != value) {
            this.dirtyFlags |= 32;
            this.shadowElevation = value;
        }
    }

    public final void setShape(p92 value) {
        if (!dw0.v(this.shape, value)) {
            this.dirtyFlags |= 8192;
            this.shape = value;
        }
    }

    public final void setPivotOffset(long value) {
        if (!qr.c(this.pivotOffset, value)) {
            this.dirtyFlags |= 128;
            this.pivotOffset = value;
        }
    }

    @Override
    public final float n() {
        return this.density.n();
    }

    public final void setSize(long value) {
        long current = this.size;
        int i = np2.b;
        // Size is compared as a raw long, so any difference anywhere in the value counts as a
        // change and sets bit 4096.
        if (current != value) {
            this.dirtyFlags |= 4096;
            this.size = value;
        }
    }

    public final void setTranslationX(float value) {
        if (this.translationX != value) {
            this.dirtyFlags |= 8;
            this.translationX = value;
        }
    }

    public final void setTranslationY(float value) {
        if (this.translationY != value) {
            this.dirtyFlags |= 16;
            this.translationY = value;
        }
    }
}
