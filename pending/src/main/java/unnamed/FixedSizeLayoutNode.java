/*
 * Layout modifier node that sizes itself exactly to its single child, measured with the incoming
 * constraints.
 */
package unnamed;

public final class FixedSizeLayoutNode extends ModifierNode implements LayoutModifier {
    public boolean clipToBounds;
    public Callback contentBlock;

    @Override
    public final boolean isOpaque() {
        return false;
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, Measurable measurable, long constraintsToMeasurePx) {
        Placeable placeable = measurable.measure(constraintsToMeasurePx);
        int width = placeable.width;
        int height = placeable.height;
        // Placement is handed to a DismissAction holding this node and the child placeable.
        DismissAction placement = new DismissAction(29, this, placeable);
        return scope.layout(width, height, EmptyMap.INSTANCE, placement);
    }
}
