/*
 * Composable draw lambda that captures a shape, background and border lambdas, a clip handler and
 * offset, radius and duration values. When invoked, it forwards all of them to ContentDrawing.draw
 * together with the composer it receives.
 */
package unnamed;

public final class ContentDrawHandler implements SuspendFunction2 {
    public final SuspendFunction2 background;
    public final SuspendFunction2 border;
    public final ClipHandler clip;
    public final long duration;
    public final long endOffset;
    public final long endRadius;
    public final LambdaWrapper scope;
    public final LayoutConfig shape;
    public final long startOffset;
    public final long startRadius;

    public ContentDrawHandler(LambdaWrapper lambdaWrapper, LayoutConfig layoutConfig, SuspendFunction2 suspendFunction2, SuspendFunction2 suspendFunction22, ClipHandler clipHandler, long j, long j2, long j3, long j4, long j5, int flags) {
        this.scope = lambdaWrapper;
        this.shape = layoutConfig;
        this.background = suspendFunction2;
        this.border = suspendFunction22;
        this.clip = clipHandler;
        this.startOffset = j;
        this.endOffset = j2;
        this.startRadius = j3;
        this.endRadius = j4;
        this.duration = j5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ContentDrawing.draw(this.scope, this.shape, this.background, this.border, this.clip, this.startOffset, this.endOffset, this.startRadius, this.endRadius, this.duration, composer, ResultUtils.getChangedBits(7));
        return Unit.INSTANCE;
    }
}
