/*
 * Exposes Compose's rememberUpdatedState and derivedStateOf as StateBridge objects, so callers
 * read and write through the bridge while composition tracks the real state.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

/** Compose's snapshot-state functions under the names HomeContent uses (SnapshotStateKt). */
public final class StateHelpers {
    private StateHelpers() {
    }

    /** rememberUpdatedState(value). */
    public static StateBridge rememberUpdated(Object value, androidx.compose.runtime.Composer composer) {
        return StateBridge.rememberUpdatedState(value, composer);
    }

    /** derivedStateOf(calculation). */
    public static StateBridge derivedState(Function0<?> calculation) {
        // The derived state is wrapped once here, and each read through the bridge reaches the
        // derived value.
        return StateBridge.of(SnapshotStateKt.derivedStateOf(calculation));
    }
}
