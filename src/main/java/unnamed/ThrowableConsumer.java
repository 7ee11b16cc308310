/*
 * Extends NotCompleted with one method, onError, which receives a Throwable.
 */
package unnamed;

import kotlinx.coroutines.NotCompleted;

public interface ThrowableConsumer extends NotCompleted {

    void onError(Throwable throwable);
}
