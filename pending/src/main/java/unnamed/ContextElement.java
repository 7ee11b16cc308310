/*
 * Context element that carries a DensityProvider under one fixed KEY. get, plus and minusKey are
 * handed to the Sizes helpers, and fold passes the accumulator and this element to the operation.
 */
package unnamed;

public final class ContextElement implements ExecutionElement {

    /**
     * A single key is shared by every instance, so a lookup by KEY finds whichever ContextElement
     * is present.
     */
    public static final ElementKey KEY = new ElementKey(27);
    public final DensityProvider provider;

    public ContextElement(DensityProvider densityProvider) {
        this.provider = densityProvider;
    }

    @Override
    public final Object fold(Lambda2 operation, Object obj) {
        return operation.invoke(obj, this);
    }

    @Override
    public final ExecutionElement get(ExecutionKey executionKey) {
        return Sizes.get(this, executionKey);
    }

    @Override
    public final ExecutionKey getKey() {
        return KEY;
    }

    @Override
    public final ExecutionScope plus(ExecutionScope executionScope) {
        return Sizes.plus(this, executionScope);
    }

    @Override
    public final ExecutionScope minusKey(ExecutionKey executionKey) {
        return Sizes.minusKey(this, executionKey);
    }
}
