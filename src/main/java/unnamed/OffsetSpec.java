package unnamed;

/** A span from start to end (in dp) and whether it is drawn reversed (SwitchFunction kind 0). */
public final class OffsetSpec {
    public final boolean reversed;
    public final float start;
    public final float end;

    public OffsetSpec(boolean reversed, float start, float end) {
        this.reversed = reversed;
        this.start = start;
        this.end = end;
    }
}
