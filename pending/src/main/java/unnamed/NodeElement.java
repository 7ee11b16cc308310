/*
 * Element factory for scroll nodes. create builds a ScrollNode from the key and the optional
 * dispatcher, and update reconfigures an existing node: it unhooks the node from its old
 * dispatcher, picks the dispatcher to use, and rewires that dispatcher to the node if the node is
 * attached. equals and hashCode use the same two values, so equal elements hash equally.
 */
package unnamed;

final class NodeElement extends ElementFactory {
    public final ScrollHandler key;
    public final ScrollDispatcher state;

    public NodeElement(ScrollHandler key, ScrollDispatcher state) {
        this.key = key;
        this.state = state;
    }

    @Override
    public final ElementNode create() {
        return new ScrollNode(this.key, this.state);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof NodeElement) {
            if (!Equality.areEqual(((NodeElement) other).key, this.key)) {
                return false;
            } else if (!Equality.areEqual(((NodeElement) other).state, this.state)) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // key is dereferenced here, so it must be non-null; a null state adds 0, leaving the hash
        // as 31 times the key's hash.
        int keyHash = this.key.hashCode() * 31;
        ScrollDispatcher state = this.state;
        int stateHash;
        if (state != null) {
            stateHash = state.hashCode();
        } else {
            stateHash = 0;
        }

        return keyHash + stateHash;
    }

    @Override
    public final void update(ElementNode elementNode) {
        ScrollNode node = (ScrollNode) elementNode;
        node.connection = this.key;
        ScrollDispatcher previous = node.dispatcher;
        // The old dispatcher keeps its preParent link only if that link pointed at some other
        // node.
        if (previous.preParent == node) {
            previous.preParent = null;
        }

        ScrollDispatcher state = this.state;
        // With no state, every update installs a fresh ScrollDispatcher; a given state is
        // installed only when it is a different object from the current one.
        if (state == null) {
            node.dispatcher = new ScrollDispatcher();
        } else if (state != previous) {
            node.dispatcher = state;
        }

        // Only an attached node is wired back: preParent becomes the node, postParent and the
        // node's parentConnection are cleared, and the scope and its provider are rebuilt from the
        // node.
        if (node.isAttached) {
            ScrollDispatcher current = node.dispatcher;
            current.preParent = node;
            current.postParent = null;
            node.parentConnection = null;
            current.scopeProvider = new LambdaAction(10, node);
            current.scope = node.nodeScope();
        }
    }
}
