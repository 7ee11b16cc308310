package unnamed;

import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.unit.LayoutDirection;

/** A shape: its outline for a size (a packed Size) and layout direction (SwitchFunction kind 19). */
public interface ShapeProvider {
    Outline outline(long size, LayoutDirection layoutDirection, DrawingContext context);
}
