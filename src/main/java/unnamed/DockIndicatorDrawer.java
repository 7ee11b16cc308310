package unnamed;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;

/**
 * Draw callback that adds a shadow sized from one of several tile sources.
 */
public final class DockIndicatorDrawer implements Callback {
    public final int index;
    public final MutableStateHolder itemTileState;
    public final PagerState layoutMeasure;
    public final DragState dragState;
    public final float density;
    public final MutableStateHolder visibilityState;
    public final MutableStateHolder sizeState;
    public final MutableStateHolder tileState;
    public final float scale;

    public DockIndicatorDrawer(int i, PagerState layoutMeasure, float f, DragState dragState, float f2, MutableStateHolder mutableStateHolder, MutableStateHolder mutableStateHolder2, MutableStateHolder mutableStateHolder3, MutableStateHolder mutableStateHolder4) {
        this.index = i;
        this.layoutMeasure = layoutMeasure;
        this.scale = f;
        this.dragState = dragState;
        this.density = f2;
        this.tileState = mutableStateHolder;
        this.visibilityState = mutableStateHolder2;
        this.sizeState = mutableStateHolder3;
        this.itemTileState = mutableStateHolder4;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope onDrawWithContent = (DrawScope) obj;
        onDrawWithContent.getClass();
        int count = this.layoutMeasure.getCurrentPage();
        // The shadow is drawn only on the pager's current page (index), once a cell is wider than 1.
        boolean z = this.index == count && this.scale > 1.0f;
        Object dockTileState = this.tileState.getValue();
        MutableStateHolder mutableStateHolder = this.sizeState;
        Long size = null;
        // Cell source priority: first a moved home tile's hover cell, then a drag with an item tile
        // while loading at a non-visible position, and last a dock or drawer drag over the page's
        // bounds (the cell under the pointer).
        if (dockTileState != null && (Boolean) this.visibilityState.getValue()) {
            size = cellOf(mutableStateHolder.getValue());
        } else {
            ItemTile dragInfo = (ItemTile) this.itemTileState.getValue();
            DragState dragState = this.dragState;
            if (dragInfo != null && dragState.isLoading()) {
                if (!dragState.containsVisible(dragState.getPosition())) {
                    size = cellOf(mutableStateHolder.getValue());
                }
            } else if (dragState.isDragging() && (dragState.getScreen() == ScreenKind.Dock || dragState.getScreen() == ScreenKind.Drawer) && dragState.containsBounds(dragState.getPosition())) {
                TileInfo dockTileState2 = dragState.cellIndexAt(dragState.getPosition());
                // Column is packed high and row low.
                long j = ((long) dockTileState2.column << 32) | (dockTileState2.row & 4294967295L);
                size = j;
            }
        }
        if (size != null && z) {
            long ambientColor = Colors.withAlpha(0.32f, Colors.BLACK);
            float shadowRadius = DrawHelpers.toPx(onDrawWithContent, 29.0f);
            long shadowSize = size;
            // Example: column 3, row 2, density (cell height) 2 and scale (cell width) 1.5 give
            // x = 3.5 × 1.5 = 5.25 and y = 2.5 × 2 = 5.0.
            float centerY = (((int) (shadowSize & 4294967295L)) + 0.5f) * this.density;
            float centerX = ((int) (shadowSize >> 32)) + 0.5f;
            float factor = this.scale;
            DrawHelpers.drawCircle(onDrawWithContent, shadowRadius, 120, ambientColor, ((long) Float.floatToRawIntBits(centerX * factor) << 32) | (Float.floatToRawIntBits(centerY) & 4294967295L));
        }
        return Unit.INSTANCE;
    }

    /** The hover cell as the tile drag holds it (column to row), packed column high and row low; null for none. */
    private static Long cellOf(Object cell) {
        if (cell == null) {
            return null;
        }
        kotlin.Pair pair = (kotlin.Pair) cell;
        return ((long) (Integer) pair.getFirst() << 32) | ((Integer) pair.getSecond() & 4294967295L);
    }
}
