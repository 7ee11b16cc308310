package unnamed;

/** ComposeUiNode.Companion's node factory and setters under their minified names; {@link UiNodeCompanion} holds them. */
public final class bv {
    public static final NodeFactory b = UiNodeCompanion.constructor;
    public static final NodeSetter d = UiNodeCompanion.setModifier;
    public static final NodeSetter e = UiNodeCompanion.setLocalMap;
    public static final NodeSetter f = UiNodeCompanion.setMeasurePolicy;
    public static final NodeSetter g = UiNodeCompanion.setKeyHash;
    public static final NodeUpdater h = UiNodeCompanion.applyDeferred;

    private bv() {
    }
}
