/*
 * An element that creates and updates a ModifierNodeImpl holding an offset callback, with rtlAware
 * always set to true. update asks the node's layout node for a relayout only when the callback
 * instance differs or rtlAware was false, and then stores the new values. equals compares
 * callbacks by reference, which matches the test in update.
 */
package unnamed;

final class OffsetPxModifier extends NodeElement {
    public final Callback offset;

    public OffsetPxModifier(final Callback offset) {
        this.offset = offset;
    }

    @Override
    public ElementNode create() {
        ModifierNodeImpl node = new ModifierNodeImpl();
        node.offset = this.offset;
        node.rtlAware = true;
        return node;
    }

    @Override
    public void update(final ElementNode node) {
        ModifierNodeImpl modifierNode = (ModifierNodeImpl) node;
        Callback currentOffset = modifierNode.offset;
        Callback newOffset = this.offset;

        if (currentOffset != newOffset || !modifierNode.rtlAware) {
            LayoutUtil.requireLayoutNode(modifierNode).requestRelayout(false);
        }

        modifierNode.offset = newOffset;
        modifierNode.rtlAware = true;
    }

    @Override
    public boolean equals(final Object other) {
        if (this != other) {
            if (other instanceof OffsetPxModifier) {
                OffsetPxModifier modifier = (OffsetPxModifier) other;
                return this.offset == modifier.offset;
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.offset.hashCode();
        // The offset hash is multiplied by 31 and the hash of the constant rtlAware flag is added.
        // Equal elements share the same offset instance and so get the same hash.
        return Boolean.hashCode(true) + (result * 31);
    }

    @Override
    public String toString() {
        return "OffsetPxModifier(offset=" + this.offset + ", rtlAware=true)";
    }
}
