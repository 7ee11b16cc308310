/*
 * Wraps a Compose ComposableLambda so callers can invoke it through Kotlin's Function2 to
 * Function6 with plain Object arguments. Each invoke passes the leading arguments through
 * unchanged, then casts the last two to a Composer and Integer change flags. The static factories
 * build the lambda, either remembered in the current composition or made outside one, and return
 * it in a new wt. Equality and hash follow the wrapped lambda.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;

/**
 * Compose's ComposableLambda under the minified code's names (LambdaWrapper, wt): it calls the
 * real composable lambda it wraps, whose block is the project lambda behind a
 * {@link ComposableSlot}. Every instance is a {@link wt}.
 */
public abstract class LambdaWrapper implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object>,
        Function4<Object, Object, Object, Object, Object>, Function5<Object, Object, Object, Object, Object, Object>,
        Function6<Object, Object, Object, Object, Object, Object, Object> {
    /**
     * The one lambda every invoke, equals and hashCode delegates to.
     */
    public final ComposableLambda real;

    LambdaWrapper(ComposableLambda real) {
        this.real = real;
    }

    /** rememberComposableLambda(key, tracked = true, block): the lambda kept in the composition. */
    public static wt remember(int key, Object block, androidx.compose.runtime.Composer composer) {
        // Remembered, so a recomposition at the same position gets the same ComposableLambda back
        // with its block updated, instead of a new instance each time.
        return new wt(ComposableLambdaKt.rememberComposableLambda(key, true, ComposableSlot.of(block), composer, 0));
    }

    /** composableLambdaInstance(key, tracked = true, block): a lambda made outside composition. */
    public static wt instance(int key, Object block) {
        // Not remembered: each call makes a fresh lambda, which suits values built once outside
        // any composition.
        return new wt(ComposableLambdaKt.composableLambdaInstance(key, true, ComposableSlot.of(block)));
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The changed argument must be a non-null Integer, since it is unboxed to the int flags
        // Compose's invoke takes.
        return real.invoke((androidx.compose.runtime.Composer) composer, (Integer) changed);
    }

    @Override
    public final Object invoke(Object p1, Object composer, Object changed) {
        return real.invoke(p1, (androidx.compose.runtime.Composer) composer, (Integer) changed);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object composer, Object changed) {
        return real.invoke(p1, p2, (androidx.compose.runtime.Composer) composer, (Integer) changed);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object composer, Object changed) {
        return real.invoke(p1, p2, p3, (androidx.compose.runtime.Composer) composer, (Integer) changed);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object composer, Object changed) {
        return real.invoke(p1, p2, p3, p4, (androidx.compose.runtime.Composer) composer, (Integer) changed);
    }

    @Override
    public boolean equals(Object other) {
        // Only the wrapped lambdas are compared, so two wrappers from separate remember calls are
        // equal when both calls returned the same lambda.
        return other instanceof LambdaWrapper && real.equals(((LambdaWrapper) other).real);
    }

    @Override
    public int hashCode() {
        // Matches equals, so equal wrappers land in the same hash bucket.
        return real.hashCode();
    }
}
