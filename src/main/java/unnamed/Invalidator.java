package unnamed;

/** Compose's snapshot-state factories under the name the code gives them. */
public final class Invalidator {
    private Invalidator() {
    }

    /** mutableStateOf(value) with structural equality, Compose's default. */
    public static StateBridge mutableStateOf(Object value) {
        return StateBridge.mutableStateOf(value);
    }
}
