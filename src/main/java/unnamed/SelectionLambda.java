/*
 * Captures the argument list for AppMenuItem.render and replays it each time it is invoked with a
 * Composer, returning Unit. The second invocation argument is ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;

public final class SelectionLambda implements Lambda2 {
    public SelectionLambda(ClickAction viewAction, ClickAction viewAction2, LayoutConfig layoutConfig, Flow listFlow, Callback callback, Callback callback2, DragState dragState, HomeViewModel homeViewModel, int i) {
        this.textA = viewAction;
        this.textB = viewAction2;
        this.selection = layoutConfig;
        this.clipboard = listFlow;
        this.onCopy = callback;
        this.onCut = callback2;
        this.state = dragState;
        this.focus = homeViewModel;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // flags is ORed with 1 before updateChangedFlags; the first argument must be a Composer.
        AppMenuItem.render(this.textA, this.textB, this.selection, this.clipboard, this.onCopy, this.onCut, this.state, this.focus, (Composer) obj, ResultUtils.updateChangedFlags(1 | this.flags));
        return Unit.INSTANCE;
    }

    public final LayoutConfig selection;
    public final Flow clipboard;
    public final Callback onCopy;
    public final Callback onCut;
    public final DragState state;
    public final HomeViewModel focus;
    public final ClickAction textA;
    public final ClickAction textB;
    public final int flags;
}
