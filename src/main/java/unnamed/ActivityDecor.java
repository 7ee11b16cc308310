package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

/** Window decor of the launcher's activities: content drawn edge to edge, behind the system bars. */
public final class ActivityDecor {
    private ActivityDecor() {
    }

    public static void apply(ComponentActivity activity) {
        EdgeToEdge.enable(activity);
    }
}
