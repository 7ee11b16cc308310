package unnamed;

/** Kotlin's Intrinsics.areEqual ({@link Equality} carries it) and Compose's clickable under their minified holder. */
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

    /** clickable(interactionSource, indication, enabled, role, onClick) with the defaults the people widget leaves (enabled, no role). */
    public static ModifierBridge B(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource,
            androidx.compose.foundation.Indication indication, boolean enabled, Object role, kotlin.jvm.functions.Function0 onClick, int defaults) {
        return PeopleModifiers.clickable(modifier, interactionSource, indication, onClick);
    }
}
