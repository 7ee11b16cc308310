/*
 * Builds a traversal order for semantics nodes. collectNodes walks the tree depth first and keeps
 * the nodes that pass both predicates. A node whose config sets GROUP_CHILDREN stops that descent,
 * and its children are ordered separately through orderNodes, with the result stored in the map
 * under the node's id. orderNodes groups the collected nodes into vertically overlapping rows,
 * sorts the rows and the nodes inside each row, applies DEFAULT_ORDER, and then splices every
 * grouped child list in after its node. The two methods recurse into each other.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public abstract class SemanticsSorter {
    public static final Comparator[] COMPARATORS;
    public static final SemanticsOrder DEFAULT_ORDER;

    static {
        // Slot 0 wraps RIGHT_TO_LEFT and slot 1 wraps LEFT_TO_RIGHT, each inside two layers of
        // NodeComparator.
        Comparator[] comparators = new Comparator[2];
        for (int i = 0; i < 2; i++) {
            ComparatorById inner = (i == 0) ? ComparatorById.RIGHT_TO_LEFT : ComparatorById.LEFT_TO_RIGHT;
            NodeComparator outer = new NodeComparator(inner);
            comparators[i] = new NodeComparator(outer, 2);
        }
        COMPARATORS = comparators;
        DEFAULT_ORDER = SemanticsOrder.INSTANCE;
    }

    public static final void collectNodes(NodeInfo node, ArrayList nodes, NodePredicate isRelevantNode, NodePredicate determinePruningFunc, IntKeyedMap traversalOrderMap) {
        ConfigKey key = ConfigKeys.GROUP_CHILDREN;
        NodeConfig config = node.config;
        Object valueOrNull = config.props.getOrNull(key);
        if (valueOrNull == null) {
            // A missing GROUP_CHILDREN value counts as false.
            valueOrNull = Boolean.FALSE;
        }
        boolean shouldPruneChildren = ((Boolean) valueOrNull).booleanValue();
        // A node is kept when it groups its children or determinePruningFunc accepts it, and in
        // either case isRelevantNode must also accept it.
        if ((shouldPruneChildren || ((Boolean) determinePruningFunc.invoke(node)).booleanValue()) && ((Boolean) isRelevantNode.invoke(node)).booleanValue()) {
            nodes.add(node);
        }
        if (!shouldPruneChildren) {
            List children = NodeInfo.getChildren(7, node);
            int size = children.size();
            for (int i = 0; i < size; i++) {
                NodeInfo child = (NodeInfo) children.get(i);
                collectNodes(child, nodes, isRelevantNode, determinePruningFunc, traversalOrderMap);
            }
            return;
        }
        // grouped children are ordered on their own and stored under the node's id
        int i = node.id;
        // This call recurses into orderNodes, which calls collectNodes again on each child with
        // its own map.
        ArrayList orderedNodes = orderNodes(node, isRelevantNode, determinePruningFunc, NodeInfo.getChildren(7, node));
        traversalOrderMap.put(i, orderedNodes);
    }

    public static final ArrayList orderNodes(NodeInfo root, NodePredicate isRelevantNode, NodePredicate determinePruningFunc, List extraNodes) {
        IntKeyedMap emptyMap = IntMaps.EMPTY;
        IntKeyedMap childOrder = new IntKeyedMap();
        ArrayList parents = new ArrayList();
        int size = extraNodes.size();
        for (int i = 0; i < size; i++) {
            NodeInfo root2 = (NodeInfo) extraNodes.get(i);
            collectNodes(root2, parents, isRelevantNode, determinePruningFunc, childOrder);
        }
        LayoutDir layoutDir = root.layoutNode.layoutDirection;
        // Only Rtl maps to 1, so every other direction uses the left-to-right setup.
        int rtlIndex = layoutDir == LayoutDir.Rtl ? 1 : 0;
        // group nodes into columns whose vertical ranges overlap
        ArrayList cols = new ArrayList(parents.size() / 2);
        int lastIndex = parents.size() - 1;
        if (lastIndex >= 0) {
            int i3 = 0;
            while (true) {
                NodeInfo node = (NodeInfo) parents.get(i3);
                boolean merged = false;
                if (i3 != 0) {
                    Bounds2 bounds = node.getBounds();
                    float min = bounds.top;
                    float n = bounds.bottom;
                    // A node whose top is not above its bottom never joins an existing row and
                    // always starts its own.
                    boolean reverse = min >= n;
                    int size2 = cols.size() - 1;
                    if (size2 >= 0) {
                        int i4 = 0;
                        while (true) {
                            Bounds2 bounds2 = (Bounds2) ((IntPair) cols.get(i4)).first;
                            float f = bounds2.top;
                            float f2 = bounds2.bottom;
                            boolean colEmpty = f >= f2;
                            if (reverse == false) {
                                // The node joins the first row that has a non-empty range and
                                // overlaps it strictly. Row 0 to 50 takes a node spanning 40 to
                                // 80, but it does not take one spanning 50 to 90.
                                if (colEmpty == false && Math.max(min, f) < Math.min(n, f2)) {
                                    Bounds2 bounds3 = (Bounds2) ((IntPair) cols.get(i4)).first;
                                    // The row's vertical range narrows to the intersection, so 0
                                    // to 50 merged with 40 to 80 becomes 40 to 50. The left edge
                                    // is floored at 0 and the right edge is kept.
                                    Bounds2 bounds4 = new Bounds2(Math.max(bounds3.left, 0.0f), Math.max(bounds3.top, min), Math.min(bounds3.right, Float.POSITIVE_INFINITY), Math.min(bounds3.bottom, n));
                                    cols.set(i4, new IntPair(bounds4, ((IntPair) cols.get(i4)).second));
                                    ((List) ((IntPair) cols.get(i4)).second).add(node);
                                    merged = true;
                                    break;
                                }
                            }
                            if (i4 == size2) {
                                break;
                            }
                            i4++;
                        }
                    }
                }
                if (!merged) {
                    Bounds2 bounds5 = node.getBounds();
                    // The first node always lands here and starts the first row.
                    cols.add(new IntPair(bounds5, ListBuilders.newList(new NodeInfo[]{node})));
                }
                if (i3 == lastIndex) {
                    break;
                }
                i3++;
            }
        }
        // Rows are sorted first, and then each row's nodes are sorted with the comparator chosen
        // for the direction, before everything is flattened.
        ListSorting.sortList(cols, ComparatorById.ROW_ORDER);
        ArrayList sortedParents = new ArrayList();
        // For Ltr, rtlIndex is 0, so slot 1 (LEFT_TO_RIGHT) is used; Rtl uses slot 0.
        Comparator main = COMPARATORS[rtlIndex ^ 1];
        int size4 = cols.size();
        for (int i5 = 0; i5 < size4; i5++) {
            IntPair col = (IntPair) cols.get(i5);
            List backingNodes = (List) col.second;
            ListSorting.sortList(backingNodes, main);
            sortedParents.addAll((List) col.second);
        }
        ListSorting.sortList(sortedParents, new ComparatorLambda(1, DEFAULT_ORDER));
        // splice each grouped node's ordered children in after it
        int index = 0;
        for (;;) {
            // The size is read on every pass because the list grows and shrinks while it is being
            // walked.
            int lastSorted = sortedParents.size() - 1;
            if (index > lastSorted) {
                break;
            }
            NodeInfo sortedParentAt = (NodeInfo) sortedParents.get(index);
            int i6 = sortedParentAt.id;
            List group = (List) childOrder.get(i6);
            if (group != null) {
                // When determinePruningFunc rejects the grouped node, the node is removed and its
                // children take its place; otherwise they follow it.
                Boolean bool = (Boolean) determinePruningFunc.invoke(sortedParents.get(index));
                if (!bool.booleanValue()) {
                    sortedParents.remove(index);
                } else {
                    index++;
                }
                sortedParents.addAll(index, group);
                // The spliced children are skipped, since the recursive call already ordered them.
                // For example, [A,B] with A grouping [c1,c2] becomes [A,c1,c2,B], and the walk
                // continues at B.
                index += group.size();
            } else {
                index++;
            }
        }
        return sortedParents;
    }
}
