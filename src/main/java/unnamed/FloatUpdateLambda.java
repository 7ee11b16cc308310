/*
 * A one-argument callback that passes the incoming Float to ComposeUtils.settleDragAnimation,
 * together with the animatable, scope, three ad1 holders, spring spec and float state captured at
 * construction. Both switch branches make the same call, so caseIndex does not change the
 * behavior, and invoke always returns Unit.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class FloatUpdateLambda implements Callback {
    public final MutableFloatState value;
    public final SpringSpec spec;
    public final int caseIndex;
    public final Animatable<Float, AnimationVector1D> controller;
    public final ad1 first;
    public final CoroutineScope scope;
    public final ad1 second;
    public final ad1 third;

    public FloatUpdateLambda(Animatable<Float, AnimationVector1D> animationController, CoroutineScope coroutineScope, ad1 mutableStateHolder, ad1 mutableStateHolder2, ad1 mutableStateHolder3, SpringSpec imageEffectSpec, MutableFloatState floatValue, int i) {
        this.caseIndex = i;
        this.controller = animationController;
        this.scope = coroutineScope;
        this.first = mutableStateHolder;
        this.second = mutableStateHolder2;
        this.third = mutableStateHolder3;
        this.spec = imageEffectSpec;
        this.value = floatValue;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // The argument must be a Float: another type throws ClassCastException, and null
                // throws NullPointerException on unboxing.
                ComposeUtils.settleDragAnimation(this.controller, this.scope, this.first, this.second, this.third, this.spec, this.value, ((Float) obj).floatValue());
                return Unit.INSTANCE;
            default:
                ComposeUtils.settleDragAnimation(this.controller, this.scope, this.first, this.second, this.third, this.spec, this.value, ((Float) obj).floatValue());
                return Unit.INSTANCE;
        }
    }
}
