/*
 * invoke picks a gesture routine by state. State 0 waits for drag gestures, passing four callbacks
 * built from the scope, the Animatable and both holders. Any other state runs a press-and-tap
 * routine inside a child coroutine scope, built from the interaction source and both holders.
 * Either branch returns the suspended marker while suspended, and Unit once done.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/**
 * Two handlers of a person tile (PeopleWidget.kt) share this class. The first constructor sets
 * state 0, the sideways swipe, with the tile's offset Animatable in arg, and the second sets state 1,
 * the tap, with the tile's interaction source.
 */
public final class GestureHandler implements PointerInputEventHandler {
    /**
     * Only 0 and 1 are set by the constructors; any nonzero value takes the default branch.
     */
    public final int state;
    public final CoroutineScope scope;
    public final MutableStateHolder stateA;
    public final MutableStateHolder stateB;
    /**
     * invoke casts this by state, to an Animatable for 0 and an interaction source otherwise, so
     * it must match the constructor used.
     */
    public final Object arg;

    public GestureHandler(CoroutineScope coroutineScope, Animatable animationController, MutableStateHolder mutableStateHolder, MutableStateHolder mutableStateHolder2) {
        this.state = 0;
        this.scope = coroutineScope;
        this.arg = animationController;
        this.stateA = mutableStateHolder;
        this.stateB = mutableStateHolder2;
    }

    public GestureHandler(CoroutineScope coroutineScope, MutableStateHolder mutableStateHolder, MutableInteractionSource measurement, MutableStateHolder mutableStateHolder2) {
        this.state = 1;
        this.scope = coroutineScope;
        this.stateA = mutableStateHolder;
        this.arg = measurement;
        this.stateB = mutableStateHolder2;
    }

    @Override
    public final Object invoke(PointerInputScope ss, Continuation continuation) {
        int state = this.state;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object arg = this.arg;
        Object unit = Unit.INSTANCE;
        switch (state) {
            case 0: {
                Animatable animationController = (Animatable) arg;
                CoroutineScope coroutineScope = this.scope;
                MutableStateHolder stateSink = this.stateA;
                MutableStateHolder actionSink = this.stateB;
                // The callbacks are HomeItemsTask(4), an animation lambda over the scope and
                // animatable, a scoped lambda that also gets both holders, and an ActionTask over
                // the scope and animatable.
                Object result = Vectors.awaitGestures(ss, new DragGestureLambda(new HomeItemsTask(4), new AnimationScopeLambda(20, coroutineScope, animationController), new ScopedAnimationLambda(coroutineScope, animationController, stateSink, actionSink, 3), new ActionTask(1, coroutineScope, animationController), null, 1), continuation);
                return result == suspended ? result : unit;
            }
            default: {
                MutableInteractionSource measurement = (MutableInteractionSource) arg;
                CoroutineScope coroutineScope = this.scope;
                MutableStateHolder stateSink = this.stateA;
                // The update callback gets the scope, stateA and the interaction source.
                Function3 fetch = WidgetUpdateLambdaKt.widgetUpdateLambda(coroutineScope, stateSink, measurement);
                MutableStateHolder actionSink = this.stateB;
                ConsumerAction fetchResult = new ConsumerAction(actionSink, 15);
                // ScopeReference wraps the pointer scope, which is also passed to the lambda
                // directly.
                ScopeReference scopeReference = new ScopeReference(ss);
                // The press goes to stateA, and the tap runs the click stateB holds.
                Object result = NodeUtils.coroutineScope(new GestureCoroutineLambda(ss, fetch, fetchResult, scopeReference, null, 11), continuation);
                if (result != suspended) {
                    result = unit;
                }
                return result == suspended ? result : unit;
            }
        }
    }
}
