package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;

/** One-argument callbacks of several kinds over a captured state holder. */
public final class ConsumerAction implements Callback {
    public final MutableStateHolder state;
    public final int kind;

    public ConsumerAction(MutableStateHolder state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 3:
                // The drawer's folder tapped: its id opens the dock item editor (AppContextMenu).
                state.setValue(arg);
                return kotlin.Unit.INSTANCE;
            case 14: {
                // The status row's top in the window, in whole pixels: the row's layout lines its
                // content up with a display cutout by it.
                state.setValue(StatusBarItems.windowTop((LayoutCoordinates) arg));
                return kotlin.Unit.INSTANCE;
            }
            case 15:
                // A person tile's tap (GestureHandler state 1): the click the state holds, given the tap's place.
                return ((kotlin.jvm.functions.Function1) state.getValue()).invoke(arg);
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
