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
}
