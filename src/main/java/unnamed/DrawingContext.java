package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/** A draw cache's scope (SwitchFunction kind 19): its size and layout direction, and the draw it caches. */
public abstract class DrawingContext {
    public final Scope scope;

    protected DrawingContext(Scope scope) {
        this.scope = scope;
    }

    public abstract Object drawWith(Callback draw);

    public interface Scope {
        long getSize();

        LayoutDirection getLayoutDirection();
    }
}
