package unnamed;

/** Kotlin's Intrinsics.areEqual under another name the code gives it; {@link Equality} carries it. */
public final class ObjectChecks {
    private ObjectChecks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Equality.areEqual(first, second);
    }
}
