/*
 * Wraps a jj0 value in a modifier element. d builds a fresh ShapeModifierNode carrying the value,
 * g copies it into a node being reused, and equality compares the value by reference.
 */
package unnamed;

final class ShapeModifierElement extends va1 {
    public final jj0 shape;

    public ShapeModifierElement(jj0 shape) {
        this.shape = shape;
    }

    // Creates a new node that holds the lambda.
    @Override
    public final qa1 d() {
        ShapeModifierNode node = new ShapeModifierNode();
        node.shape = this.shape;
        return node;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShapeModifierElement)) {
            return false;
        }
        jj0 otherShape = ((ShapeModifierElement) other).shape;
        // Reference comparison means two elements wrapping distinct but equal jj0 objects compare
        // as different, so a newly created jj0 each time never matches the previous element.
        return this.shape == otherShape;
    }

    // Hands the current lambda to an existing node.
    @Override
    public final void g(qa1 node) {
        ((ShapeModifierNode) node).shape = this.shape;
    }

    @Override
    public final int hashCode() {
        return this.shape.hashCode();
    }
}
