/*
 * Reports measurements of a row or column layout, read from the owner's current state. It gives
 * how many lines fit the viewport, the first item's position, whether any items exist, the span
 * count and the owner's first visible index. Each method reads the state anew, so results follow
 * the latest layout.
 */
package unnamed;

import java.util.List;

public final class RowColumnMeasurer implements MeasureSource {
    public final ThemeConfig owner;

    public RowColumnMeasurer(ThemeConfig columnConfig) {
        this.owner = columnConfig;
    }

    // Number of average-sized lines that fit into the viewport, at least one.
    @Override
    public final int getCount() {
        ThemeConfig owner = this.owner;
        int lineSize = 0;
        if (owner.getState().items.isEmpty()) {
            return 0;
        }
        ArrangementState rowColumnState = owner.getState();
        ActionKind orientation = rowColumnState.orientation;
        ActionKind actionKind = ActionKind.Vertical;
        // Viewport length along the main axis: the low 32 bits of the packed size when vertical,
        // and the high 32 bits otherwise.
        int viewportSize = (int) (orientation == actionKind ? rowColumnState.getSize() & 4294967295L : rowColumnState.getSize() >> 32);
        ArrangementState rowColumnState2 = owner.getState();
        ActionKind orientation2 = rowColumnState2.orientation;
        List list2 = rowColumnState2.items;
        boolean vertical = orientation2 == actionKind;
        if (!list2.isEmpty()) {
            int index = 0;
            int totalLineSize = 0;
            int lineCount = 0;
            // Consecutive items sharing a lane form one line; items with lane -1 are skipped and
            // do not start a line.
            while (index < list2.size()) {
                ItemMeasure rowColumnMeasurable = (ItemMeasure) list2.get(index);
                int line = vertical ? rowColumnMeasurable.mainLane : rowColumnMeasurable.crossLane;
                if (line == -1) {
                    index++;
                    continue;
                }
                int lineMax = 0;
                for (; index < list2.size(); index++) {
                    ItemMeasure rowColumnMeasurable2 = (ItemMeasure) list2.get(index);
                    if ((vertical ? rowColumnMeasurable2.mainLane : rowColumnMeasurable2.crossLane) != line) {
                        break;
                    }
                    // A line's size is the size of its largest item along the axis.
                    lineMax = Math.max(lineMax, (int) (vertical ? rowColumnMeasurable2.packedSize & 4294967295L : rowColumnMeasurable2.packedSize >> 32));
                }
                totalLineSize += lineMax;
                lineCount++;
            }
            // Average line size plus spacing. For lines of 100 and 120 with spacing 10 this is
            // 120, and a 500 viewport then gives 500 / 120 = 4 lines.
            lineSize = totalLineSize / lineCount + rowColumnState2.spacing;
        }
        if (lineSize != 0) {
            int count = viewportSize / lineSize;
            // A viewport smaller than one line, or a zero line size, still reports one line.
            if (count >= 1) {
                return count;
            }
        }
        return 1;
    }

    @Override
    public final int getFirstIndex() {
        return ((ItemMeasure) ListUtils.first(this.owner.getState().items)).position;
    }

    @Override
    public final boolean hasItems() {
        return !this.owner.getState().items.isEmpty();
    }

    @Override
    public final int getSpanCount() {
        return this.owner.getState().spanCount;
    }

    @Override
    public final int getSize() {
        return this.owner.getFirstVisibleIndex();
    }
}
