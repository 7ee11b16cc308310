package unnamed;

/** Kotlin's ranges functions (RangesKt) under the name the minified code gives them. */
public final class Ranges {
    private Ranges() {
    }

    /** coerceIn(value, min, max). */
    public static int clamp(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }
}
