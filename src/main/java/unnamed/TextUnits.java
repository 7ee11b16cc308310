package unnamed;

/** Compose's sp under another minified name; {@link b52} carries it. */
public final class TextUnits {
    private TextUnits() {
    }

    public static long j(int value) {
        return b52.j(value);
    }
}
