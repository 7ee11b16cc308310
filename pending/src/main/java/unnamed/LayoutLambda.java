/*
 * Captures the full argument list for Spacer.render and replays it each time it is invoked with a
 * Composer, returning Unit. The second invocation argument is ignored.
 */
package unnamed;

public final class LayoutLambda implements Lambda2 {
    public LayoutLambda(Lambda2 contentA, Lambda2 contentB, Dispatcher scrollState, Lambda2 header, Lambda2 footer, Lambda2 sizeA, Lambda2 sizeB, boolean reverse, ArrangementSpec arrangement, FloatStateWrapper alignment, LambdaWrapper spacing, Lambda2 overlay, LayoutScope scope, int minCount, int maxCount) {
        this.contentA = contentA;
        this.scope = scope;
        this.minCount = minCount;
        this.maxCount = maxCount;
        this.sizeB = sizeB;
        this.overlay = overlay;
        this.reverse = reverse;
        this.arrangement = arrangement;
        this.spacing = spacing;
        this.scrollState = scrollState;
        this.header = header;
        this.footer = footer;
        this.contentB = contentB;
        this.sizeA = sizeA;
        this.alignment = alignment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer. minCount is ORed with 1 before
        // updateChangedFlags, while maxCount is passed through updateChangedFlags as it is.
        Spacer.render(this.contentA, this.contentB, this.scrollState, this.header, this.footer, this.sizeA, this.sizeB, this.reverse, this.arrangement, this.alignment, this.spacing, this.overlay, this.scope, (Composer) obj, ResultUtils.updateChangedFlags(this.minCount | 1), ResultUtils.updateChangedFlags(this.maxCount));
        return Unit.INSTANCE;
    }

    public final boolean reverse;
    public final LayoutScope scope;
    public final Lambda2 contentA;
    public final int minCount;
    public final int maxCount;
    public final Lambda2 contentB;
    public final Lambda2 footer;
    public final Lambda2 sizeB;
    public final Lambda2 sizeA;
    public final Lambda2 overlay;
    public final Dispatcher scrollState;
    public final Lambda2 header;
    public final ArrangementSpec arrangement;
    public final FloatStateWrapper alignment;
    public final LambdaWrapper spacing;
}
