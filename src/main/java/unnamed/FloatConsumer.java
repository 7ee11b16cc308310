/*
 * Callback that feeds a float into ComposeUtils.continueDragAnimation, together with the animation
 * controller, coroutine scope, callbacks and float state captured at construction.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class FloatConsumer implements Callback {
    public final int mode;
    public final Animatable<Float, AnimationVector1D> animationController;
    public final CoroutineScope dragScope;
    public final ad1 onStart;
    public final ad1 onEnd;
    public final MutableFloatState velocityTracker;
    public final ad1 onCancel;

    public FloatConsumer(Animatable<Float, AnimationVector1D> animationController, CoroutineScope coroutineScope, ad1 mutableStateHolder, ad1 mutableStateHolder2, MutableFloatState floatValue, ad1 mutableStateHolder3, int i) {
        this.mode = i;
        this.animationController = animationController;
        this.dragScope = coroutineScope;
        this.onStart = mutableStateHolder;
        this.onEnd = mutableStateHolder2;
        this.velocityTracker = floatValue;
        this.onCancel = mutableStateHolder3;
    }

    @Override
    public final Object invoke(Object object) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        // The argument is unboxed from Float, so a null or non-Float value throws before any call
        // is made.
        float value = (Float) object;
        // The mode 0 branch and every other mode make the same call, so mode has no effect on the
        // outcome.
        switch (mode) {
            case 0:
                ComposeUtils.continueDragAnimation(this.animationController, this.dragScope, this.onStart, this.onEnd, this.velocityTracker, this.onCancel, value);
                return unit;
            default:
                ComposeUtils.continueDragAnimation(this.animationController, this.dragScope, this.onStart, this.onEnd, this.velocityTracker, this.onCancel, value);
                return unit;
        }
    }
}
