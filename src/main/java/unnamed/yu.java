package unnamed;

import androidx.compose.foundation.DarkThemeKt;

/** Compose's isSystemInDarkTheme under its minified holder. */
public final class yu {
    private yu() {
    }

    public static boolean M(androidx.compose.runtime.Composer composer) {
        return DarkThemeKt.isSystemInDarkTheme(composer, 0);
    }
}
