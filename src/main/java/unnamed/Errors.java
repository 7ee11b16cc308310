package unnamed;

import kotlin.KotlinNothingValueException;
import kotlin.NoWhenBranchMatchedException;

/** The thrown checks the suspend bodies call: Kotlin's error(), Nothing and when failures. */
public final class Errors {
    private Errors() {
    }

    /** Kotlin's error(message): fails with an IllegalStateException. */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** The same under TileFetchJob's name. */
    public static void fail(String message) {
        illegalState(message);
    }

    /** A call typed Nothing returned: Kotlin's KotlinNothingValueException. */
    public static void nothingValue() {
        throw new KotlinNothingValueException();
    }

    /** A when without a matching branch: Kotlin's NoWhenBranchMatchedException. */
    public static void noWhenBranch() {
        throw new NoWhenBranchMatchedException();
    }

    /** A coroutine context this frame wait cannot run in (one with an infinite animation policy). */
    public static void unsupportedContext() {
        throw new UnsupportedOperationException();
    }
}
