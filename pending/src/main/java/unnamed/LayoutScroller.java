/*
 * Adjusts a scroll offset along one axis from a rectangle and a container span.
 * updateScrollPosition compares the rectangle with the last one seen, shifts the offset when the
 * rectangle moved, and then clamps the offset to the span length. Offset, extent and last position
 * are held in state objects that other code can read.
 */
package unnamed;

public final class LayoutScroller {
    public final FloatValue offset;
    public final FloatValue extent;
    public final MutableIntStateImpl lastPosition;
    public Bounds2 bounds;
    public long lastSize;
    public final ObservableState orientationState;
    public static final SavedStateController SAVER;

    static {
        SAVER = Vectors.create(new ScrollSaver(26), new ScrollRestorer(13));
    }

    public LayoutScroller(unnamed.ActionKind initialOrientation, float initialOffset) {
        this.offset = new FloatValue(initialOffset);
        this.extent = new FloatValue(0.0F);
        this.lastPosition = new MutableIntStateImpl(0);
        this.bounds = Bounds2.EMPTY;
        this.lastSize = unnamed.SizeUtils.UNSPECIFIED;
        unnamed.SharedObject policy = unnamed.SharedObject.STRUCTURAL_POLICY;
        this.orientationState = new ObservableState(initialOrientation, policy);
    }

    /**
     * Extent becomes containerEnd minus containerStart. The offset is shifted only when the
     * rectangle's left or top differs from the stored bounds, so a change in right or bottom alone
     * causes no shift.
     */
    public final void updateScrollPosition(unnamed.ActionKind orientation, Bounds2 currentBounds, int containerStart, int containerEnd) {
        float viewportSize = (float)(containerEnd - containerStart);
        this.extent.set(viewportSize);
        float boundsLeft = currentBounds.left;
        float boundsTop = currentBounds.top;
        if (boundsLeft != this.bounds.left || boundsTop != this.bounds.top) {
            // Vertical reads top and bottom; any other orientation reads left and right.
            boolean isVertical = orientation == unnamed.ActionKind.Vertical;
            float start;
            if (isVertical) {
                start = boundsTop;
            } else {
                start = boundsLeft;
            }

            float end;
            if (isVertical) {
                end = currentBounds.bottom;
            } else {
                end = currentBounds.right;
            }

            float offset = this.offset.get();
            float deltaY = offset + (float)containerStart;
            float returnValue;
            // Example: offset 0, containerStart 0, span 100, rectangle from 120 to 140. Because
            // end 140 exceeds 0, the shift is 140 and the offset becomes 140 before the clamp cuts
            // it to 100.
            if (end > deltaY || start < offset && end - start > (float)containerStart) {
                returnValue = end - deltaY;
            } else if (start < offset && end - start <= (float)containerStart) {
                returnValue = start - offset;
            } else {
                returnValue = 0.0F;
            }

            this.offset.set(this.offset.get() + returnValue);
            this.bounds = currentBounds;
        }

        // Runs on every call, so the offset always ends between 0 and the span length, even when
        // the bounds did not change.
        this.offset.set(unnamed.MathUtils.coerceIn(this.offset.get(), 0.0F, viewportSize));
        this.lastPosition.setIntValue(containerStart);
    }

}
