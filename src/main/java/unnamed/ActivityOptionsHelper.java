package unnamed;

import android.app.ActivityOptions;

/** ActivityOptions for sending a PendingIntent from the foreground (API 34 and up). */
public final class ActivityOptionsHelper {
    private ActivityOptionsHelper() {
    }

    /** Lets the PendingIntent's activity start as if from the sender, and returns the options. */
    public static ActivityOptions prepare(ActivityOptions options) {
        options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
        return options;
    }
}
