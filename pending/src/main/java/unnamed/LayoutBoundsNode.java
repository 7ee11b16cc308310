/*
 * Layout node that delegates measurement and intrinsic sizes to a LayoutDelegate, passing itself
 * and the wrapped node, and can outline its bounds when the host activity's show-layout-bounds
 * flag is on. A DelegateCache serves alignment-line lookups; it is created up front when the
 * config has a delegate, or later through ensureDelegateCache. Delegates whose node has flag bit
 * 0x200 set are rejected both at construction and in setDelegate.
 */
package unnamed;

public final class LayoutBoundsNode extends Affine {
    public static final PaintBuilder outlinePaint;
    public LayoutDelegate layoutDelegate;
    public DelegateCache delegateCache;

    static {
        PaintBuilder paintBuilderFloat = FloatMath.create();
        int blendMode = DefaultColors.blendMode;
        paintBuilderFloat.setColor(DefaultColors.outlineColor);
        paintBuilderFloat.setAlpha(1f);
        paintBuilderFloat.setStyle(1);
        outlinePaint = paintBuilderFloat;
    }

    public LayoutBoundsNode(LayoutNodeConfig layoutNodeConfig, LayoutDelegate layoutNode) {
        super(layoutNodeConfig);
        this.layoutDelegate = layoutNode;
        // Without a delegate in the config, the cache stays null until ensureDelegateCache runs,
        // and getAlignmentLine uses the fallback until then.
        this.delegateCache = layoutNodeConfig.delegate != null ? new DelegateCache(this) : null;
        if ((((ModifierNode) layoutNode).node.flags & 0x200) != 0) {
            ErrorUtils.throwUnsupported();
            throw null;
        }
    }

    @Override
    public final int minIntrinsicHeight(int size) {
        return this.layoutDelegate.minIntrinsicHeight(this, this.wrapped, size);
    }

    @Override
    public final void ensureDelegateCache() {
        if (this.delegateCache == null) {
            this.delegateCache = new DelegateCache(this);
        }
    }

    @Override
    public final CacheBase getCache() {
        return this.delegateCache;
    }

    @Override
    public final ModifierNode getNode() {
        return ((ModifierNode) this.layoutDelegate).node;
    }

    @Override
    public final Placeable measure(long constraints) {
        // Constraints are applied before the delegate measures, and markMeasured runs only after
        // the size is set.
        this.applyConstraints(constraints);
        this.setMeasuredSize(this.layoutDelegate.measure(this, this.wrapped, constraints));
        this.markMeasured();
        return this;
    }

    @Override
    public final int maxIntrinsicWidth(int size) {
        return this.layoutDelegate.maxIntrinsicWidth(this, this.wrapped, size);
    }

    @Override
    public final void draw(Canvas canvas, LayerParams layer) {
        // The wrapped content is drawn first so the outline sits on top of it.
        this.wrapped.drawContent(canvas, layer);
        if (((RectManagerHolder) ActivityHelper.findActivity(this.hostContext)).getShowLayoutBounds() && (this.wrapped != null)) {
            // The outline is drawn only when this node's size differs from the wrapped node's size
            // or the wrapped pivot is nonzero.
            if (!PackedPair.areEqual(this.measuredSize, this.wrapped.measuredSize) || !OffsetUtils.areEqual(this.wrapped.pivot, 0L)) {
                // measuredSize packs width in the high 32 bits and height in the low 32. A 100 by
                // 40 size gives a rectangle from (0.5, 0.5) to (99.5, 39.5), which keeps the
                // stroke inside the bounds.
                float right = ((float) (((int) (this.measuredSize >> 32))));
                float bottom = ((float) (((int) (this.measuredSize & 0xFFFFFFFFL))));
                canvas.drawRect(0.5f, 0.5f, right - 0.5f, bottom - 0.5f, LayoutBoundsNode.outlinePaint);
            }
        }
    }

    @Override
    public final void placeAt(long position, float zIndex, Callback layerBlock) {
        this.placeSelf(position, zIndex, layerBlock);
        // On first placement, layers are updated and the owner invalidated while the wrapped node
        // temporarily shares this node's drawing flag; the flag is reset to false afterwards.
        if (!this.placed) {
            this.updateLayers();
            this.wrapped.drawing = this.drawing;
            this.getOwner().invalidate();
            this.wrapped.drawing = false;
        }
    }

    @Override
    public final int getAlignmentLine(AlignmentLine alignmentLine) {
        if (this.delegateCache != null) {
            int index = this.delegateCache.table.indexOf(alignmentLine);
            // A line missing from the cache table yields Integer.MIN_VALUE.
            return index >= 0 ? this.delegateCache.table.values[index] : 0x80000000;
        }

        return LayoutLines.calculateFallbackLine(this, alignmentLine);
    }

    @Override
    public final int maxIntrinsicHeight(int size) {
        return this.layoutDelegate.maxIntrinsicHeight(this, this.wrapped, size);
    }

    @Override
    public final int minIntrinsicWidth(int size) {
        return this.layoutDelegate.minIntrinsicWidth(this, this.wrapped, size);
    }

    public final void setDelegate(LayoutDelegate delegate) {
        // Passing the current delegate again is allowed even if its node has the flag.
        if (!delegate.equals(this.layoutDelegate) && (((ModifierNode) delegate).node.flags & 0x200) != 0) {
            ErrorUtils.throwUnsupported();
            return;
        }

        this.layoutDelegate = delegate;
    }
}
