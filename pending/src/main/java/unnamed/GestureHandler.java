package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/**
 * Two handlers share this class. The first constructor sets state 0 with an AnimationController in
 * arg, and the second sets state 1 with a Measurement.
 */
public final class GestureHandler implements PointerInputEventHandler {
    public final int state;
    public final CoroutineScope scope;
    public final MutableStateHolder stateA;
    public final MutableStateHolder stateB;
    public final Object arg;

    public GestureHandler(CoroutineScope coroutineScope, AnimationController animationController, MutableStateHolder mutableStateHolder, MutableStateHolder mutableStateHolder2) {
        this.state = 0;
        this.scope = coroutineScope;
        this.arg = animationController;
        this.stateA = mutableStateHolder;
        this.stateB = mutableStateHolder2;
    }

    public GestureHandler(CoroutineScope coroutineScope, MutableStateHolder mutableStateHolder, Measurement measurement, MutableStateHolder mutableStateHolder2) {
        this.state = 1;
        this.scope = coroutineScope;
        this.stateA = mutableStateHolder;
        this.arg = measurement;
        this.stateB = mutableStateHolder2;
    }

    @Override
    public final Object invoke(FlowSource ss, Continuation continuation) {
        int state = this.state;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object arg = this.arg;
        Object unit = Unit.INSTANCE;
        // arg must hold the type matching state, or the cast fails.
        switch (state) {
            case 0: {
                AnimationController animationController = (AnimationController) arg;
                CoroutineScope coroutineScope = this.scope;
                MutableStateHolder stateSink = this.stateA;
                MutableStateHolder actionSink = this.stateB;
                float threshold = DragDefaults.threshold;
                // All four gesture callbacks share the same scope and animation controller.
                Object result = Vectors.awaitGestures(ss, new DragGestureLambda(new HomeItemsTask(4), new AnimationScopeLambda(20, coroutineScope, animationController), new ScopedAnimationLambda(coroutineScope, animationController, stateSink, actionSink, 3), new ActionTask(1, coroutineScope, animationController), null, 1), continuation);
                // The suspension marker is passed through. Otherwise the result is Unit.
                return result == suspended ? result : unit;
            }
            default: {
                Measurement measurement = (Measurement) arg;
                CoroutineScope coroutineScope = this.scope;
                MutableStateHolder stateSink = this.stateA;
                WidgetUpdateLambda fetch = new WidgetUpdateLambda(coroutineScope, stateSink, measurement, null);
                MutableStateHolder actionSink = this.stateB;
                ConsumerAction fetchResult = new ConsumerAction(actionSink, 15);
                FetchConfig fetchConfig = Fetcher.config;
                ScopeReference scopeReference = new ScopeReference(ss);
                // The fetch lambda and the result consumer write to stateA and stateB
                // respectively.
                Object result = AppBanner.runScoped(new GestureCoroutineLambda(ss, fetch, fetchResult, scopeReference, null, 11), continuation);
                if (result != suspended) {
                    result = unit;
                }
                return result == suspended ? result : unit;
            }
        }
    }
}
