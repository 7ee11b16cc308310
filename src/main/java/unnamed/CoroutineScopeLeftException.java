/*
 * Cancellation thrown when a composition-owned coroutine scope is left; the int type only chooses
 * the message.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CoroutineScopeLeftException extends CancellationException {
    public CoroutineScopeLeftException(int type) {
        super(message(type));
    }

    private static String message(int type) {
        String message;

        // Type 1 gives the generic message; every other value, including 0, gives the
        // rememberCoroutineScope message.
        switch (type) {
            case 1:
                message = "The coroutine scope left the composition";
                break;
            default:
                message = "rememberCoroutineScope left the composition";
                break;
        }

        return message;
    }
}
