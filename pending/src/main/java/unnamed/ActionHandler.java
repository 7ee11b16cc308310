/*
 * Adapts a one-argument callback onto StateTarget. Kind 0 forwards a DragData's value with
 * EmptyMarker2.MARKER through update. Other kinds capture a FrameSnapshot through Checker, apply
 * the result and then dispose the snapshot. Every call returns UnitValue.INSTANCE.
 */
package unnamed;

public final class ActionHandler implements Callback {
    public final int kind;
    public final StateTarget callback;

    public ActionHandler(StateTarget callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                callback.update(((DragData) p1).value, EmptyMarker2.MARKER);
                break;
            case 1: {
                FrameSnapshot s = (FrameSnapshot) p1;
                callback.apply(Checker.capture(s, false));
                // The snapshot is disposed only after its captured result has been handed to
                // apply.
                s.dispose();
                break;
            }
            default: {
                FrameSnapshot s = (FrameSnapshot) p1;
                callback.apply(Checker.capture(s, false));
                s.dispose();
                break;
            }
        }
        return UnitValue.INSTANCE;
    }
}
