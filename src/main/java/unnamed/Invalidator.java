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

    /** A weather code (WMO) as the smartspace card shows it beside the temperature: a weather symbol. */
    public static String formatUnit(int code) {
        if (code == 0) return "\u2600";
        if (code <= 3) return "\u26c5";
        if (code == 45 || code == 48) return "\ud83c\udf2b";
        if (code >= 95) return "\u26c8";
        if (code >= 71 && code <= 77 || code == 85 || code == 86) return "\u2744";
        return code >= 51 ? "\ud83c\udf27" : "";
    }
}
