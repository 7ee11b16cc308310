/*
 * Two-argument function whose invoke reads a composer and an int flag set. When composer.S accepts
 * the flags, it wraps contentLambda and content in a WrappedContentLambda registered through
 * ComposableLambdas.create. It then resolves one extra color from FloatMath.COLOR_TOKEN and passes
 * everything to DialogContent.layout. Otherwise it calls composer.V. Either way the result is
 * UnitValue.INSTANCE.
 */
package unnamed;

public final class ComposedLambdaContent implements SuspendFunction2 {
    public final SuspendFunction2 first;
    public final SuspendFunction2 second;
    public final PaddingSpec padding;
    public final long colorA;
    public final long colorB;
    public final long colorC;
    public final long colorD;
    public final SuspendFunction2 contentLambda;
    public final LambdaWrapper content;

    public ComposedLambdaContent(
            SuspendFunction2 first,
            SuspendFunction2 second,
            PaddingSpec padding,
            long colorA,
            long colorB,
            long colorC,
            long colorD,
            SuspendFunction2 contentLambda,
            LambdaWrapper content
    ) {
        this.first = first;
        this.second = second;
        this.padding = padding;
        this.colorA = colorA;
        this.colorB = colorB;
        this.colorC = colorC;
        this.colorD = colorD;
        this.contentLambda = contentLambda;
        this.content = content;
    }

    @Override
    public final Object invoke(Object apply, Object apply2) {
        ak0 composer = (ak0) apply;
        int intValue = ((Number) apply2).intValue();
        // S gets bit 0 of the flags and whether bits 0–1 differ from 2, so a flag value of 3
        // passes (1, true) and 2 passes (0, false).
        if (composer.S(intValue & 1, (intValue & 3) != 2)) {
            LambdaWrapper wrapped = ComposableLambdas.create(
                    1367541877,
                    new WrappedContentLambda(this.contentLambda, this.content, 1),
                    composer
            );
            // The resolved color c sits between colorA and colorB in the call below, so layout
            // receives five colors in the order A, c, B, C, D.
            long c = ColorResolver.resolve(FloatMath.COLOR_TOKEN, composer);
            DialogContent.layout(
                    wrapped,
                    null,
                    this.first,
                    this.second,
                    this.padding,
                    this.colorA,
                    c,
                    this.colorB,
                    this.colorC,
                    this.colorD,
                    composer,
                    6
            );
        } else {
            composer.V();
        }
        return UnitValue.INSTANCE;
    }
}
