/*
 * Callback whose which field picks one of three updates on a shared Scope: case 0 clamps a float,
 * case 1 unpacks a range, and any other value resets.
 */
package unnamed;

import kotlin.Unit;

public final class ValueChangeHandler implements Callback {
    public final int which;
    public final Scope state;

    public ValueChangeHandler( Scope state, int which ) {
        this.which = which;
        this.state = state;
    }

    @Override
    public final Object invoke( Object value ) {
        int i = which;

        Unit unit = Unit.INSTANCE;

        Scope state = this.state;
        switch (i) {
            case 0: {
                float floatValue = (Float) value;
                // Example: with range 0..10, input 12 clamps to 10. If the state already holds 10,
                // the result is false and nothing runs; otherwise onValueChange receives 10, or
                // updateValue is called when no callback is set.
                float clamped = RangeUtils.clamp(floatValue, state.valueRange.min, state.valueRange.max);
                boolean changed;
                if (clamped == state.valueState.get()) {
                    changed = false;
                } else {
                    if (clamped != state.valueState.get()) {
                        Callback onValueChange = state.onValueChange;
                        if (onValueChange != null) {
                            onValueChange.invoke(clamped);
                        } else {
                            state.updateValue(clamped);
                        }
                    }
                    changed = true;
                }
                return changed;
            }
            case 1:
                PackedPair range = (PackedPair) value;
               long packedV = range.packed;
                // The high 32 bits are start and the low 32 bits are end, so packed
                // 0x0000000300000007 yields start 3 and end 7.
                int start = (int) (packedV >> 32);
                state.start.setValue(start);
                packedV = range.packed;
                int end = (int) (0xffffffffL & packedV);
                state.end.setValue(end);
                return unit;
            default:
                state.reset(0.0F);
                state.gesture.end();
                return unit;
        }
    }
}
