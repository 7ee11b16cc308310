/*
 * A leaf node that decides once, while it is constructed, whether it is terminal by following
 * ParentHandle links from its first entry. The walk asks each node it reaches isTerminal() and
 * stops at the first yes, or at a node whose first entry is not a ParentHandle.
 */
package unnamed;

public class FlagNode extends NodeBase {
    public final boolean terminal;

    public FlagNode(Config parentConfig) {
        super(true);
        init(parentConfig);
        Entry entry = first();
        CancelHandler potentialParent = entry instanceof ParentHandle
                ? (ParentHandle) entry
                : null;
        boolean isTerminal = false;
        // Walk up the parent chain until a terminal node is found.
        if (potentialParent != null) {
            NodeBase current = potentialParent.children();
            while (true) {
                if (current.isTerminal()) {
                    isTerminal = true;
                    break;
                }
                Entry firstEntry = current.first();
                CancelHandler nextParent = firstEntry instanceof ParentHandle
                        ? (ParentHandle) firstEntry
                        : null;
                if (nextParent == null) {
                    break;
                }
                current = nextParent.children();
            }
        }
        // The flag is fixed here, so later changes along the chain never change what isTerminal()
        // returns.
        this.terminal = isTerminal;
    }
    @Override
    public final boolean isTerminal() {
        return this.terminal;
    }
    @Override
    public final boolean isLeafNode()
    {
        return true;
    }
}
