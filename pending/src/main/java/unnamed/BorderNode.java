/*
 * A drawing element node that paints a border with the brush it holds. The constructor builds a
 * Delegate backed by a DrawObserver, registers it through delegate(...) and then keeps it in the
 * final field. draw hands only the context and the brush to BorderPainter; radius and shape are
 * stored on the node but draw does not pass them.
 */
package unnamed;

public final class BorderNode extends DelegatingElementNode implements DrawingNode {
    public float radius;
    public OutlineShape shape;
    public PaintBrush brush;
    public final Delegate delegate;
    public LayoutState layoutState;

    @Override
    public boolean isCompoundNode() {
        return false;
    }

    @Override
    public boolean isSelfInvalidating() {
        return false;
    }

    public BorderNode(float radius, OutlineShape shape, PaintBrush brush) {
        this.radius = radius;
        this.shape = shape;
        this.brush = brush;
        DrawObserver observer = new DrawObserver(8, this);
        Delegate created = new Delegate(new DelegateFactory(), observer);
        this.delegate(created);
        this.delegate = created;
    }

    @Override
    public void draw(DrawingContext context) {
        BorderPainter.drawBorder(context, brush);
    }
}
