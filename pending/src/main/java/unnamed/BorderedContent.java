/*
 * Composable lambda that holds the six arguments of one BorderedLayout.render call. When invoked
 * with a composer and change flags, it either renders inside its own group or skips to the group
 * end, and in both cases returns UnitResult.INSTANCE.
 */
package unnamed;

public final class BorderedContent
        implements SuspendFunction2 {
    public final SuspendFunction2 content;
    public final LambdaWrapper border;
    public final SuspendFunction2 background;
    public final RetryPolicy brush;
    public final long minWidth;
    public final long maxWidth;

    public BorderedContent(SuspendFunction2 suspendFunction2, LambdaWrapper storeOwner, SuspendFunction2 suspendFunction22, RetryPolicy ownerStateProvider, long l, long l2) {
        this.content = suspendFunction2;
        this.border = storeOwner;
        this.background = suspendFunction22;
        this.brush = ownerStateProvider;
        this.minWidth = l;
        this.maxWidth = l2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        GroupComposer composer = (GroupComposer) object;
        int changed = ((Number) object2).intValue();
        // shouldRun gets bit 0 of the flags and whether bits 0–1 differ from 2; e.g. changed=2
        // passes (0, false), while changed=3 passes (1, true).
        if (composer.shouldRun(changed & 1, (changed & 3) != 2)) {
            composer.startGroup(-168976609);
            long maxWidth = this.maxWidth;
            // The trailing 0 is passed to render as is, whatever flags this invocation received.
            BorderedLayout.render(this.border, this.content, this.background, this.brush, this.minWidth, maxWidth, composer, 0);
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}
