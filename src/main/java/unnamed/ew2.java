package unnamed;

/** The people widget's colours under their minified holder: c the tile background, b the text on it. */
public final class ew2 {
    private ew2() {
    }

    public static long c(androidx.compose.runtime.Composer composer) {
        return PeopleColors.surface(composer, 0);
    }

    public static long b(androidx.compose.runtime.Composer composer) {
        return PeopleColors.onSurface(composer, 0);
    }
}
