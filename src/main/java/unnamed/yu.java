/*
 * Two Compose helpers: f hands a two-key disposable effect with its composer to OnboardingCalls,
 * and M asks whether the system is in dark theme with no changed bits.
 */
package unnamed;

import androidx.compose.foundation.DarkThemeKt;

/** Compose's isSystemInDarkTheme under its minified holder. */
public final class yu {
    private yu() {
    }

    /** DisposableEffect(key1, key2, effect). */
    public static void f(Object key1, Object key2, kotlin.jvm.functions.Function1 effect, androidx.compose.runtime.Composer composer,
            int changed) {
        OnboardingCalls.disposableEffect(key1, key2, effect, composer);
    }

    public static boolean M(androidx.compose.runtime.Composer composer) {
        return DarkThemeKt.isSystemInDarkTheme(composer, 0);
    }
}
