/*
 * Wraps ComposeUiNode.Companion's members once, when the class initialises, so every caller shares
 * the same wrapper instances.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode.Companion's node factory and setters under the names the minified code gives them. */
public final class UiNodeCompanion {
    public static final NodeFactory constructor = new NodeFactory(ComposeUiNode.Companion.getConstructor());
    public static final NodeSetter setMeasurePolicy = new NodeSetter(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final NodeSetter setLocalMap = new NodeSetter(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final NodeSetter setKeyHash = new NodeSetter(ComposeUiNode.Companion.getSetCompositeKeyHash());
    /**
     * Despite its name, this holds the companion's ApplyOnDeactivatedNodeAssertion, wrapped as a
     * NodeUpdater rather than a setter.
     */
    public static final NodeUpdater applyDeferred = new NodeUpdater(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
    public static final NodeSetter setModifier = new NodeSetter(ComposeUiNode.Companion.getSetModifier());

    /**
     * Only the static fields are used, so no instance is made.
     */
    private UiNodeCompanion() {
    }
}
