package unnamed;

public interface FailureCallback extends FailureCallbackBase {
    /**
     * Declared to throw Throwable, so the handler itself may fail.
     */
    void onFailure(ExecutionScope scope, Throwable throwable) throws Throwable;
}
