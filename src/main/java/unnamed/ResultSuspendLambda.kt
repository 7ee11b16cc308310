@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Kotlin's SuspendLambda with its body under a plain name: w takes the raw result, a value or a
 * failure that ResultUtils.throwOnFailure throws, so the code's suspend bodies in Java and Kotlin can override it.
 */
abstract class ResultSuspendLambda(arity: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion) {
    override fun invokeSuspend(result: Result<Any?>): Any? = w(result.value)

    open fun w(result: Any?): Any? = throw UnsupportedOperationException("invokeSuspend")
}
