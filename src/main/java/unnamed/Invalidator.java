package unnamed;

/** Compose's snapshot-state factories under the name the code gives them. */
public final class Invalidator {
    private Invalidator() {
    }

    /** mutableStateOf(value) with structural equality, Compose's default. */
    public static StateBridge mutableStateOf(Object value) {
        return StateBridge.mutableStateOf(value);
    }

    /** produceState(initial, key, producer): a state the producer sets, restarted when the key changes. */
    @SuppressWarnings("unchecked")
    public static StateBridge produceState(Object initial, Object key, kotlin.jvm.functions.Function2 producer,
            androidx.compose.runtime.Composer composer, int changed) {
        return StateBridge.of(androidx.compose.runtime.SnapshotStateKt.produceState(initial, key, producer, composer, changed));
    }
}
