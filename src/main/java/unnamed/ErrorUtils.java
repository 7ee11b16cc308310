package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Kotlin's runtime errors under the minified code's name. */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    /** A when over an enum met an entry it has no branch for. */
    public static void throwNoWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    /** Kotlin's error(message): an IllegalStateException. */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
