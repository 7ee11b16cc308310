package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;

/** Row's measure policy (RowKt) under its minified holder. */
public final class o02 {
    private o02() {
    }

    /** rowMeasurePolicy(horizontalArrangement, verticalAlignment), remembered in the composition. */
    public static MeasurePolicyBridge a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment,
            androidx.compose.runtime.Composer composer, int changed) {
        return MeasurePolicyBridge.of(RowKt.rowMeasurePolicy(arrangement, sk.unwrap(alignment), composer, changed));
    }
}
