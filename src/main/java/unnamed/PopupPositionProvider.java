/*
 * Places a popup near a packed anchor point, keeping a 24-pixel margin inside the packed width and
 * height bounds. It returns the top-left corner with x in the high 32 bits and y in the low 32.
 */
package unnamed;

import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.ranges.RangesKt;

public final class PopupPositionProvider implements PopupPlacement {

    public final long anchorOffset;
    public final boolean above;

    public PopupPositionProvider(long anchorOffset, boolean above) {
        this.anchorOffset = anchorOffset;
        this.above = above;
    }

    @Override
    public final long calculatePosition(IntRect anchorRect, long anchorBounds, LayoutDirection layoutDir, long popupSize) {
        long kt = anchorOffset;
        int centerX = (int)(kt >> 32);
        int centerY = (int)(kt & 0xFFFFFFFFL);

        int popupW = (int)(popupSize >> 32);
        float margin = 24f;

        // Center horizontally to anchor
        int x = centerX - popupW / 2;
        int minX = (int)margin;
        int maxX = (int)(anchorBounds >> 32) - popupW - (int)margin;
        // Avoids an empty range when the popup is wider than the bounds minus margins, since
        // coerceIn throws if max is below min. For centerX 100, width 300 and bounds 1000, x = -50
        // is clamped to 24.
        if (maxX < minX) maxX = minX;
        x = RangesKt.coerceIn(x, minX, maxX);

        int y;
        int popupH = (int)(popupSize & 0xFFFFFFFFL);
        if (above) {
            y = centerY - popupH - (int)margin;
            if (y < (int)margin) y = (int)margin;
        } else {
            y = centerY + (int)margin;
            int maxY = (int)(anchorBounds & 0xFFFFFFFFL) - popupH - (int)margin;
            if (maxY < (int)margin) maxY = (int)margin;
            if (y > maxY) y = maxY;
        }

        return ((long) x << 32) | ((long) y & 0xFFFFFFFFL);
    }
}
