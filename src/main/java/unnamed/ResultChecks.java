package unnamed;

import kotlin.Result;

/** Kotlin's throwOnFailure under the name the suspend bodies give it ({@link ResultUtils} carries it). */
public final class ResultChecks {
    private ResultChecks() {
    }

    /** A failed resume result's exception is thrown; a value passes. */
    public static void checkResult(Object result) {
        ResultUtils.throwOnFailure(result);
    }

    /** The same step under Kotlin's own name. */
    public static void throwOnFailure(Object result) {
        ResultUtils.throwOnFailure(result);
    }

    /** The same step under TileFetchJob's name. */
    public static void rethrowFailure(Object result) {
        ResultUtils.throwOnFailure(result);
    }

    /** Result.exceptionOrNull of a raw result: a failure's exception, else null. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
