/*
 * Lays out a list of measured items along a row and stores each item's position as an x,y pair in
 * positions. The constructor records the tallest item (the widest when reversed) as mainAxisSize.
 * place then fills positions by advancing along the main axis from startX, and offsetPositions
 * later shifts the main-axis coordinates of all items at once.
 */
package unnamed;

import java.util.List;

public final class RowPlacement {
    public final int index;
    public final int mainAxisSize;
    public final Object parentData;
    public final Alignment2 alignment;
    public final LayoutDir layoutDirection;
    public final long key;
    public final List items;
    public final boolean reversed;
    public final int[] positions;
    public int offset;
    public int crossAxisPos;

    public RowPlacement(int index, int mainAxisSize, List items, long key, Object parentData,
                        Alignment2 alignment, LayoutDir layoutDirection) {
        this.index = index;
        this.items = items;
        this.key = key;
        this.parentData = parentData;
        this.alignment = alignment;
        this.layoutDirection = layoutDirection;
        this.reversed = false;
        int max = 0;
        int len = items.size();
        for (int i = 0; i < len; i++) {
            MeasuredItem item = (MeasuredItem) items.get(i);
            // With reversed false, this takes the largest height; for example, heights 20, 35 and
            // 30 give 35.
            max = Math.max(max, !reversed ? item.height : item.width);
        }
        this.mainAxisSize = max;
        // Two ints per item: the even index holds x and the odd index holds y.
        this.positions = new int[this.items.size() * 2];
        // Holds Integer.MIN_VALUE until place sets it.
        this.crossAxisPos = Integer.MIN_VALUE;
    }

    public final void offsetPositions(int offset) {
        this.offset += offset;
        for (int index = 0; index < positions.length; index++) {
            // Only the main-axis coordinate moves: even slots when not reversed and odd slots when
            // reversed. For example, [10,5,40,5] shifted by 3 becomes [13,5,43,5].
            if ((reversed && index % 2 == 1) || (!reversed && index % 2 == 0)) {
                positions[index] += offset;
            }
        }
    }

    public final void place(int startX, int XLayoutWidth, int XLayoutHeight) {
        offset = startX;
        crossAxisPos = reversed ? XLayoutHeight : XLayoutWidth;
        List t = items;
        int tlen = t.size();
        for (int index = 0; index < tlen; index++) {
            MeasuredItem item = (MeasuredItem) t.get(index);
            int baseIndex = index * 2;
            if (reversed) {
                // direction comes out as zero for both layout directions, so items are centred;
                // width 100 with an item of width 40 gives x 30.
                float deltaX = (XLayoutWidth - item.width) / 2f;
                float direction = layoutDirection == LayoutDir.Ltr ? 0.0f : 0.0f * -1f;
                positions[baseIndex] = Math.round(deltaX * (1f + direction));
                positions[baseIndex + 1] = startX;
                startX += item.height;
            } else {
                // Items follow one another along the row; for example, startX 0 with widths 30 and
                // 20 gives x positions 0 and 30.
                positions[baseIndex] = startX;
                if (alignment == null) {
                    // Items before this one keep their written positions, and this item's y slot
                    // is never written.
                    LayoutErrors.fail("null verticalAlignment");
                    Unreachable.raise();
                    return;
                }
                // alignment chooses y from the item height and the available height.
                int baseline = alignment.align(item.height, XLayoutHeight);
                positions[baseIndex + 1] = baseline;
                startX += item.width;
            }
        }
    }
}
