package unnamed;

/** The notifications widget under its minified holder. */
public final class zv {
    private zv() {
    }

    /** The notifications widget ({@link NotificationsWidgetKt#NotificationsWidget}). */
    public static void d(androidx.compose.ui.Modifier modifier, ev2 gestures, androidx.compose.runtime.Composer composer, int changed) {
        NotificationsWidgetKt.NotificationsWidget(modifier, gestures, composer, changed);
    }
}
