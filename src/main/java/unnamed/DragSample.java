package unnamed;

/** One drag sample: its position (a packed Offset) and whether the drag is reversed. */
public abstract class DragSample {
    public boolean reversed;
    public long x;
}
