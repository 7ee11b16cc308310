package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Runtime helpers under the name the minified code gives them: Compose's updateChangedFlags
 * (RecomposeScopeImplKt) for restart lambdas, and Kotlin's Result helpers (ResultKt).
 */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** The changed flags a restart lambda passes on (updateChangedFlags). */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int changedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int toFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int getChangedBits(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** Result.throwOnFailure: throws the exception a failed result holds. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** Result.failure(exception) as the value resumeWith takes. */
    public static Object toFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
