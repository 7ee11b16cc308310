package unnamed;

import androidx.compose.runtime.MutableLongState;

/** Compose's MutableLongState; h sets its value. */
public interface xm1 extends MutableLongState {
    default void h(long value) {
        setLongValue(value);
    }
}
