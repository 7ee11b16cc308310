package unnamed;

/**
 * Compose's Rect as the Java code reads it: left, top, right, bottom in pixels, points packed as
 * Compose packs an Offset (x float bits in the high, y in the low 32 bits).
 */
public final class Bounds2 {
    public static final Bounds2 ZERO = new Bounds2(0.0f, 0.0f, 0.0f, 0.0f);

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Bounds2(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** Rect.isEmpty: no area. */
    public boolean isEmpty() {
        return left >= right || top >= bottom;
    }

    /** Rect.contains(Offset): left and top inclusive, right and bottom exclusive. */
    public boolean contains(long packed) {
        float x = Float.intBitsToFloat((int) (packed >> 32));
        float y = Float.intBitsToFloat((int) (packed & 0xffffffffL));
        return x >= left && x < right && y >= top && y < bottom;
    }

    /** Rect.topLeft, packed. */
    public long getOrigin() {
        return DragEvent.pack(left, top);
    }
}
