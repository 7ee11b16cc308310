/*
 * Turns drag events into whole-step size changes in one of four modes picked by mode. Each event
 * adds one axis of its packed delta to the running dragOffset, and dragSteps turns that offset and
 * threshold into a step count. A nonzero count yields a candidate size from bounds. The candidate
 * is stored only if it differs and canResize accepts it with minLimit and maxLimit, then
 * applyResize gets the new values with listener and owner. Modes 0 and 2 change start alone on the
 * horizontal and vertical axis; mode 1 and the default move the edge between start and end so
 * their sum stays fixed.
 */
package unnamed;

import kotlin.Unit;

public final class DragSnapHandler implements ej0 {
    /**
     * Picks the branch in invoke: 0, 1, 2, or any other value for the default.
     */
    public final int mode;
    /**
     * Passed with the running offset to dragSteps to get a whole step count.
     */
    public final float threshold;
    public final Bounds bounds;
    /**
     * Drag distance carried between events until it adds up to at least one step; reset to 0
     * whenever a step count is produced.
     */
    public final MutableStateHolder dragOffset;
    public final MutableStateHolder start;
    public final MutableStateHolder end;
    /**
     * crossStart and crossEnd are only read here and passed unchanged to canResize and
     * applyResize, at positions that differ by mode.
     */
    public final MutableStateHolder crossStart;
    public final MutableStateHolder crossEnd;
    public final MutableStateHolder minLimit;
    public final MutableStateHolder maxLimit;
    public final MutableStateHolder listener;
    public final MutableStateHolder owner;

