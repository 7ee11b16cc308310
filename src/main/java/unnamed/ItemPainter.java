package unnamed;

import java.util.List;

/** Merged painter lambdas; kind 0 (SwitchFunction kind 2) paints a list of items on a DrawTarget. */
public final class ItemPainter implements Callback {
    public final int kind;

    public ItemPainter(int kind, List items) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object target) {
        // No first-commit file gives this body (what an item is, how it is painted).
        throw new IllegalStateException("ItemPainter kind " + kind + " has no body in the build");
    }
}
