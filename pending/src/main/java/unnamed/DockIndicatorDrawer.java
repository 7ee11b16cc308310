package unnamed;

/**
 * Draw callback that adds a shadow sized from one of several tile sources.
 */
public final class DockIndicatorDrawer implements Callback {
    public final int index;
    public final MutableStateHolder itemTileState;
    public final LayoutMeasure layoutMeasure;
    public final DragState dragState;
    public final float density;
    public final MutableStateHolder visibilityState;
    public final MutableStateHolder sizeState;
    public final MutableStateHolder tileState;
    public final float scale;

    public DockIndicatorDrawer(int i, LayoutMeasure layoutMeasure, float f, DragState dragState, float f2, MutableStateHolder mutableStateHolder, MutableStateHolder mutableStateHolder2, MutableStateHolder mutableStateHolder3, MutableStateHolder mutableStateHolder4) {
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
        int count = this.layoutMeasure.count();
        // The shadow is drawn only when index equals the item count and scale is above 1.
        boolean z = this.index == count && this.scale > 1.0f;
        Tile dockTileState = (Tile) this.tileState.getValue();
        MutableStateHolder mutableStateHolder = this.sizeState;
        IntSize size = null;
        // Size source priority: first a visible dock tile, then a drag with an item tile while
        // loading at a non-visible position, and last a loading drag over Dock or Drawer within
        // bounds.
        if (dockTileState != null && ComposableLambdas.isVisible(this.visibilityState)) {
            size = (IntSize) mutableStateHolder.getValue();
        } else {
            ItemTile dragInfo = (ItemTile) this.itemTileState.getValue();
            DragState dragState = this.dragState;
            if (dragInfo != null && dragState.isLoading()) {
                if (!dragState.containsVisible(dragState.getPosition())) {
                    size = (IntSize) mutableStateHolder.getValue();
                }
            } else if (dragState.isLoading() && (dragState.getScreen() == PanelType.Dock || dragState.getScreen() == PanelType.Drawer) && dragState.containsBounds(dragState.getPosition())) {
                TileInfo dockTileState2 = dragState.cellIndexAt(dragState.getPosition());
                // Width is packed high and height low.
                long j = ((long) ((Number) dockTileState2.width).intValue() << 32) | (((Number) dockTileState2.height).intValue() & 4294967295L);
                size = new IntSize(j);
            }
        }
        if (size != null && z) {
            long ambientColor = Colors.withAlpha(0.32f, Colors.Black);
            float shadowRadius = onDrawWithContent.toPx(29.0f);
            long shadowSize = size.packed;
            // Example: size 3x2, density 2 and scale 1.5 give x = 3.5 × 1.5 = 5.25 and y = 2.5 × 2
            // = 5.0.
            float centerY = (((int) (shadowSize & 4294967295L)) + 0.5f) * this.density;
            float centerX = ((int) (shadowSize >> 32)) + 0.5f;
            float factor = this.scale;
            DrawScope.drawShadow$default(shadowRadius, 120, ambientColor, ((long) Float.floatToRawIntBits(centerX * factor) << 32) | (Float.floatToRawIntBits(centerY) & 4294967295L), onDrawWithContent);
        }
        return Unit.INSTANCE;
    }
}
