package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

/** Merged onDispose bodies that capture nothing; kind 2 (SwitchFunction kind 22) does nothing on dispose. */
public final class Completion implements DisposableEffectResult {
    public Completion(int kind) {
    }

    @Override
    public void dispose() {
    }
}
