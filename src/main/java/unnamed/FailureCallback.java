/*
 * Coroutine context element whose onFailure receives a context and a throwable and is declared to
 * throw.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface FailureCallback extends CoroutineContext.Element {
    void onFailure(CoroutineContext scope, Throwable throwable) throws Throwable;
}
