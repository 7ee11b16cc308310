/*
 * Layout node that draws a Painter sized by a ContentScale and placed by an alignment, and that
 * adds semantics. Measurement and every intrinsic query pass their constraints through
 * modifyConstraints, which turns the painter's intrinsic size into the size the wrapped content is
 * measured at. Drawing applies computeScaledSize to the draw area, aligns the result, optionally
 * clips, paints, and then draws the content on top. Each measure or intrinsic query first reports
 * its constraints to onMeasureCallback when one is set. A painter whose intrinsic size is the
 * packed double-NaN value has no intrinsic size, and the content's own answers then pass through
 * unchanged.
 */
package unnamed;

public final class PainterModifierNode extends ModifierNode implements DrawModifier, LayoutModifier, SemanticsModifier {
    public String contentDescription;
    public OnMeasureCallback onMeasureCallback;
    public final Painter painter;
    public Alignments alignment;
    public ContentScale scale;
    public float alpha;
    public boolean clipToBounds;

    public PainterModifierNode(Painter painter, Alignments alignment, ContentScale scale, String contentDescription, OnMeasureCallback onMeasureCallback) {
        this.alignment = alignment;
        this.scale = scale;
        // Defaults are full opacity and clipping to the draw area; the constructor sets neither.
        this.alpha = 1.0f;
        this.clipToBounds = true;
        this.contentDescription = contentDescription;
        this.onMeasureCallback = onMeasureCallback;
        this.painter = painter;
    }

    @Override
    public final boolean isAutoSized() {
        return false;
    }

    @Override
    public final void onAttach() {
        // The painter gets this node's coroutine scope before invalidate, so any work it starts on
        // attach runs in that scope.
        this.painter.scope = coroutineScope();
        this.painter.invalidate();
    }

    @Override
    public final void onDetach() {
        // Releasing on detach pairs with the scope handed over in onAttach; onReset only clears
        // the painter's callback.
        this.painter.release();
    }

    @Override
    public final void onReset() {
        this.painter.setCallback(null);
    }

