package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

/** An effect's onDispose with an empty body (nothing is captured, nothing to undo). */
public final class ResultHolder implements DisposableEffectResult {
    @Override
    public void dispose() {
    }
}
