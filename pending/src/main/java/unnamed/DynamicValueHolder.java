/*
 * Wraps a state object as a value source whose reads return the state's current value and ignore
 * the density argument. Hashing delegates to the state.
 */
package unnamed;

public final class DynamicValueHolder implements ValueSource {
    public final zm1 state;

    public DynamicValueHolder(zm1 state) {
        this.state = state;
    }

    @Override
    public final Object readValue(Layout2 density) {
        return this.state.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DynamicValueHolder)) {
            return false;
        }
        // The states are compared by reference, so two holders over distinct but equal states are
        // unequal.
        return this.state == ((DynamicValueHolder) other).state;
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public final String toString() {
        return "DynamicValueHolder(state=" + this.state + ")";
    }
}
