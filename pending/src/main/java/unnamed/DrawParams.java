/*
 * Mutable holder of density, layout direction, canvas and packed size with value equality. Size is
 * compared through Size.a and printed through Size.f. hashCode calls hashCode on density,
 * layoutDirection and canvas directly, so all three must be non-null when the object is hashed.
 */
package unnamed;

public final class DrawParams {
    public Density density;
    public LayoutDirection layoutDirection;
    public Canvas2 canvas;
    public long size;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DrawParams)) return false;
        DrawParams drawParams = (DrawParams) o;
        return ComposeUtils.objectsEqual(this.density, drawParams.density) && this.layoutDirection == drawParams.layoutDirection && ComposeUtils.objectsEqual(this.canvas, drawParams.canvas) && Size.a(this.size, drawParams.size);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.size) + ((this.canvas.hashCode() + ((this.layoutDirection.hashCode() + (this.density.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "DrawParams(density=" + this.density + ", layoutDirection=" + this.layoutDirection + ", canvas=" + this.canvas + ", size=" + ((Object) Size.f(this.size)) + ")";
    }
}
