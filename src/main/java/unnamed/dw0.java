package unnamed;

/** Kotlin's Intrinsics.areEqual under its minified holder; {@link Equality} carries it. */
public final class dw0 {
    private dw0() {
    }

    public static boolean v(Object first, Object second) {
        return Equality.areEqual(first, second);
    }
}
