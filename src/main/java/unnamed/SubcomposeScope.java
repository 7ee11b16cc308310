/*
 * A MeasureScope that adds subcompose, which takes content and a slot id and returns a List.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureScope;
import java.util.List;

public interface SubcomposeScope extends MeasureScope {
    List subcompose(Lambda2 content, Object slotId);
}
