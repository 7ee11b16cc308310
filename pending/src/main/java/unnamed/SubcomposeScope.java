package unnamed;

import java.util.List;

public interface SubcomposeScope extends LayoutMeasureScope {
    /**
     * A measure scope that can also compose content for a slot id and return a list.
     */
    List subcompose(Lambda2 content, Object slotId);
}
