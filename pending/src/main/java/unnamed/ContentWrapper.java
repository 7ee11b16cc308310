/*
 * Captures every argument of one Alignments.render call so the call can be replayed later with a
 * fresh Composer. invoke takes the composer, rebuilds the change flags from the stored mask, and
 * passes the stored values back to the same owner in their original order.
 */
package unnamed;

public final class ContentWrapper implements SuspendFunction2 {
    public final Alignments owner;
    public final String title;
    public final SuspendFunction2 icon;
    public final boolean enabled;
    public final boolean selected;
    public final InteractionTracker interactionSource;
    public final ItemState state;
    public final SuspendFunction2 leadingContent;
    public final SuspendFunction2 trailingContent;
    public final SuspendFunction2 supportingContent;
    public final SuspendFunction2 overlineContent;
    public final ColorSet colors;
    public final PaddingSpec contentPadding;
    public final LambdaWrapper content;
    /**
     * Change mask from the captured call. It is kept as given and adjusted only at replay time, so
     * every replay starts from the same bits.
     */
    public final int changed;

    public ContentWrapper(Alignments owner, String title, SuspendFunction2 icon, boolean enabled, boolean selected, InteractionTracker interactionSource, ItemState state, SuspendFunction2 leadingContent, SuspendFunction2 trailingContent, SuspendFunction2 supportingContent, SuspendFunction2 overlineContent, ColorSet colors, PaddingSpec contentPadding,
            LambdaWrapper content, int changed) {
        this.owner = owner;
        this.title = title;
        this.icon = icon;
        this.enabled = enabled;
        this.selected = selected;
        this.interactionSource = interactionSource;
        this.state = state;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.supportingContent = supportingContent;
        this.overlineContent = overlineContent;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.content = content;
        this.changed = changed;
    }

    /**
     * The second argument must be an Integer, and a null one throws at the getClass call. Its
     * value is ignored: only the stored mask feeds the flags.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is ORed in before ResultUtils.updateChangedFlags, so the replayed call always
        // carries bit 0 set, whatever the captured mask held; for example, a stored 6 becomes 7
        // before the helper runs.
        int flags = ResultUtils.updateChangedFlags(changed | 1);
        // Composer and flags go last, after the thirteen captured values.
        owner.render(title, icon, enabled, selected, interactionSource, state, leadingContent, trailingContent, supportingContent, overlineContent, colors, contentPadding, content, composer, flags);
        return Unit.INSTANCE;
    }
}
