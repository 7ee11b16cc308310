package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;

/** Column's measure policy (ColumnKt) under its minified holder. */
public final class fs {
    private fs() {
    }

    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment), remembered in the composition. */
    public static MeasurePolicyBridge a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment,
            androidx.compose.runtime.Composer composer, int changed) {
        return Columns.column(arrangement, alignment, composer, changed);
    }
}
