package unnamed;

/** Kotlin's throwOnFailure under the name the suspend bodies give it (zv.E is the same step; {@link ResultUtils} carries it). */
public final class ResultChecks {
    private ResultChecks() {
    }

    /** A failed resume result's exception is thrown; a value passes. */
    public static void checkResult(Object result) {
        ResultUtils.throwOnFailure(result);
    }
}
