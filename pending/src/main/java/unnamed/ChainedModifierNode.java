/*
 * Links nodes into a chain through parent and child, and records the latest frame time passed to
 * c. replaceProvider resolves a child for a provider in one of two ways. It reuses the current
 * child when ep.n matches it, or it searches through h52.s when d.q holds. It then attaches the
 * new side, detaches the old one and recurses so the chosen node also receives the provider.
 * onAttachChain and resetChain recurse toward parent first. I0 clears both links.
 */
package unnamed;

public final class ChainedModifierNode extends qa1 implements zp2, fz0 {
    public ChainedModifierNode child;
    public long frameTime = 0;
    public ChainedModifierNode parent;

    /**
     * Follows child when present and falls back to parent only when child is null; a node with
     * neither link yields false.
     */
    public final boolean hasAttachedChild() {
        ChainedModifierNode chainedModifierNode = this.child;
        if (chainedModifierNode != null) {
            return chainedModifierNode.hasAttachedChild();
        }
        ChainedModifierNode chainedModifierNode2 = this.parent;
        return chainedModifierNode2 != null && chainedModifierNode2.hasAttachedChild();
    }

    /**
     * Recurses to parent when one is set; only a node without a parent recurses into child.
     */
    public final void onAttachChain() {
        ChainedModifierNode chainedModifierNode = this.parent;
        if (chainedModifierNode != null) {
            chainedModifierNode.onAttachChain();
        } else {
            ChainedModifierNode chainedModifierNode2 = this.child;
            if (chainedModifierNode2 != null) {
                chainedModifierNode2.onAttachChain();
            }
        }
    }

    @Override
    public final void I0() {
        // Drops both links without touching the neighbours, so their own links to this node stay
        // as they were.
        this.parent = null;
        this.child = null;
    }

    /**
     * Recurses both up and down before clearing child; unlike I0, it leaves parent set.
     */
    public final void onDetachChain() {
        ChainedModifierNode chainedModifierNode = this.parent;
        if (chainedModifierNode != null) {
            chainedModifierNode.onDetachChain();
        }
        ChainedModifierNode chainedModifierNode2 = this.child;
        if (chainedModifierNode2 != null) {
            chainedModifierNode2.onDetachChain();
        }
        this.child = null;
    }

    @Override
    public final void c(long frameTime) {
        // Only stores the value as given; no other work happens per frame.
        this.frameTime = frameTime;
    }

    public final void replaceProvider(x71 provider) {
        ChainedModifierNode chainedModifierNode;
        ChainedModifierNode child2 = this.child;
        // Reuse the current child if it still matches, otherwise search for one
        if (child2 == null || !ep.n(child2, iv.D(provider))) {
            // Without d.q no search runs, and the result is treated as no match.
            if (!d.q) {
                chainedModifierNode = null;
            } else {
                tx1 holder = new tx1();
                h52.s(this, new fa(holder, this, provider, 1));
                // The match is read back from holder.d after h52.s returns; a null there counts as
                // no match.
                chainedModifierNode = (ChainedModifierNode) holder.d;
            }
        } else {
            chainedModifierNode = child2;
        }
        if (chainedModifierNode == null || child2 != null) {
            // The old child is gone with no replacement: hand the provider to the parent, then
            // detach the old child.
            if (chainedModifierNode == null && child2 != null) {
                ChainedModifierNode chainedModifierNode2 = this.parent;
                if (chainedModifierNode2 != null) {
                    chainedModifierNode2.onAttachChain();
                    chainedModifierNode2.replaceProvider(provider);
                }
                child2.onDetachChain();
            } else if (!dw0.v(chainedModifierNode, child2)) {
                if (chainedModifierNode != null) {
                    chainedModifierNode.onAttachChain();
                    chainedModifierNode.replaceProvider(provider);
                }
                if (child2 != null) {
                    child2.onDetachChain();
                }
            } else if (chainedModifierNode != null) {
                // Same child as before, so only the provider is passed on.
                chainedModifierNode.replaceProvider(provider);
            } else {
                // Neither an old nor a new child exists, so the provider goes to the parent.
                ChainedModifierNode chainedModifierNode3 = this.parent;
                if (chainedModifierNode3 != null) {
                    chainedModifierNode3.replaceProvider(provider);
                }
            }
        } else {
            // A child appeared where there was none: attach and update it, then detach the
            // parent's side.
            chainedModifierNode.onAttachChain();
            chainedModifierNode.replaceProvider(provider);
            ChainedModifierNode chainedModifierNode4 = this.parent;
            if (chainedModifierNode4 != null) {
                chainedModifierNode4.onDetachChain();
            }
        }
        // Always overwrites child, so it becomes null when no match was found.
        this.child = chainedModifierNode;
    }

    public final void resetChain() {
        ChainedModifierNode chainedModifierNode = this.parent;
        if (chainedModifierNode != null) {
            chainedModifierNode.resetChain();
            return;
        }
        ChainedModifierNode chainedModifierNode2 = this.child;
        if (chainedModifierNode2 != null) {
            chainedModifierNode2.resetChain();
        }
    }

    @Override
    public final Object r() {
        return c3.z;
    }
}
