package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

/** Compose's snapshot-state functions under their minified names (SnapshotStateKt). */
public final class l52 {
    private l52() {
    }

    /** mutableStateOf(value). */
    public static StateBridge x(Object value) {
        return StateBridge.mutableStateOf(value);
    }

    /** derivedStateOf(calculation). */
    public static StateBridge k(Function0<?> calculation) {
        return StateBridge.of(SnapshotStateKt.derivedStateOf(calculation));
    }

    /** rememberUpdatedState(value). */
    public static StateBridge D(Object value, androidx.compose.runtime.Composer composer) {
        return StateBridge.rememberUpdatedState(value, composer);
    }
}
