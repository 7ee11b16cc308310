/*
 * Static initializer that builds a stack trace element named after ComposableLambdas and looks up
 * two canonical class names, taking a fixed literal name when a lookup throws. VERSION is fixed at
 * 0.
 */
package unnamed;

public abstract class CoroutineDebugInfo {
    public static final int VERSION;

    static {
        VERSION = 0;
        Throwable exception = new Exception();
        String simpleName = ComposableLambdas.class.getSimpleName();
        StackTraceElement element = exception.getStackTrace()[0];
        // The element's file name and line number come from the first frame of an exception
        // created just above, which is this initializer.
        new StackTraceElement("_COROUTINE.".concat(simpleName), "_", element.getFileName(), element.getLineNumber());
        // class names fall back to fixed values when they cannot be read
        Object canonicalName;
        try {
            canonicalName = BaseContinuation.class.getCanonicalName();
        } catch (Throwable failure) {
            canonicalName = new FailureResult(failure);
        }
        // A throwing lookup is wrapped in FailureResult, so a non-null exceptionOrNull selects the
        // literal; otherwise the looked-up name is cast back to String.
        String baseContinuationImplClassName = (String) (Results.exceptionOrNull(canonicalName) != null
                ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
                : canonicalName);
        Object recoveryCanonicalName;
        try {
            recoveryCanonicalName = CoroutineDebugInfo.class.getCanonicalName();
        } catch (Throwable failure) {
            recoveryCanonicalName = new FailureResult(failure);
        }
        String stackTraceRecoveryClassName = (String) (Results.exceptionOrNull(recoveryCanonicalName) != null
                ? "kotlinx.coroutines.internal.StackTraceRecoveryKt"
                : recoveryCanonicalName);
    }
}
