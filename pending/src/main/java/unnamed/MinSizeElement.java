/*
 * Modifier element that carries RetryPolicy params into a MinSizeNode. equals and hashCode depend
 * only on params, so equal params count as the same element. On update, params are resolved
 * against the node's layout direction, then handed to the node together with the current font
 * resolver. The node's state is then updated, and measurement is invalidated.
 */
package unnamed;

final class MinSizeElement extends ModifierNodeElement {
    public final RetryPolicy params;

    public MinSizeElement(RetryPolicy retryPolicy) {
        this.params = retryPolicy;
    }

    @Override
    public final ModifierNode createNode() {
        return new MinSizeNode(this.params);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MinSizeElement)) {
            return false;
        }
        return ComposeUtils.objectsEqual(this.params, ((MinSizeElement) obj).params);
    }

    @Override
    public final int hashCode() {
        return this.params.hashCode();
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        MinSizeNode minSizeNode = (MinSizeNode) modifierNode;
        minSizeNode.getClass();
        RetryPolicy retryPolicy = this.params;
        // Resolution reads the layout node's direction, so the node must already be attached to a
        // layout node.
        RetryPolicy p = StringResources.resolve(retryPolicy, LayoutUtil.requireLayoutNode(minSizeNode).layoutDirection);
        minSizeNode.setParams(p, (FontResolver) MathUtils.currentValueOf(minSizeNode, Locals.fontResolver));
        MinSizeState minSizeState = minSizeNode.minSizeState;
        // The node's state must be set before update runs; if it is missing, an illegal-state
        // error is thrown.
        if (minSizeState == null) {
            Preconditions.throwIllegalState("Min size state is not set.");
            ErrorUtils.unreachable();
            return;
        }
        MinSizeState.updateState(minSizeState, null, null, p, 23);
        // Invalidation comes after the state update, so the next measure sees the new params.
        Checker.invalidateMeasurement(minSizeNode);
    }
}
