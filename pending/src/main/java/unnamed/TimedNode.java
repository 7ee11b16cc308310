/*
 * Node with a long value. copyFrom copies value from another TimedNode, and the cast fails for
 * other Node types. withTime keeps value under a new time.
 */
package unnamed;

public final class TimedNode extends Node {
    public long value;

    public TimedNode(long j, long j2) {
        super(j);
        this.value = j2;
    }

    @Override
    public final void copyFrom(Node node) {
        node.getClass();
        this.value = ((TimedNode) node).value;
    }

    @Override
    public final Node withTime(long j) {
        return new TimedNode(j, this.value);
    }
}
