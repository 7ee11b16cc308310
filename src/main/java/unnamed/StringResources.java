/*
 * Gives Compose's stringResource several aliases. Each overload with format arguments goes through
 * w, and each plain one goes through stringResource, so every call reaches one of the two library
 * functions.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;

/** Compose's stringResource (StringResources_androidKt) under the names the minified code gives it. */
public final class StringResources {
    private StringResources() {
    }

    public static String stringResource(int id, androidx.compose.runtime.Composer composer) {
        // The trailing 0 is the change mask that composable calls pass. With no bits set, the
        // runtime assumes nothing about whether the arguments changed.
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** stringResource(id, formatArgs). */
    public static String getString(int id, Object[] formatArgs, androidx.compose.runtime.Composer composer) {
        return w(id, formatArgs, composer);
    }

    public static String getString(int id, androidx.compose.runtime.Composer composer) {
        return stringResource(id, composer);
    }

    public static String v(int id, androidx.compose.runtime.Composer composer) {
        return stringResource(id, composer);
    }

    /** stringResource(id, formatArgs). */
    public static String w(int id, Object[] formatArgs, androidx.compose.runtime.Composer composer) {
        // formatArgs fill the resource's format string in order, as Android's getString applies
        // them.
        return StringResources_androidKt.stringResource(id, formatArgs, composer, 0);
    }

    public static String stringResourceFormatted(int id, Object[] formatArgs, androidx.compose.runtime.Composer composer) {
        return w(id, formatArgs, composer);
    }
}
