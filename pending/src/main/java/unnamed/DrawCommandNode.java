/*
 * Holds one registered draw listener and forwards segments to it. submit builds a Segment from the
 * given coordinates, the owner's lastParams and the layer, then hands it to listener.l. It sends
 * nothing while the layer's owner is not attached. unlink detaches the node from the owner's
 * structures: first the chain stored in the pool under key, and otherwise the list that starts at
 * lastCurve.
 */
package unnamed;

public final class DrawCommandNode {
    public final DrawStateCache owner;
    public final int key;
    public long cachedTimestamp;
    public final LayerInfo layer;
    public final SegmentListener listener;
    public DrawCommandNode next;
    public long startOffset;
    public long endOffset;

    public final void submit(long startX, long startY, long endX, long endY, float[] data) {
        // The flags are read from the owner at call time, so each segment carries the owner's
        // latest parameters.
        long flags = this.owner.lastParams;
        LayerInfo layer = this.layer;
        Affine l1U = LayoutUtil.U(layer, 2);
        Owner l1W = LayoutUtil.W(layer);
        boolean attached = l1W.I();
        Link link = l1W.I;

        Segment seg;
        if (!attached) {
            seg = null;
        } else if (link.d != l1U) {
            // Both halves of the position are converted from integers to float bits before mapping
            long high = Float.floatToRawIntBits((int) (startX >> 32));
            // Each 32-bit half is converted separately, so the packed start holds two float bit
            // patterns.
            long startPack = Float.floatToRawIntBits((int) (startX & 4294967295L)) & 4294967295L | high << 32;
            long offset = l1U.f;
            Affine transform = link.d;
            // The start is mapped through the link's transform relative to l1U before the segment
            // is built.
            long startPackOut = Vectors.P(transform.G(l1U, startPack));
            // The second coordinate is the mapped start plus the layer offset, added as ints half
            // by half. Example: halves (10,20) plus offset (3,4) give (13,24).
            seg = new Segment(startPackOut,
                    4294967295L & (int) (startPackOut & 4294967295L) + (int) (offset & 4294967295L)
                    | (long) ((int) (startPackOut >> 32) + (int) (offset >> 32)) << 32, endX, endY, flags, data, layer);
        } else {
            seg = new Segment(startX, startY, endX, endY, flags, data, layer);
        }

        // seg is null only in the unattached case, and then the listener is not called.
        if (seg == null) return;
        this.listener.l(seg);
    }

    public DrawCommandNode(DrawStateCache owner, int key, LayerInfo layer, SegmentListener listener) {
        this.owner = owner;
        this.key = key;
        this.layer = layer;
        this.listener = listener;
        // Long.MIN_VALUE is the lowest long, so any real timestamp compares greater than it.
        this.cachedTimestamp = Long.MIN_VALUE;
    }

    public final void unlink() {
        DrawStateCache drawStateCache = this.owner;
        SlotTable slotTable = drawStateCache.pool;
        int i = this.key;
        // This is the head of the chain stored under this node's key, or null when the key is
        // absent.
        DrawCommandNode drawCommandNode = (DrawCommandNode) slotTable.g(i);
        pooled:
        {
            if (drawCommandNode != null) {
                if (drawCommandNode != this) {
                    // The slot is rewritten with the same key and head before the chain is walked.
                    int index = slotTable.d(i);
                    Object[] values = slotTable.c;
                    slotTable.b[index] = i;
                    values[index] = drawCommandNode;
                    // Search the chain stored under this key
                    while (true) {
                        DrawCommandNode drawCommandNode3 = drawCommandNode.next;
                        if (drawCommandNode3 == null) {
                            // The key's chain does not contain this node, so the search moves on
                            // to the lastCurve list.
                            break pooled;
                        }
                        if (drawCommandNode3 == this) {
                            drawCommandNode.next = this.next;
                            this.next = null;
                            return;
                        }
                        drawCommandNode = drawCommandNode3;
                    }
                }
                // This node is the head, so its successor, if any, becomes the new head for the
                // key.
                DrawCommandNode drawCommandNode2 = this.next;
                this.next = null;
                if (drawCommandNode2 != null) {
                    int index = slotTable.d(i);
                    Object[] values = slotTable.c;
                    slotTable.b[index] = i;
                    values[index] = drawCommandNode2;
                    return;
                }
                // This was the only node under the key, so the key leaves the pool. The owner's rect
                // manager is notified only when j is set.
                slotTable.remove(i);
                Owner l1W = LayoutUtil.W(this.layer.d);
                if (l1W.j) {
                    ((RectManagerHolder) ActivityHelper.a(l1W)).getRectManager().b.g(l1W.e, false);
                }
                return;
            }
        }
        // Fallback path: the node is searched for in the singly linked list starting at lastCurve.
        DrawCommandNode drawCommandNode4 = drawStateCache.lastCurve;
        if (drawCommandNode4 == this) {
            drawStateCache.lastCurve = drawCommandNode4.next;
            this.next = null;
            return;
        }
        // Walks with a trailing pointer so the predecessor can be relinked past this node.
        DrawCommandNode drawCommandNode5 = drawCommandNode4 != null ? drawCommandNode4.next : null;
        while (true) {
            DrawCommandNode drawCommandNode6 = drawCommandNode4;
            drawCommandNode4 = drawCommandNode5;
            if (drawCommandNode4 != null) {
                if (drawCommandNode4 == this) {
                    if (drawCommandNode6 != null) {
                        drawCommandNode6.next = drawCommandNode4.next;
                    }
                    this.next = null;
                    return;
                }
                drawCommandNode5 = drawCommandNode4.next;
            } else {
                // The node is in neither structure, so nothing changes.
                return;
            }
        }
    }
}
