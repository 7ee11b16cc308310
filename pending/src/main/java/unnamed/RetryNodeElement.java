/*
 * Element that creates and refreshes a RetryNode from a policy and a min and max count. create
 * builds a fresh node with both cached sizes at -1. update copies the values onto an existing node
 * only when one of them differs, and equals and hashCode compare the same three values.
 */
package unnamed;

final class RetryNodeElement extends NodeElement {
    public final RetryPolicy policy;
    public final int minCount;
    public final int maxCount;

    public RetryNodeElement(RetryPolicy policy, int minCount, int maxCount) {
        this.policy = policy;
        this.minCount = minCount;
        this.maxCount = maxCount;
    }

    @Override
    public final unnamed.ModifierNode create() {
        unnamed.RetryNode retryNode = new unnamed.RetryNode();
        retryNode.policy = this.policy;
        retryNode.minCount = this.minCount;
        retryNode.maxCount = this.maxCount;
        retryNode.cachedWidth = -1;
        retryNode.cachedHeight = -1;
        return retryNode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof unnamed.RetryNodeElement)) {
            return false;
        } else {
            unnamed.RetryNodeElement element = (unnamed.RetryNodeElement) other;
            return !unnamed.ComposeUtils.objectsEqual(this.policy, element.policy) ? false : (this.minCount != element.minCount ? false : this.maxCount == element.maxCount);
        }
    }

    @Override
    public final void update(unnamed.ModifierNode node) {
        unnamed.RetryNode retryNode = (unnamed.RetryNode) node;
        // When nothing differs, the node keeps its cached value and is not invalidated.
        if (!unnamed.ComposeUtils.objectsEqual(retryNode.policy, this.policy) || retryNode.minCount != this.minCount || retryNode.maxCount != this.maxCount) {
            retryNode.policy = this.policy;
            retryNode.minCount = this.minCount;
            retryNode.maxCount = this.maxCount;
            // The cached value is recomputed from the new policy and the density of the node's
            // owner; the node is then flagged dirty and invalidated.
            retryNode.cachedValue = unnamed.StringResources.resolve(this.policy, unnamed.LayoutUtil.getOwner(retryNode).density);
            retryNode.dirty = true;
            unnamed.Checker.invalidate(retryNode);
        }

    }

    @Override
    public final int hashCode() {
        // For a policy hash h, min 1 and max 3, this gives (h * 31 + 1) * 31 + 3. policy must be
        // non-null, because hashCode is called on it directly.
        return (this.policy.hashCode() * 31 + this.minCount) * 31 + this.maxCount;
    }

}
