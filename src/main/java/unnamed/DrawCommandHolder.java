package unnamed;

import androidx.compose.ui.graphics.Brush;

/** The brush an outline is painted with (SwitchFunction kinds 17 and 19). */
public interface DrawCommandHolder {
    Brush getCommand();
}
