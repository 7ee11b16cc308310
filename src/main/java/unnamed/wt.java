package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

/** Compose's ComposableLambda under its minified name; {@link LambdaWrapper} carries the members. */
public final class wt extends LambdaWrapper {
    wt(ComposableLambda real) {
        super(real);
    }
}
