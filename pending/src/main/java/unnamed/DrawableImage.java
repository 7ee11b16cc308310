/*
 * Presents an Android Drawable as an ImageSource that is never reported as opaque. Sizing and
 * drawing go through the wrapped drawable, and equality depends only on that drawable.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public final class DrawableImage implements ImageSource {
    public final Drawable drawable;

    public DrawableImage(Drawable drawable) { this.drawable = drawable; }

    @Override public final int getWidth() { return DrawableSizes.width(drawable); }
    @Override public final int getHeight() { return DrawableSizes.height(drawable); }
    @Override public final boolean isOpaque() { return false; }

    @Override public final void draw(Canvas canvas) { drawable.draw(canvas); }
    @Override
    public final long getMemorySize() {
        // Estimates four bytes per pixel using long arithmetic, so 50000 by 50000 gives
        // 10,000,000,000 without int overflow. A negative size, such as width -1 with height 10,
        // gives -40, which is reported as 0.
        long bytes = DrawableSizes.height(drawable) * 4L * DrawableSizes.width(drawable);
        return bytes < 0 ? 0 : bytes;
    }

    @Override public final boolean equals(Object o) {
        return this == o || (o instanceof DrawableImage && ComposeUtils.objectsEqual(drawable, ((DrawableImage) o).drawable));
    }
    /**
     * Images that are equal share a drawable, so they also produce the same hash.
     */
    @Override public final int hashCode() { return drawable.hashCode() * 31 + Boolean.hashCode(false); }
    @Override public final String toString() { return "DrawableImage(drawable=" + drawable + ", shareable=false)"; }
}
