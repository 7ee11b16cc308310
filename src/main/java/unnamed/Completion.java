package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

/** Merged onDispose bodies that capture nothing; kind 2 (SwitchFunction kind 22) does nothing on dispose. */
public final class Completion implements DisposableEffectResult {
    public final int kind;

    public Completion(int kind) {
        this.kind = kind;
    }

    @Override
    public void dispose() {
    }
}
