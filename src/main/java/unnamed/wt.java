package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Compose's ComposableLambda under its minified name; {@link LambdaWrapper} carries the members. */
public final class wt extends LambdaWrapper {
    wt(ComposableLambda real) {
        super(real);
    }

    /** composableLambdaInstance(key, tracked, block): a lambda made outside composition. */
    public wt(int key, Object block, boolean tracked) {
        super(ComposableLambdaKt.composableLambdaInstance(key, tracked, ComposableSlot.of(block)));
    }
}