    public DragSnapHandler(
            float threshold,
            Bounds bounds,
            MutableStateHolder dragOffset,
            MutableStateHolder start,
            MutableStateHolder end,
            MutableStateHolder crossStart,
            MutableStateHolder crossEnd,
            MutableStateHolder minLimit,
            MutableStateHolder maxLimit,
            MutableStateHolder listener,
            MutableStateHolder owner,
            int mode
    ) {
        this.mode = mode;
        this.threshold = threshold;
        this.bounds = bounds;
        this.dragOffset = dragOffset;
        this.start = start;
        this.end = end;
        this.crossStart = crossStart;
        this.crossEnd = crossEnd;
        this.minLimit = minLimit;
        this.maxLimit = maxLimit;
        this.listener = listener;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p) {
        // Every branch casts p to DragEvent, so any other argument type throws ClassCastException.
        switch(this.mode) {
            case 0: {
                DragEvent event = (DragEvent)p;
                // Horizontal component of the drag delta
                float fv = ((Number)this.dragOffset.getValue()).floatValue() + Float.intBitsToFloat((int)(event.packedValue >> 0x20));
                // Stored before dragSteps reads it back, so the step count includes this event.
                this.dragOffset.setValue(fv);

                // A zero count leaves the offset in place so small moves add up over later events.
                int units = ComposableLambdas.dragSteps(((Number)this.dragOffset.getValue()).floatValue(), this.threshold);
                if(units != 0) {
                    // The candidate start is the current start plus the steps, passed to coerceIn
                    // with the width bounds.
                    int proposed = MathUtils.coerceIn(((Number)this.start.getValue()).intValue() + units, this.bounds.minWidth, this.bounds.maxWidth);
                    // The short-circuit skips canResize when the candidate equals the current
                    // start; canResize receives end, crossStart, the candidate and crossEnd in
                    // that order.
                    if(proposed != ((Number)this.start.getValue()).intValue() && ComposableLambdas.canResize(((Number)this.end.getValue()).intValue(), ((Number)this.crossStart.getValue()).intValue(), proposed, ((Number)this.crossEnd.getValue()).intValue(), this.maxLimit, this.minLimit)) {
                        this.start.setValue(proposed);
                        // Runs after start is stored, so it reads the new value.
                        ComposableLambdas.applyResize(((Number)this.end.getValue()).intValue(), ((Number)this.crossStart.getValue()).intValue(), ((Number)this.start.getValue()).intValue(), ((Number)this.crossEnd.getValue()).intValue(), this.listener, this.owner);
                    }

                    // Reset even when the change was rejected, so a drag that produced steps never
                    // carries over into the next event.
                    this.dragOffset.setValue(0.0f);
                }

                return Unit.INSTANCE;
            }
            case 1: {
                DragEvent event = (DragEvent)p;
                // Horizontal component of the drag delta
                float fv = ((Number)this.dragOffset.getValue()).floatValue() + Float.intBitsToFloat((int)(event.packedValue >> 0x20));
                this.dragOffset.setValue(fv);

                int units = ComposableLambdas.dragSteps(((Number)this.dragOffset.getValue()).floatValue(), this.threshold);
                if(units != 0) {
                    // The sum of start and end is the fixed total; end is the size being dragged.
                    int startValue = ((Number)this.start.getValue()).intValue();
                    int endValue = ((Number)this.end.getValue()).intValue();
                    int lower = this.bounds.minWidth;
                    int upper = this.bounds.maxWidth;
                    int total = startValue + endValue;
                    // The new end can never exceed the total, so start never goes below zero
                    // through this step.
                    int limit = Math.min(upper, total);
                    // Resizing from the leading edge keeps the sum of both values fixed
                    ValuePair resized;
                    // If lower exceeds the limit no size fits; nothing is changed, but dragOffset
                    // is still reset below.
                    if(lower > limit) {
                        resized = null;
                    }
                    else {
                        // Example: start 2, end 3, units 1 gives total 5 and coerceIn(2, lower,
                        // min(upper, 5)); for size 2 the pair becomes (3, 2), so start gains the
                        // step and end loses it.
                        int size = MathUtils.coerceIn(endValue - units, lower, limit);
                        resized = new ValuePair(total - size, size);
                    }

                    if(resized != null) {
                        int newStart = ((Number)resized.first).intValue();
                        int newEnd = ((Number)resized.second).intValue();
                        // A change in either value is enough; canResize receives newStart,
                        // crossStart, newEnd and crossEnd in that order.
                        if((newStart != ((Number)this.start.getValue()).intValue() || newEnd != ((Number)this.end.getValue()).intValue()) && ComposableLambdas.canResize(newStart, ((Number)this.crossStart.getValue()).intValue(), newEnd, ((Number)this.crossEnd.getValue()).intValue(), this.maxLimit, this.minLimit)) {
                            this.start.setValue(newStart);
                            this.end.setValue(newEnd);
                            // Reads start and end back after storing them, so applyResize sees the
                            // accepted pair.
                            ComposableLambdas.applyResize(((Number)this.start.getValue()).intValue(), ((Number)this.crossStart.getValue()).intValue(), ((Number)this.end.getValue()).intValue(), ((Number)this.crossEnd.getValue()).intValue(), this.listener, this.owner);
                        }
                    }

                    this.dragOffset.setValue(0.0f);
                }

                return Unit.INSTANCE;
            }
            case 2: {
                DragEvent event = (DragEvent)p;
                // Vertical component of the drag delta
                float fv = ((Number)this.dragOffset.getValue()).floatValue() + Float.intBitsToFloat((int)(event.packedValue & 0xffffffffL));
                this.dragOffset.setValue(fv);

                int units = ComposableLambdas.dragSteps(((Number)this.dragOffset.getValue()).floatValue(), this.threshold);
                if(units != 0) {
                    // Same as mode 0 but with the height bounds.
                    int proposed = MathUtils.coerceIn(((Number)this.start.getValue()).intValue() + units, this.bounds.minHeight, this.bounds.maxHeight);
                    // Unlike mode 0, the candidate goes fourth and crossEnd third in the canResize
                    // arguments, and applyResize below uses the same order.
                    if(proposed != ((Number)this.start.getValue()).intValue() && ComposableLambdas.canResize(((Number)this.end.getValue()).intValue(), ((Number)this.crossStart.getValue()).intValue(), ((Number)this.crossEnd.getValue()).intValue(), proposed, this.maxLimit, this.minLimit)) {
                        this.start.setValue(proposed);
                        ComposableLambdas.applyResize(((Number)this.end.getValue()).intValue(), ((Number)this.crossStart.getValue()).intValue(), ((Number)this.crossEnd.getValue()).intValue(), ((Number)this.start.getValue()).intValue(), this.listener, this.owner);
                    }

                    this.dragOffset.setValue(0.0f);
                }

                return Unit.INSTANCE;
            }
            default: {
                DragEvent event = (DragEvent)p;
                // Vertical component of the drag delta
                float fv = ((Number)this.dragOffset.getValue()).floatValue() + Float.intBitsToFloat((int)(event.packedValue & 0xffffffffL));
                this.dragOffset.setValue(fv);

                int units = ComposableLambdas.dragSteps(((Number)this.dragOffset.getValue()).floatValue(), this.threshold);
                if(units != 0) {
                    int startValue = ((Number)this.start.getValue()).intValue();
                    int endValue = ((Number)this.end.getValue()).intValue();
                    int lower = this.bounds.minHeight;
                    int upper = this.bounds.maxHeight;
                    // Same arithmetic as mode 1, with the height bounds.
                    int total = startValue + endValue;
                    int limit = Math.min(upper, total);
                    // Resizing from the leading edge keeps the sum of both values fixed
                    ValuePair resized;
                    if(lower > limit) {
                        resized = null;
                    }
                    else {
                        int size = MathUtils.coerceIn(endValue - units, lower, limit);
                        resized = new ValuePair(total - size, size);
                    }

                    if(resized != null) {
                        int newStart = ((Number)resized.first).intValue();
                        int newEnd = ((Number)resized.second).intValue();
                        // Argument order differs from mode 1: crossStart, newStart, crossEnd,
                        // newEnd.
                        if((newStart != ((Number)this.start.getValue()).intValue() || newEnd != ((Number)this.end.getValue()).intValue()) && ComposableLambdas.canResize(((Number)this.crossStart.getValue()).intValue(), newStart, ((Number)this.crossEnd.getValue()).intValue(), newEnd, this.maxLimit, this.minLimit)) {
                            this.start.setValue(newStart);
                            this.end.setValue(newEnd);
                            // Uses the same four-value order as the canResize check above.
                            ComposableLambdas.applyResize(((Number)this.crossStart.getValue()).intValue(), ((Number)this.start.getValue()).intValue(), ((Number)this.crossEnd.getValue()).intValue(), ((Number)this.end.getValue()).intValue(), this.listener, this.owner);
                        }
                    }

                    // Reset whether or not the pair was accepted, as in every mode.
                    this.dragOffset.setValue(0.0f);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
