/*
 * Keeps ThemedContent's arguments so it can be composed again later with the same dark flag,
 * content and change bits.
 */
package unnamed;

import kotlin.Unit;

/** ThemedContent's restart block: composes it again with the resolved dark flag. */
public final class ThemedContentRestart implements Lambda2 {
    private final boolean darkTheme;
    private final wt content;
    private final int changed;

    public ThemedContentRestart(boolean darkTheme, wt content, int changed) {
        this.darkTheme = darkTheme;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // The incoming change argument is ignored; the stored flags, with the low bit set, go
        // through updateChangedFlags instead.
        LayoutHelpers.ThemedContent(darkTheme, content, (ak0) composer, ResultUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
