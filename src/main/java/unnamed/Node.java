/*
 * Gathers, as static fields, the layout node factory, the property setters and the deferred
 * updater that UiNodeCompanion holds, each under several names: constructor, APPLIER and b are one
 * object, and the local-map and key-hash setters carry four names each. NodeUpdates.set and
 * NodeUpdates.apply unwrap these to their real functions before applying them.
 */
package unnamed;

/** ComposeUiNode.Companion's node factory and setters under another minified name; {@link UiNodeCompanion} holds them. */
public final class Node {
    public static final NodeFactory constructor = UiNodeCompanion.constructor;
    public static final NodeSetter setMeasurePolicy = UiNodeCompanion.setMeasurePolicy;
    public static final NodeSetter setCompositionLocalMap = UiNodeCompanion.setLocalMap;
    public static final NodeSetter setCompositeKeyHash = UiNodeCompanion.setKeyHash;
    public static final NodeUpdater initBlock = UiNodeCompanion.applyDeferred;
    public static final NodeSetter setModifier = UiNodeCompanion.setModifier;
    public static final NodeSetter setLocals = UiNodeCompanion.setLocalMap;
    public static final NodeSetter setKeyHash = UiNodeCompanion.setKeyHash;
    public static final NodeFactory APPLIER = UiNodeCompanion.constructor;
    public static final NodeSetter MEASURE_POLICY = UiNodeCompanion.setMeasurePolicy;
    public static final NodeSetter LOCALS = UiNodeCompanion.setLocalMap;
    public static final NodeSetter KEY_HASH = UiNodeCompanion.setKeyHash;
    public static final NodeUpdater KEY_HASH_APPLY = UiNodeCompanion.applyDeferred;
    public static final NodeSetter MODIFIER = UiNodeCompanion.setModifier;
    /**
     * The one-letter fields copy fields above them, and Java runs static initializers in textual
     * order, so they must stay below their sources; placed above, they would read null.
     */
    public static final NodeFactory b = constructor;
    public static final NodeSetter d = setModifier;
    public static final NodeSetter e = setLocals;
    public static final NodeSetter f = setMeasurePolicy;
    public static final NodeSetter g = setKeyHash;
    public static final NodeUpdater h = initBlock;

    private Node() {
    }
}
