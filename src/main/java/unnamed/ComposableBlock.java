package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A composable lambda (key, block, tracked): the real ComposableLambdaImpl, which restarts and
 * tracks the block under its key, as a Function2 the composition calls.
 */
public final class ComposableBlock implements Function2<Composer, Integer, Unit> {
    public final ComposableLambdaImpl lambda;

    public ComposableBlock(int key, Object block, boolean tracked) {
        this.lambda = new ComposableLambdaImpl(key, tracked, block);
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        lambda.invoke(composer, changed);
        return Unit.INSTANCE;
    }
}
