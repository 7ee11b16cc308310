/*
 * Describes an OrientedNode and keeps it in sync with its own fields. create builds a node from
 * the stored fields. update pushes the same fields into an existing node. equals and hashCode
 * compare every field, so two elements with the same settings count as equal. Orientation travels
 * separately from the other settings: it is assigned to field Q rather than passed through the
 * constructor or d1.
 */
package unnamed;

final class LayoutNodeElement extends ModifierNodeElement {
    public final Orientation orientation;
    public final Measurement measurement;
    public final NodeConfig config;
    public final boolean clip;
    public final Style alignment;
    public final ClickAction onDraw;

    public LayoutNodeElement(Orientation orientation, Measurement measurement, NodeConfig config, boolean z, Style style, ClickAction clickAction) {
        this.orientation = orientation;
        this.measurement = measurement;
        this.config = config;
        this.clip = z;
        this.alignment = style;
        this.onDraw = clickAction;
    }

    @Override
    public final ModifierNode create() {
        ClickAction clickAction = this.onDraw;
        Measurement measurement = this.measurement;
        NodeConfig config = this.config;
        boolean z = this.clip;
        Style style = this.alignment;
        // The third and fifth arguments are fixed as false and null, the same values update passes
        // to d1.
        OrientedNode modifierNode = new OrientedNode(measurement, config, false, z, null, style, clickAction);
        // Orientation is set after construction because the constructor takes no orientation.
        modifierNode.Q = this.orientation;
        return modifierNode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // An exact class match is required, not instanceof.
        if (obj == null || !LayoutNodeElement.class.equals(obj.getClass())) {
            return false;
        }
        LayoutNodeElement layoutNodeElement = (LayoutNodeElement) obj;
        // onDraw is compared by identity, so an equal but distinct ClickAction makes the elements
        // unequal.
        return this.orientation == layoutNodeElement.orientation && ComposeUtils.objectsEqual(this.measurement, layoutNodeElement.measurement) && ComposeUtils.objectsEqual(this.config, layoutNodeElement.config) && this.clip == layoutNodeElement.clip && this.alignment.equals(layoutNodeElement.alignment) && this.onDraw == layoutNodeElement.onDraw;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        OrientedNode orientedNode = (OrientedNode) modifierNode;
        Orientation orientation = this.orientation;
        // The node is invalidated only when the orientation actually changes. The other settings
        // always go through d1.
        if (orientedNode.Q != orientation) {
            orientedNode.Q = orientation;
            Invalidator.v(orientedNode);
        }
        orientedNode.d1(this.measurement, this.config, false, this.clip, null, this.alignment, this.onDraw);
    }

    @Override
    public final int hashCode() {
        int i = this.orientation.hashCode() * 31;
        Measurement measurement = this.measurement;
        int iHashCode = (i + (measurement != null ? measurement.hashCode() : 0)) * 31;
        NodeConfig config = this.config;
        // A constant false is folded in at the position of the fixed boolean argument, so the hash
        // follows the same field order as equals.
        int iE = LayerUtils.e(LayerUtils.e((iHashCode + (config != null ? config.hashCode() : 0)) * 31, 31, false), 31, this.clip);
        // Only alignment.a enters the hash, while equals uses alignment.equals.
        int iB = LayerUtils.b(this.alignment.a, iE, 31);
        return this.onDraw.hashCode() + iB;
    }
}
