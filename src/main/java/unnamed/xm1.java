package unnamed;

import androidx.compose.runtime.MutableLongState;

/** Compose's MutableLongState; g reads its value, h sets it. */
public interface xm1 extends MutableLongState {
    default long g() {
        return getLongValue();
    }

    default void h(long value) {
        setLongValue(value);
    }
}
