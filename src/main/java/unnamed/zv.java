package unnamed;

/** Compose's updateChangedFlags, Kotlin's throwOnFailure ({@link ResultUtils} carries them) and the notifications widget under their minified holder. */
public final class zv {
    private zv() {
    }

    /** Kotlin's throwOnFailure: a failed Result's exception is thrown. */
    public static void E(Object result) {
        ResultUtils.throwOnFailure(result);
    }

    /** The notifications widget ({@link NotificationsWidgetKt#NotificationsWidget}). */
    public static void d(androidx.compose.ui.Modifier modifier, ev2 gestures, androidx.compose.runtime.Composer composer, int changed) {
        NotificationsWidgetKt.NotificationsWidget(modifier, gestures, composer, changed);
    }

    /** The changed flags a restart lambda passes on. */
    public static int I(int flags) {
        return ResultUtils.updateChangedFlags(flags);
    }
}
