package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** kotlinx.coroutines' builders (BuildersKt), and Compose's vertical scroll, under the name the minified code gives them. */
public final class CoroutineBuilder {
    /** The onboarding buttons' labels: skip, back, set as default home app, allow all (IndexedLambda 17 to 20). */
    public static final wt skipLambda = new wt(-1370395911, new IndexedLambda(17), false);
    public static final wt iconLambda = new wt(-1370395912, new IndexedLambda(18), false);
    public static final wt textLambda = new wt(-1370395913, new IndexedLambda(19), false);
    public static final wt buttonLambda = new wt(-1370395914, new IndexedLambda(20), false);

    private CoroutineBuilder() {
    }

    /** Compose's verticalScroll(state, enabled) under the same minified holder. */
    public static ModifierBridge t(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.ScrollState state, boolean enabled) {
        return ModifierBridge.of(androidx.compose.foundation.ScrollKt.verticalScroll(ModifierBridge.unwrap(modifier), state, enabled, null, false));
    }

    /** Compose's rememberScrollState() under the same minified holder. */
    public static androidx.compose.foundation.ScrollState r(androidx.compose.runtime.Composer composer) {
        return androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /** launch with the default start; bit 1 of defaults stands for the default (empty) context. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        if ((defaults & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }
}
