package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;

/** Box (BoxKt) under its minified holder: d the measure policy, a the empty Box. */
public final class ul {
    private ul() {
    }

    public static MeasurePolicyBridge d(Alignment alignment, boolean propagateMinConstraints) {
        return BoxLayouts.boxPolicy(alignment, propagateMinConstraints);
    }

    public static void a(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        BoxKt.Box(ModifierBridge.unwrap(modifier), composer, changed);
    }
}
