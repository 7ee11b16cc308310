/*
 * Static forwarders: Q, p and R pass their arguments on to OnboardingCalls, and N calls Compose's
 * painterResource.
 */
package unnamed;

import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/** Compose's painterResource under its minified holder. */
public final class ep {
    /**
     * Private, because the class holds only static members.
     */
    private ep() {
    }

    /** rememberInfiniteTransition, an animated phase of it, rememberSaveable (the onboarding pager's). */
    public static androidx.compose.animation.core.InfiniteTransition Q(int changed, androidx.compose.runtime.Composer composer) {
        return OnboardingCalls.rememberInfinite(composer);
    }

    public static androidx.compose.runtime.State p(androidx.compose.animation.core.InfiniteTransition transition,
            androidx.compose.animation.core.InfiniteRepeatableSpec spec, String label, androidx.compose.runtime.Composer composer,
            int changed, int defaults) {
        // The changed and defaults flags are dropped here; only the transition, the spec, the
        // label and the composer reach OnboardingCalls.
        return OnboardingCalls.animatePhase(transition, spec, label, composer);
    }

    public static Object R(Object[] inputs, kotlin.jvm.functions.Function0 init, androidx.compose.runtime.Composer composer) {
        return OnboardingCalls.rememberSaveableOf(inputs, init, composer);
    }

    public static Painter N(int id, androidx.compose.runtime.Composer composer, int changed) {
        // Unlike Q, p and R, N hands its changed flags through to painterResource unchanged.
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }
}
