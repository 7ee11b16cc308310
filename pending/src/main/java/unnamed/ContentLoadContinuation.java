/*
 * Two-argument suspend lambda that starts two child coroutines in the scope it receives. One child
 * runs a ContentTask over the display, transform and load target, and the other runs a
 * CallbackTask over the display and the runner. It returns the handle of the second launch.
 */
package unnamed;

public final class ContentLoadContinuation extends SuspendLambda implements Lambda2 {
    public ContentLoadContinuation(Display display, Affine affine, LoadTarget loadTarget, ActionRunner actionRunner, Continuation continuation) {
        super(2, continuation);
        this.state = display;
        this.source = affine;
        this.target = loadTarget;
        this.callback = actionRunner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create, with the scope as receiver, then runs
        // it once with Unit.
        return ((ContentLoadContinuation) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        LoadTarget loadTarget = this.target;
        ActionRunner actionRunner = this.callback;
        ContentLoadContinuation contentLoadContinuation = new ContentLoadContinuation(this.state, this.source, loadTarget, actionRunner, continuation);
        // The receiving scope is kept in result and read back in invokeSuspend.
        contentLoadContinuation.result = obj;
        return contentLoadContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows at once if the lambda was resumed with a failure.
        ResultUtils.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.result;
        LoadTarget loadTarget = this.target;
        Display display = this.state;
        Affine affine = this.source;
        // The first launch's handle is discarded; only the second is returned.
        CoroutineBuilder.launch(coroutineScope, null, new ContentTask(display, affine, loadTarget, null, 8), 3);
        ActionRunner actionRunner = this.callback;
        return CoroutineBuilder.launch(coroutineScope, null, new CallbackTask(display, actionRunner, null, 12), 3);
    }

    public Object result;
    public final Affine source;
    public final ActionRunner callback;
    public final LoadTarget target;
    public final Display state;
}
