package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

/** A Row/Column child's weight (ColumnScope.weight: LayoutWeightElement) under the minified code's name. */
public final class WeightModifier extends ModifierBridge {
    public WeightModifier(float weight, boolean fill) {
        super(new LayoutWeightElement(weight, fill));
    }
}
