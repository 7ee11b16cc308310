/*
 * Captures a modifier, flag, duration, alpha and change flags, and replays
 * ComposableLambdas.render with them each time it is invoked with a composer.
 */
package unnamed;

import kotlin.Unit;

public final class ContentLambda2 implements SuspendFunction2 {
    public final ShortcutInfo2 modifier;
    public final boolean enabled;
    public final long durationMillis;
    public final float alpha;
    public final int changedFlags;

    public ContentLambda2(ShortcutInfo2 modifier, boolean flag, long j, float f, int i) {
        this.modifier = modifier;
        this.enabled = flag;
        this.durationMillis = j;
        this.alpha = f;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object p1) {
        // The first argument must be the Composer; the second must be an Integer and is only
        // null-checked.
        Composer composer = (Composer) obj;
        ((Integer) p1).getClass();
        int i = this.changedFlags;
        // Bit 0 is forced on before updateChangedFlags; for example, stored flags 6 become 7.
        int flags = ResultUtils.updateChangedFlags(i | 1);
        ComposableLambdas.render(this.modifier, this.enabled, this.durationMillis, this.alpha, composer, flags);
        return Unit.INSTANCE;
    }
}
