/*
 * Int pixel value with equality and hashing on px; toString builds its text from px and the
 * "Pixels(px=" and ")" pieces.
 */
package unnamed;

public final class PixelValue implements c50 {
    public final int px;

    public PixelValue(int i) {
        this.px = i;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof PixelValue) && this.px == ((PixelValue) obj).px;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.px);
    }

    @Override
    public final String toString() {
        return MeasureUnit.concat(this.px, "Pixels(px=", ")");
    }
}
