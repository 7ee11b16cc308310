package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;

/**
 * A real Compose state under every name the minified code gives State and MutableState: reads
 * and writes go to the real snapshot state it wraps, so composition tracks them.
 */
public final class StateBridge implements MutableStateValue {
    public final State<Object> real;

    private StateBridge(State<Object> real) {
        this.real = real;
    }

    /** The bridge for a state real Compose made. */
    @SuppressWarnings("unchecked")
    public static StateBridge of(State<?> state) {
        if (state instanceof StateBridge) {
            return (StateBridge) state;
        }
        return new StateBridge((State<Object>) state);
    }

    /** mutableStateOf(value) with structural equality, as Compose's default. */
    public static StateBridge mutableStateOf(Object value) {
        return new StateBridge(SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()));
    }

    /**
     * rememberUpdatedState: one state remembered in the current group, set to the latest value on
     * each pass.
     */
    public static StateBridge rememberUpdatedState(Object value, androidx.compose.runtime.Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            remembered = mutableStateOf(value);
            composer.updateRememberedValue(remembered);
        }
        StateBridge state = (StateBridge) remembered;
        state.setValue(value);
        return state;
    }

    @Override
    public Object getValue() {
        return real.getValue();
    }

    @Override
    public void setValue(Object value) {
        ((MutableState<Object>) real).setValue(value);
    }

    @Override
    public Object component1() {
        return getValue();
    }

    @Override
    public Function1<Object, kotlin.Unit> component2() {
        return value -> {
            setValue(value);
            return kotlin.Unit.INSTANCE;
        };
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StateBridge ? real.equals(((StateBridge) other).real) : real.equals(other);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }
}
