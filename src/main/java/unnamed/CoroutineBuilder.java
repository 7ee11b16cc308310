package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** kotlinx.coroutines' builders (BuildersKt) under the name the minified code gives them. */
public final class CoroutineBuilder {
    /** The onboarding buttons' labels: skip, back, set as default home app, allow all (IndexedLambda 17 to 20). */
    public static final wt skipLambda = new wt(-1370395911, new IndexedLambda(17), false);
    public static final wt iconLambda = new wt(-1370395912, new IndexedLambda(18), false);
    public static final wt textLambda = new wt(-1370395913, new IndexedLambda(19), false);
    public static final wt buttonLambda = new wt(-1370395914, new IndexedLambda(20), false);

    private CoroutineBuilder() {
    }

    /** launch with the default start; bit 1 of defaults stands for the default (empty) context. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        if ((defaults & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }
}
