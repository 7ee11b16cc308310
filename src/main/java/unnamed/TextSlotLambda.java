package unnamed;

/** Composable text content blocks over one captured value; the byte argument is not kept. */
public final class TextSlotLambda implements SuspendFunction2 {
    public final Object value;
    public final int kind;

    public TextSlotLambda(Object value, int kind, byte unused) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 3:
                // The status row's title.
                StatusBarItems.title((String) value, (androidx.compose.runtime.Composer) composer, (Integer) changed & 1);
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
