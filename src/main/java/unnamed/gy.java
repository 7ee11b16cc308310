package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Kotlin's ContinuationImpl under its minified name: the state of a suspended call, whose w is
 * invokeSuspend.
 */
public abstract class gy extends ContinuationImpl implements fy {
    public gy(Continuation<Object> completion) {
        super(completion);
    }

    public abstract Object w(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return w(result);
    }
}
