/*
 * Measures every child against constraints derived by copyWithLimits, then sizes the layout to the
 * full maximum width and to the tallest child plus an optional top padding. The first child is an
 * anchor, the next maxItems children form an overflow list, and the rest form a row list. All
 * three go to a WrappingLayoutContent, together with pixel values converted from 28, 8 and 5, the
 * anchor bounds and the padding, and that content places them. With no children, measure fails
 * through ComposeErrors.
 */
package unnamed;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class WrappingMeasurePolicy implements LayoutMeasurePolicy {
    public final MutableStateHolder anchorBounds;
    public final MutableStateHolder density;
    public final boolean isRtl;
    public final int maxItems;

    public WrappingMeasurePolicy(final int maxItems, final boolean isRtl, final MutableStateHolder anchorBounds, final MutableStateHolder density) {
        this.maxItems = maxItems;
        this.isRtl = isRtl;
        this.anchorBounds = anchorBounds;
        this.density = density;
    }

    @Override
    public LayoutMeasureResult measure(final LayoutMeasureScope scope, final List measurables, final long constraints) {
        scope.getClass();
        measurables.getClass();

        WrappingConfig config = LayoutDefaults.DEFAULT;
        int anchorSize = scope.toPx(28.0f);
        int gap = scope.toPx(8.0f);
        int spill = scope.toPx(5.0f);
        List<MeasuredChild> placeables = new ArrayList<>(CollectionSizing.sizeOrDefault(measurables, 10));
        Iterator measurableIterator = measurables.iterator();
        while (measurableIterator.hasNext()) {
            MeasurableChild item = (MeasurableChild) measurableIterator.next();
            placeables.add(item.measure(ConstraintUtils.copyWithLimits(constraints, 0, 0, 0, 0, 10)));
        }

        int totalWidth = ConstraintUtils.maxWidth(constraints);
        Iterator<MeasuredChild> it = placeables.iterator();
        if (it.hasNext()) {
            // Starts from the first child's height and keeps the largest, so heights 20, 36 and 24
            // give 36.
            int maxRowHeight = it.next().height;
            while (it.hasNext()) {
                int h = it.next().height;
                if (maxRowHeight < h) {
                    maxRowHeight = h;
                }
            }

            MeasuredChild anchorPlaceable = placeables.get(0);
            // Needs at least maxItems + 1 children; with fewer, subList throws
            // IndexOutOfBoundsException.
            List<MeasuredChild> overflowList = placeables.subList(1, maxItems + 1);
            List<MeasuredChild> rowList = placeables.subList(maxItems + 1, placeables.size());

            Rect bounds = (Rect) anchorBounds.getValue();
            // Without anchor bounds, both horizontal edges become -1, and the content receives
            // them as they are.
            int leftBound = bounds != null ? bounds.left : -1;
            int rightBound = bounds != null ? bounds.right : -1;
            int verticalPadding = 0;

            // Top padding is computed only when isRtl is set and bounds exist. It is the vertical
            // middle of the bounds, minus the value of the density holder, minus half of 18
            // converted to pixels, and it is kept only if not negative. For example, middle 100,
            // value 40 and half-size 27 give 33.
            if (isRtl && bounds != null) {
                int midY = (bounds.top + bounds.bottom) / 2;
                int adjusted = midY - ((Number) density.getValue()).intValue();
                WrappingConfig cfg = LayoutDefaults.DEFAULT;
                int radius = scope.toPx(18.0f) / 2;
                int result = adjusted - radius;
                if (result >= 0) {
                    verticalPadding = result;
                }
            }

            // The height is the tallest child plus that padding; the width always takes the
            // constraints' maximum.
            int finalHeight = verticalPadding + maxRowHeight;
            WrappingLayoutContent content = new WrappingLayoutContent(anchorSize, bounds, rightBound, anchorPlaceable, leftBound, gap, verticalPadding, totalWidth, overflowList, spill, rowList);

            return scope.layout(totalWidth, finalHeight, EmptyMapHolder.EMPTY, content);
        } else {
            ComposeErrors.fail();
            return null;
        }
    }
}
