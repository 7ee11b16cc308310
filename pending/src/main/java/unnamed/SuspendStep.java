package unnamed;

/**
 * Every hook has a default, so implementers override only the ones they need. handleResult returns
 * Unit unless overridden.
 */
public interface SuspendStep {
    default Object handleResult(SuspendContinuation11 continuation) {
        return Unit.INSTANCE;
    }

    default void reset() {
    }

    default void start() {
    }
}
