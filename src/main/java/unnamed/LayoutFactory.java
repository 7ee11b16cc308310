package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;

/** Column's measure policy under another minified name; {@link Columns} carries it. */
public final class LayoutFactory {
    private LayoutFactory() {
    }

    public static MeasurePolicyBridge a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment,
            androidx.compose.runtime.Composer composer, int changed) {
        return Columns.column(arrangement, alignment, composer, changed);
    }
}
