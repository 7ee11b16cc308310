package unnamed;

import androidx.compose.animation.core.AnimationState;

/** An AnimationState's value setter (internal to animation-core: its JVM name), for the Animatable's bounds clamp. */
public final class AnimationStateValues {
    private AnimationStateValues() {
    }

    @SuppressWarnings("unchecked")
    public static void set(AnimationState<?, ?> state, Object value) {
        ((AnimationState<Object, ?>) state).setValue$animation_core(value);
    }
}
