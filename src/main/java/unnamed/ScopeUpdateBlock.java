package unnamed;

/** Composable content blocks of several kinds over one captured value. */
public final class ScopeUpdateBlock implements SuspendFunction2 {
    public final int kind;
    public final Object value;

    public ScopeUpdateBlock(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 24:
                // One extra item of the status row: its icon and text.
                StatusBarItems.item((StatusItem) value, (androidx.compose.runtime.Composer) composer, (Integer) changed & 1);
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
