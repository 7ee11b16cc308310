/*
 * Supplies a density, a size packed into a long and a layout direction.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public interface SizeProvider {
    Density getDensity();

    long getSize();

    LayoutDirection getLayoutDirection();
}
