package unnamed;

// Adapts a value reference to a float getter; equality follows the wrapped reference.
public final class FloatStateWrapper implements DelegatingFunction {
    public final ValueReference state;

    public FloatStateWrapper(ValueReference state) {
        this.state = state;
    }

    public final float getValue() {
        // The referenced value must be a Number, or the cast throws.
        return ((Number) this.state.get()).floatValue();
    }

    @Override
    public final FunctionType getDelegate() {
        return this.state;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality compares this state with the other wrapper's delegate. Two wrappers of equal
        // references are therefore equal, matching hashCode.
        if (other instanceof FloatStateWrapper) {
            FunctionType delegate = ((DelegatingFunction) other).getDelegate();
            return this.state.equals(delegate);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }
}
