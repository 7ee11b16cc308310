package unnamed;

/** A temperature rounded for display (r), under its minified holder. */
public final class o81 {
    public static String r(double value) {
        return String.valueOf(Math.round(value));
    }

    private o81() {
    }
}
