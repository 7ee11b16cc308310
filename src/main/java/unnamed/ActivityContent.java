package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Sets an activity's content to a Compose composition of the given block (activity-compose). */
public final class ActivityContent {
    private ActivityContent() {
    }

    public static void set(ComponentActivity activity, Function2<Composer, Integer, Unit> content) {
        ComponentActivityKt.setContent(activity, null, content);
    }
}