    @Override
    public final void draw(ContentDrawScope contentDrawScope) {
        CacheDrawScopeHolder cacheDrawScopeHolder = contentDrawScope.drawContext;
        // The scaled size is computed from the whole draw area and then aligned within it; align
        // packs x in the high 32 bits and y in the low 32, so an offset of (10, 20) arrives as 10
        // << 32 | 20.
        long computeScaledSize = computeScaledSize(cacheDrawScopeHolder.size());
        long align = this.alignment.align(IntSizes.toIntSize(computeScaledSize), IntSizes.toIntSize(cacheDrawScopeHolder.size()), contentDrawScope.getLayoutDirection());
        int i10 = (int) (align >> 32);
        int i11 = (int) (align & 4294967295L);
        ItemFlowHolder itemFlowHolder = cacheDrawScopeHolder.canvasHolder;
        long size = itemFlowHolder.size();
        // Normally the save is matched by the restore below; if drawing throws, restoreState puts
        // back the saved size instead.
        itemFlowHolder.canvas().save();
        try {
            GraphicsLayer graphicsLayer = (GraphicsLayer) itemFlowHolder.layer;
            ItemFlowHolder itemFlowHolder2 = (ItemFlowHolder) graphicsLayer.content;
            // The clip uses the layer content's own size, read as two packed floats with width
            // high and height low.
            if (this.clipToBounds) {
                long size2 = itemFlowHolder2.size();
                float intBitsToFloat = Float.intBitsToFloat((int) (size2 >> 32));
                float intBitsToFloat2 = Float.intBitsToFloat((int) (4294967295L & size2));
                itemFlowHolder2.canvas().clipRect(0.0f, 0.0f, intBitsToFloat, intBitsToFloat2, 1);
            }
            graphicsLayer.resize(i10, i11);
            this.painter.drawWith(contentDrawScope, computeScaledSize, this.alpha, null);
        } catch (Throwable th) {
            LayerUtils.restoreState(itemFlowHolder, size);
            throw th;
        }
        // Restore and size reset run only when drawing succeeds; the content is drawn last, so it
        // sits over the painted image.
        itemFlowHolder.canvas().restore();
        itemFlowHolder.setSize(size);
        contentDrawScope.drawContent();
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int i10) {
        // Builds constraints from i10 for the width query and reports them to the callback before
        // answering.
        long m = ConstraintsUtils.create(0, 0, 0, i10, 7);
        OnMeasureCallback onMeasureCallback = this.onMeasureCallback;
        if (onMeasureCallback != null) {
            onMeasureCallback.onMeasure(m);
        }
        // 9205357640488583168L packs two NaN floats: the painter has no intrinsic size
        if (this.painter.intrinsicSize() != 9205357640488583168L) {
            // With an intrinsic size, the answer is at least the min width that modifyConstraints
            // derives for the painter, so the content is never reported narrower than the scaled
            // painter.
            return Math.max(Constraints.minWidth(modifyConstraints(m)), intrinsicMeasurable.maxIntrinsicWidth(i10));
        }
        // With no intrinsic size, the content's own answer passes through.
        return intrinsicMeasurable.maxIntrinsicWidth(i10);
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, IntrinsicMeasurable intrinsicMeasurable, long j) {
        OnMeasureCallback onMeasureCallback = this.onMeasureCallback;
        if (onMeasureCallback != null) {
            onMeasureCallback.onMeasure(j);
        }
        // The child is measured under the modified constraints and the layout takes the child's
        // measured width and height.
        Placeable measure = intrinsicMeasurable.measure(modifyConstraints(j));
        int i10 = measure.width;
        int i11 = measure.height;
        PlacementBlock placementBlock = new PlacementBlock(measure, 0);
        return measureScope.layout(i10, i11, EmptyMap.INSTANCE, placementBlock);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int i10) {
        long m = ConstraintsUtils.create(0, 0, 0, i10, 7);
        OnMeasureCallback onMeasureCallback = this.onMeasureCallback;
        if (onMeasureCallback != null) {
            onMeasureCallback.onMeasure(m);
        }
        if (this.painter.intrinsicSize() != 9205357640488583168L) {
            return Math.max(Constraints.minWidth(modifyConstraints(m)), intrinsicMeasurable.minIntrinsicWidth(i10));
        }
        return intrinsicMeasurable.minIntrinsicWidth(i10);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int i10) {
        // Height queries put i10 in a different argument slot and pass 13 as the last argument,
        // mirroring the width queries.
        long m = ConstraintsUtils.create(0, i10, 0, 0, 13);
        OnMeasureCallback onMeasureCallback = this.onMeasureCallback;
        if (onMeasureCallback != null) {
            onMeasureCallback.onMeasure(m);
        }
        if (this.painter.intrinsicSize() != 9205357640488583168L) {
            return Math.max(Constraints.minHeight(modifyConstraints(m)), intrinsicMeasurable.minIntrinsicHeight(i10));
        }
        return intrinsicMeasurable.minIntrinsicHeight(i10);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int i10) {
        long m = ConstraintsUtils.create(0, i10, 0, 0, 13);
        OnMeasureCallback onMeasureCallback = this.onMeasureCallback;
        if (onMeasureCallback != null) {
            onMeasureCallback.onMeasure(m);
        }
        if (this.painter.intrinsicSize() != 9205357640488583168L) {
            return Math.max(Constraints.minHeight(modifyConstraints(m)), intrinsicMeasurable.maxIntrinsicHeight(i10));
        }
        return intrinsicMeasurable.maxIntrinsicHeight(i10);
    }

    @Override
    public final void applySemantics(SemanticsPropertyReceiver semanticsPropertyReceiver) {
        String str = this.contentDescription;
        if (str != null) {
            // Role 5 is set only together with a description; a null description leaves semantics
            // untouched.
            SemanticsProperties.setContentDescription(semanticsPropertyReceiver, str);
            SemanticsProperties.setRole(semanticsPropertyReceiver, 5);
        }
    }

