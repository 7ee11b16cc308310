/*
 * Captures every argument of a ka1.a call and replays that call each time it is invoked with a
 * composer and an Integer. All fields are final and are copied into locals unchanged, so every
 * invocation passes the same captured values. The Integer argument is only null-checked through
 * getClass. The changed flags passed on are derived from the stored flags, not from that argument.
 */
package unnamed;

import kotlin.Unit;

public final class BackgroundDrawLambda implements ij0 {
    public final ti0 brush;
    public final ra1 modifier;
    public final ha2 shape;
    public final float alpha;
    public final boolean clip;
    public final p92 border;
    public final long primaryColor;
    public final long secondaryColor;
    public final long tintColor;
    public final ij0 topContent;
    public final ij0 bottomContent;
    public final la1 layoutSpec;
    public final wt density;
    public final int flags;

    /**
     * Stores each argument without checks. flags is the only value that h alters before using it.
     */
    public BackgroundDrawLambda(ti0 brush, ra1 modifier, ha2 shape, float alpha, boolean clip, p92 border, long primaryColor, long secondaryColor, long tintColor, ij0 topContent, ij0 bottomContent, la1 layoutSpec, wt density, int flags) {
        this.brush = brush;
        this.modifier = modifier;
        this.shape = shape;
        this.alpha = alpha;
        this.clip = clip;
        this.border = border;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.tintColor = tintColor;
        this.topContent = topContent;
        this.bottomContent = bottomContent;
        this.layoutSpec = layoutSpec;
        this.density = density;
        this.flags = flags;
    }

    @Override
    public final Object h(Object first, Object second) {
        // The first argument must be an ak0, otherwise this cast throws ClassCastException.
        ak0 composer = (ak0) first;
        ((Integer) second).getClass();
        // The low bit is forced on whatever flags held. For example, flags 6 becomes 7 before
        // updateChangedFlags.
        int changed = ResultUtils.updateChangedFlags(this.flags | 1);
        ti0 brush = this.brush;
        ra1 modifier = this.modifier;
        ha2 shape = this.shape;
        float alpha = this.alpha;
        boolean clip = this.clip;
        p92 border = this.border;
        long primaryColor = this.primaryColor;
        long secondaryColor = this.secondaryColor;
        long tintColor = this.tintColor;
        ij0 topContent = this.topContent;
        ij0 bottomContent = this.bottomContent;
        la1 layoutSpec = this.layoutSpec;
        wt density = this.density;
        // Arguments go in the constructor's parameter order, followed by the composer and the
        // derived changed value.
        ka1.a(brush, modifier, shape, alpha, clip, border, primaryColor, secondaryColor, tintColor, topContent, bottomContent, layoutSpec, density, composer, changed);
        // Always returns Unit.INSTANCE; any result of ka1.a is ignored.
        return Unit.INSTANCE;
    }
}
