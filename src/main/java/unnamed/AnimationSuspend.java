/*
 * Springs an Animatable back to 0 as a hand-written coroutine state machine. invoke makes a fresh
 * copy through create and runs invokeSuspend, where label records whether animateTo has started.
 * Only kind 2 has a body.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Spring;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Suspend bodies over an Animatable, chosen by kind (written from ActionTask kind 1, the home
 * panel's drag-cancel action): kind 2 animates the value back to 0, the panel at rest.
 */
public final class AnimationSuspend extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    public final Animatable controller;
    public final int kind;
    /**
     * 0 before the animation starts, 1 once animateTo has been called.
     */
    public int label;

    public AnimationSuspend(Animatable controller, Continuation completion, int kind) {
        super(2, completion);
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        // Each call gets its own copy, so one invocation's label never leaks into another.
        return new AnimationSuspend(controller, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((AnimationSuspend) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (kind != 2) {
            throw new IllegalArgumentException("AnimationSuspend kind " + kind);
        }
        switch (label) {
            case 0: {
                ResultUtils.throwOnFailure(result);
                // Set before the call so that when animateTo resumes this continuation,
                // invokeSuspend goes to case 1.
                label = 1;
                // The spring Animatable.animateTo defaults to (no bounce, medium stiffness).
                Object animated = controller.animateTo(0.0f, AnimationSpecKt.spring(Spring.DampingRatioNoBouncy, Spring.StiffnessMedium, null), null, null, this);
                // The marker means animateTo suspended, and the caller must suspend too; otherwise
                // the animation already finished.
                if (animated == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return animated;
                }
                return Unit.INSTANCE;
            }
            case 1:
                // Rethrows the animation's failure, such as a cancellation, carried in the resumed
                // result.
                ResultUtils.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
