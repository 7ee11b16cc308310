package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

/** A DisposableEffect's result with nothing to undo (SettingsTask kind 2's effect). */
public final class hp0 implements DisposableEffectResult {
    @Override
    public void dispose() {
    }
}