    /**
     * An empty destination gives 0. Otherwise any non-finite painter dimension is replaced by the
     * destination's, a scale factor for that source into the destination is computed, and the
     * source is multiplied by it. The destination itself is returned when the painter has no
     * intrinsic size or either factor is not finite. Example: painter 100x50 into 200x200 with a
     * factor of 2 on each axis gives 200x100.
     */
    public final long computeScaledSize(long j) {
        if (Size.isEmpty(j)) {
            return 0L;
        }
        long intrinsicSize = this.painter.intrinsicSize();
        if (intrinsicSize != 9205357640488583168L) {
            float intBitsToFloat = Float.intBitsToFloat((int) (intrinsicSize >> 32));
            // Math.abs(x) <= MAX_VALUE is false for both infinity and NaN, so this is a finiteness
            // test.
            if (!(Math.abs(intBitsToFloat) <= Float.MAX_VALUE)) {
                intBitsToFloat = Float.intBitsToFloat((int) (j >> 32));
            }
            float intBitsToFloat2 = Float.intBitsToFloat((int) (intrinsicSize & 4294967295L));
            if (!(Math.abs(intBitsToFloat2) <= Float.MAX_VALUE)) {
                intBitsToFloat2 = Float.intBitsToFloat((int) (4294967295L & j));
            }
            // Repacks the source size with width high and height low, the layout every size here
            // uses.
            long j10 = (Float.floatToRawIntBits(intBitsToFloat2) & 4294967295L) | ((long) Float.floatToRawIntBits(intBitsToFloat) << 32);
            long computeScaleFactor = this.scale.computeScaleFactor(j10, j);
            if (Math.abs(Float.intBitsToFloat((int) (computeScaleFactor >> 32))) <= Float.MAX_VALUE
                    && Math.abs(Float.intBitsToFloat((int) (4294967295L & computeScaleFactor))) <= Float.MAX_VALUE) {
                return SharedUtils.times(j10, computeScaleFactor);
            }
        }
        return j;
    }

    /**
     * Constraints fixed on both axes are returned unchanged. With an intrinsic size: if both
     * maxima are bounded and one axis is fixed, the max box is the target; otherwise each finite
     * intrinsic dimension is coerced into its min..max range and a non-finite one takes the min.
     * The target is then scaled, rounded, constrained to j and copied into the constraints.
     * Example: intrinsic 300x150 under width 0..200 and height 0..400 gives a target of 200x150
     * before scaling.
     */
    public final long modifyConstraints(long j) {
        boolean hasFixedWidth = Constraints.hasFixedWidth(j);
        boolean hasFixedHeight = Constraints.hasFixedHeight(j);
        if (!hasFixedWidth || !hasFixedHeight) {
            boolean z10 = Constraints.hasBoundedWidth(j) && Constraints.hasBoundedHeight(j);
            Painter painter = this.painter;
            long intrinsicSize = painter.intrinsicSize();
            if (intrinsicSize != 9205357640488583168L) {
                float width;
                float height;
                if (z10 && (hasFixedWidth || hasFixedHeight)) {
                    width = Constraints.maxWidth(j);
                    height = Constraints.maxHeight(j);
                } else {
                    float floatBitsToFloat = Float.intBitsToFloat((int) (intrinsicSize >> 32));
                    float floatBitsToFloat2 = Float.intBitsToFloat((int) (intrinsicSize & 4294967295L));
                    if (Math.abs(floatBitsToFloat) <= Float.MAX_VALUE) {
                        int i10 = IntSizes.DEFAULT_FLAGS;
                        width = MathUtils.coerceIn(floatBitsToFloat, Constraints.minWidth(j), Constraints.maxWidth(j));
                    } else {
                        width = Constraints.minWidth(j);
                    }
                    if (Math.abs(floatBitsToFloat2) <= Float.MAX_VALUE) {
                        int i11 = IntSizes.DEFAULT_FLAGS;
                        height = MathUtils.coerceIn(floatBitsToFloat2, Constraints.minHeight(j), Constraints.maxHeight(j));
                    } else {
                        height = Constraints.minHeight(j);
                    }
                }
                long scaled = computeScaledSize((Float.floatToRawIntBits(height) & 4294967295L) | ((long) Float.floatToRawIntBits(width) << 32));
                float scaledWidth = Float.intBitsToFloat((int) (scaled >> 32));
                float scaledHeight = Float.intBitsToFloat((int) (scaled & 4294967295L));
                return Constraints.copy(j, ConstraintsUtils.constrainWidth(FloatMath.roundToInt(scaledWidth), j), 0, ConstraintsUtils.constrainHeight(FloatMath.roundToInt(scaledHeight), j), 0, 10);
            }
            // With no intrinsic size, a painter in an error state under bounded constraints gets
            // its max width and height copied into the result.
            if (z10 && ((PainterState) painter.placeholder.stateHolder.getValue()).getError() != null) {
                return Constraints.copy(j, Constraints.maxWidth(j), 0, Constraints.maxHeight(j), 0, 10);
            }
        }
        return j;
    }
}
