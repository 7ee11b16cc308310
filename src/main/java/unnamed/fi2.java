package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Kotlin's SuspendLambda under its minified name, with its minified members: h and f are invoke
 * with two and three arguments, u is create (completion first) and w is invokeSuspend. A
 * continuation that real Kotlin code hands in is wrapped into an {@link fy} first.
 */
public abstract class fi2 extends ResultSuspendLambda implements fy {
    public fi2(int arity, Continuation completion) {
        super(arity, completion);
    }

    public static fy wrap(Continuation continuation) {
        if (continuation == null || continuation instanceof fy) {
            return (fy) continuation;
        }
        Continuation<Object> delegate = continuation;
        return new fy() {
            @Override
            public CoroutineContext getContext() {
                return delegate.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                delegate.resumeWith(result);
            }
        };
    }

    public Object h(Object first, Object second) {
        throw new UnsupportedOperationException("two-argument invoke");
    }

    public Object f(Object first, Object second, Object third) {
        throw new UnsupportedOperationException("three-argument invoke");
    }

    public Object invoke(Object first, Object second) {
        return h(first, wrap((Continuation) second));
    }

    public Object invoke(Object first, Object second, Object third) {
        return f(first, second, wrap((Continuation) third));
    }

    public fy u(fy completion, Object value) {
        throw new UnsupportedOperationException("create");
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return u(wrap(completion), value);
    }

    @Override
    public abstract Object w(Object result);
}
