/*
 * Mutable per-item measuring state: the measurable and weight are set later, the density is fixed
 * at construction, and the constraints start open.
 */
package unnamed;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.unit.ConstraintsKt;
import androidx.compose.ui.unit.Density;

public final class ItemMeasureState {
    public Measurable measurable;
    public float weight;
    public final Density density;
    public long constraints;

    public ItemMeasureState(Density density) {
        this.density = density;

        // Minimum 0 and maximum Integer.MAX_VALUE on both axes, which Compose treats as unbounded
        // width and height.
        this.constraints = ConstraintsKt.Constraints(0, Integer.MAX_VALUE, 0, Integer.MAX_VALUE);
    }
}
