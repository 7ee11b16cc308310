package unnamed;

/** Takes a drag delta (a packed Offset) from the given source (SwitchFunction kind 10 passes 1). */
public interface DragDispatcher {
    void dispatch(int source, long delta);
}
