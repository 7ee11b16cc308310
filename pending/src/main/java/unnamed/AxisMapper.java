/*
 * Maps a position packed into one long (x as float bits in the high 32 bits, y in the low 32)
 * between a source and a target Event, and tests it against an AxisScale. toTarget and toSource
 * convert only when both events are present and report D() true; otherwise they return the value
 * unchanged. clamp keeps each half inside the source's visible bounds. toBucket and isInRange
 * chain these steps: clamp (optional for toBucket), map to the target, then query scale.b.
 */
package unnamed;

public final class AxisMapper {
    public final AxisScale scale;
    public Event source;
    public Event target;

    public AxisMapper(AxisScale axisScale, Event event) {
        this.scale = axisScale;
        this.source = null;
        this.target = event;
    }

    // Clamps both packed halves of the position to the visible bounds of the source
    public final long clamp(long v) {
        Event origin = this.source;
        // Bounds2.e is the fallback when the source is null, D() is false, the target is null, or
        // L returns null.
        Bounds2 bounds = Bounds2.e;
        Bounds2 visible = null;
        if (origin != null && origin.D()) {
            Event event = this.target;
            if (event != null) {
                visible = event.L(origin, true);
            }
            if (visible != null) {
                bounds = visible;
            }
        }
        float f = Float.intBitsToFloat((int) (v >> 32));
        float f2 = bounds.a;
        // Written as a negated comparison, so a NaN x fails both tests and passes through
        // unchanged. Example with a=0, c=100: 150 becomes 100, -5 becomes 0, and 40 stays 40.
        if (!(f < f2)) {
            float f3 = Float.intBitsToFloat((int) (v >> 32));
            f2 = bounds.c;
            if (!(f3 > f2)) {
                f2 = Float.intBitsToFloat((int) (v >> 32));
            }
        }
        float f4 = Float.intBitsToFloat((int) (v & 4294967295L));
        float f5 = bounds.b;
        if (!(f4 < f5)) {
            float f6 = Float.intBitsToFloat((int) (v & 4294967295L));
            f5 = bounds.d;
            if (!(f6 > f5)) {
                f5 = Float.intBitsToFloat((int) (v & 4294967295L));
            }
        }
        // Masking y's bits keeps its sign from spilling into the high half when the two halves are
        // recombined.
        return (Float.floatToRawIntBits(f5) & 4294967295L) | ((long) Float.floatToRawIntBits(f2) << 32);
    }

    public final int toBucket(long v, boolean z) {
        if (z) {
            v = clamp(v);
        }
        // z chooses whether the position is clamped before it is mapped and bucketed.
        return this.scale.b.g(toTarget(v));
    }

    public final boolean isInRange(long screenParams) {
        long params1 = toTarget(clamp(screenParams));
        float f = Float.intBitsToFloat((int) (params1 & 4294967295L));
        AxisScale axisScale = this.scale;
        // The row index comes from y; x must then lie inclusively between scale.d and scale.e for
        // that index.
        int iE = axisScale.b.e(f);
        float f2 = Float.intBitsToFloat((int) (params1 >> 32));
        return f2 >= axisScale.d(iE) && f2 <= axisScale.e(iE);
    }

    public final long toTarget(long v) {
        Event event = this.source;
        if (event != null && event.D()) {
            Event event2 = this.target;
            if (event2 != null && event2.D()) {
                return event.t(event2, v);
            }
        }
        return v;
    }

    public final long toSource(long j) {
        Event event = this.source;
        if (event == null || !event.D()) {
            return j;
        }
        Event event2 = this.target;
        if (event2 == null || !event2.D()) {
            return j;
        }
        // Same call as toTarget with the two events swapped, so it maps in the opposite direction.
        return event2.t(event, j);
    }
}
