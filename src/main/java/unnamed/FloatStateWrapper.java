/*
 * Reads a zero-argument property reference as a primitive float, and hands that same reference out
 * as its function delegate.
 */
package unnamed;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.reflect.KProperty0;

// Adapts a value reference to a float getter; equality follows the wrapped reference.
public final class FloatStateWrapper implements FunctionAdapter {
    public final KProperty0 state;

    public FloatStateWrapper(KProperty0 state) {
        this.state = state;
    }

    public final float getValue() {
        // The property must hold a Number; a Double 2.5 reads as 2.5f, and any other type throws
        // ClassCastException.
        return ((Number) this.state.get()).floatValue();
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.state;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof FloatStateWrapper) {
            // The other wrapper's delegate is its own property, so two wrappers of one property
            // are equal.
            Function delegate = ((FunctionAdapter) other).getFunctionDelegate();
            return this.state.equals(delegate);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }
}
