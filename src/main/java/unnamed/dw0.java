package unnamed;

/** Kotlin's Intrinsics.areEqual under its minified holder; {@link Equality} carries it. */
public final class dw0 {
    private dw0() {
    }

    /** infiniteRepeatable(animation) restarting; tween(duration, easing); clickable(enabled, onClick). */
    public static androidx.compose.animation.core.InfiniteRepeatableSpec N(androidx.compose.animation.core.DurationBasedAnimationSpec animation, int defaults) {
        return OnboardingCalls.repeating(animation);
    }

    public static androidx.compose.animation.core.TweenSpec Y(int duration, androidx.compose.animation.core.Easing easing, int defaults) {
        return androidx.compose.animation.core.AnimationSpecKt.tween(duration, 0, easing);
    }

    public static ModifierBridge C(androidx.compose.ui.Modifier modifier, boolean enabled, String onClickLabel, kotlin.jvm.functions.Function0 onClick,
            int defaults) {
        return OnboardingCalls.clickable(modifier, enabled, onClickLabel, onClick);
    }

    public static boolean v(Object first, Object second) {
        return Equality.areEqual(first, second);
    }
}
