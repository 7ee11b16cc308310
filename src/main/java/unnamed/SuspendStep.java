/*
 * Interface with three default methods that do nothing: handleResult returns Unit, and reset and
 * start have empty bodies.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SuspendStep {
    default Object handleResult(Continuation continuation) {
        return Unit.INSTANCE;
    }

    default void reset() {
    }

    default void start() {
    }
}
