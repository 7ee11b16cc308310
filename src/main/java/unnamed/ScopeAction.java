package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * Merged onDispose bodies of SwitchFunction's effects, kind picking the body: 7 takes the item out of
 * the transition it joined (kind 23), 10 releases the drag its tile held (the default kind).
 */
public final class ScopeAction implements DisposableEffectResult {
    public final int kind;
    public final Object first;
    public final Object second;

    public ScopeAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void dispose() {
        switch (kind) {
        case 7:
            ((TransitionTarget) first).pending.remove(second);
            return;
        case 10:
            ((DragState) first).release(second);
            return;
        default:
            // Kinds 6 (a state and a measurement) and 8 (a view binder and its view): no first-commit
            // file gives their bodies.
            throw new IllegalStateException("ScopeAction kind " + kind + " has no body in the build");
        }
    }
}
