/*
 * Base for a job that is also the continuation and the scope of one coroutine body. The
 * constructor registers it under the parent job found in the given context and keeps that context
 * with itself added. startCoroutine picks how to run a two-argument body from the start mode's
 * ordinal, and most paths end in resumeWith. resumeWith wraps a failure as CompletedExceptionally,
 * asks makeCompleting for the final state and calls finish unless told to wait. onCompleted sends
 * a final state to onCancelled or onSuccess, which subclasses may override; both do nothing by
 * default.
 */
package unnamed;

public abstract class AbstractCoroutineJob extends JobSupport implements Continuation, CoroutineScope {

    public final CoroutineContext context;

    public AbstractCoroutineJob(CoroutineContext coroutineContext, boolean z) {
        super(z);
        // The parent is whatever the context holds under ContextKeys.JOB, which may be absent, and
        // it is passed to initParentJob before the context field is set.
        initParentJob((Job) coroutineContext.get(ContextKeys.JOB));
        // The stored context is the given one plus this job, and both context getters below return
        // that same object.
        this.context = coroutineContext.plus(this);
    }

    @Override
    public final String getJobName() {
        return getClass().getSimpleName().concat(" was cancelled");
    }

    @Override
    public final void attachSelfTo(ChildHandle childHandle) {
        Checker.attach(this.context, childHandle);
    }

    public void onCancelled(Throwable th, boolean z) {
    }

    @Override
    public final void onCompleted(Object obj) {
        if (obj instanceof CompletedExceptionally) {
            CompletedExceptionally completedExceptionally = (CompletedExceptionally) obj;
            // The second argument is true only when the handled flag of the exceptional state
            // reads 1.
            onCancelled(completedExceptionally.cause, CompletedExceptionally.handledUpdater.get(completedExceptionally) == 1);
            return;
        }
        onSuccess(obj);
    }

    public void onSuccess(Object obj) {
    }

    public final void startCoroutine(CoroutineStart coroutineStart, AbstractCoroutineJob abstractCoroutineJob, SuspendFunction2 suspendFunction2) {
        int iOrdinal = coroutineStart.ordinal();
        Unit unit = Unit.INSTANCE;
        // Ordinal 0 creates the body's continuation, intercepts it and resumes it with Unit
        // through the cancellable path.
        if (iOrdinal == 0) {
            try {
                ThreadContexts.resumeCancellable(CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createUnintercepted(abstractCoroutineJob, this, suspendFunction2)), unit);
                return;
            } catch (Throwable th) {
                // A WrappedException is unwrapped, so the job fails with the underlying cause and
                // the caller gets that same cause rather than the wrapper.
                Throwable th2 = th instanceof WrappedException ? ((WrappedException) th).cause : th;
                resumeWith(ResultUtils.toFailure(th2));
                // After the job is failed, the cause is also rethrown unchecked to the caller of
                // startCoroutine.
                throw sneakyThrow(th2);
            }
        }
        // Ordinal 1 returns without starting the body.
        if (iOrdinal == 1) {
            return;
        }
        // Ordinal 2 falls through to the end of the method, ordinal 3 runs the block below, and
        // any other ordinal is treated as unreachable.
        if (iOrdinal != 2) {
            if (iOrdinal != 3) {
                ErrorUtils.unreachable();
                return;
            }
            Object result;
            try {
                CoroutineContext coroutineContext = this.context;
                // The body runs on the caller's thread with this job's thread context installed;
                // the finally block puts the previous context back even when the body throws.
                Object objUpdateThreadContext = ThreadContexts.updateThreadContext(coroutineContext, null);
                try {
                    // A body that is not a BaseContinuation goes through startUndispatched; a
                    // BaseContinuation is checked for arity 2 and invoked directly with the
                    // receiver and this job as its continuation.
                    if (!(suspendFunction2 instanceof BaseContinuation)) {
                        result = CoroutineIntrinsics.startUndispatched(suspendFunction2, abstractCoroutineJob, this);
                    } else {
                        ArityChecks.checkArity(2, suspendFunction2);
                        result = suspendFunction2.invoke(abstractCoroutineJob, this);
                    }
                } finally {
                    ThreadContexts.restoreThreadContext(coroutineContext, objUpdateThreadContext);
                }
            } catch (Throwable th3) {
                resumeWith(ResultUtils.toFailure(th3 instanceof WrappedException ? ((WrappedException) th3).cause : th3));
                return;
            }
            // A body that returns without suspending completes the job at once with its value; a
            // suspended body resumes this job later.
            if (result != SuspendMarker.COROUTINE_SUSPENDED) {
                resumeWith(result);
            }
            return;
        }
        // Ordinal 2: getClass fails fast on a null body, and the continuation is then resumed
        // directly instead of through the cancellable path used by ordinal 0.
        suspendFunction2.getClass();
        CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createUnintercepted(abstractCoroutineJob, this, suspendFunction2)).resumeWith(unit);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public final CoroutineContext getCoroutineScopeContext() {
        return this.context;
    }

    @Override
    public final void resumeWith(Object obj) {
        Throwable thExceptionOrNull = ResultState.exceptionOrNull(obj);
        Object objMakeCompleting = makeCompleting(thExceptionOrNull != null ? new CompletedExceptionally(thExceptionOrNull, false) : obj);
        // COMPLETING_WAIT means the job cannot finish yet, so finish is not called now.
        if (objMakeCompleting == ComposableLambdas.COMPLETING_WAIT) {
            return;
        }
        finish(objMakeCompleting);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable escape; the RuntimeException return type
        // only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
