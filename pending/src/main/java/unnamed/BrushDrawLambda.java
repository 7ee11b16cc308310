package unnamed;

/**
 * Captures a brush, a colour and a clip flag for drawing with the corner computed in l.
 */
public final class BrushDrawLambda implements ej0 {
    public final ti0 brush;
    public final long color;
    public final boolean clipToBounds;

    public BrushDrawLambda(long color, ti0 brush, boolean clipToBounds) {
        this.color = color;
        this.brush = brush;
        this.clipToBounds = clipToBounds;
    }

    @Override
    public final Object l(Object receiver) {
        bo scope = (bo) receiver;
        // Half of the width taken from the upper bits of the packed size
        c7 corner = z1.P(scope, Float.intBitsToFloat((int) (scope.d.d() >> 32)) / 2.0f);
        return scope.a(new s8(this.brush, this.clipToBounds, corner, new bl(this.color, 5)));
    }
}
