package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Kotlin's SuspendLambda as the code's suspend bodies subclass it: their create takes the
 * completion first, and the real create (value first) hands on to it. A Java body overrides
 * invokeSuspend; a Kotlin body overrides w, the same step under the name Kotlin lets it override.
 */
public abstract class SuspendLambdaBase extends ResultSuspendLambda {
    public SuspendLambdaBase(int arity, Continuation completion) {
        super(arity, completion);
    }

    public Continuation create(Continuation completion, Object value) {
        throw new UnsupportedOperationException("create");
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }
}
