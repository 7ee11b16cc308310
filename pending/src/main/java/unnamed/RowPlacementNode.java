/*
 * Placement strategy that places every child of the placer in one pass and then finishes the
 * placer.
 */
package unnamed;

public final class RowPlacementNode extends PlacementBase {
    @Override
    public final void layoutChildren(Measureable params, Arrangement layoutWeight, Placer action, Measurement layoutDirection, LayoutDirection density) {
        ScopeUpdateBlock start_block = new ScopeUpdateBlock(5, layoutDirection );
        action.placeAll(action.children, start_block );
        action.finish();
    }

    public RowPlacementNode(int alignment, int geometricTransform, int coordinator) {
        super(alignment, geometricTransform, coordinator);
    }
    /**
     * Shared instance built with the arguments 0, 0 and 3.
     */
    public static final RowPlacementNode Default = new RowPlacementNode(0, 0, 3);

}
