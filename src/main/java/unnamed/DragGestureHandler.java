package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.coroutines.Continuation;

/**
 * Pointer handler that runs a FlingGestureHandler with the captured drag state and offset holders.
 * HomeContent's home gestures: the flags are swipe down, swipe up and double tap, onDrag is the
 * swipe-down action, and the four holders keep the drawer drag, drawer settle, left-swipe and
 * double-tap callbacks.
 */
public final class DragGestureHandler implements PointerInputEventHandler {
    public final boolean reverseLayout;
    public final boolean consumeDown;
    public final ClickAction onDrag;
    public final MutableStateHolder offsetA;
    public final MutableStateHolder offsetB;
    public final MutableStateHolder offsetC;
    public final MutableStateHolder offsetD;
    public final DragState state;
    public final boolean enabled;

    public DragGestureHandler(DragState dragState, boolean z, boolean z2, boolean z3, ClickAction viewAction, MutableStateHolder mutableStateHolder, MutableStateHolder mutableStateHolder2, MutableStateHolder mutableStateHolder3, MutableStateHolder mutableStateHolder4) {
        this.state = dragState;
        this.enabled = z;
        this.reverseLayout = z2;
        this.consumeDown = z3;
        this.onDrag = viewAction;
        this.offsetA = mutableStateHolder;
        this.offsetB = mutableStateHolder2;
        this.offsetC = mutableStateHolder3;
        this.offsetD = mutableStateHolder4;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        // Touch slop is read from the layout node on every invoke, so each gesture session uses
        // the current view configuration.
        return Vectors.awaitGestures(scope, new FlingGestureHandler(this.state, scope.getViewConfiguration().getTouchSlop(), this.enabled, this.reverseLayout, this.consumeDown, this.onDrag, this.offsetA, this.offsetB, this.offsetC, this.offsetD, null), continuation);
    }
}
