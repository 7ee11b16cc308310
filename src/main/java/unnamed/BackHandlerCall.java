package unnamed;

import androidx.activity.compose.BackHandlerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** activity-compose's BackHandler called with an explicit composer (z1.c hands on to it). */
public final class BackHandlerCall {
    private BackHandlerCall() {
    }

    @SuppressWarnings("unchecked")
    public static void call(boolean enabled, Function0<?> onBack, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        BackHandlerKt.BackHandler(enabled, (Function0<Unit>) onBack, composer, changed, defaults);
    }
}
