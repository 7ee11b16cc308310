/*
 * A field-less element that creates a FillMaxSizeNode set to Direction.Max with enabled true, and
 * on update resets an existing node to those same two values. Since it holds no state, every
 * instance equals every other and all of them share one constant hash code.
 */
package unnamed;

final class FillMaxSizeModifier extends ModifierNodeElement {
    @Override // unnamed.ModifierNodeElement
    public final ModifierNode createState() {
        FillMaxSizeNode fillMaxSizeNode = new FillMaxSizeNode();
        fillMaxSizeNode.direction = Direction.Max;
        fillMaxSizeNode.enabled = true;
        return fillMaxSizeNode;
    }

    /**
     * Any FillMaxSizeModifier matches; null or any other type fails the instanceof test.
     */
    @Override 
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        FillMaxSizeModifier fillMaxSizeModifier = obj instanceof FillMaxSizeModifier ? (FillMaxSizeModifier) obj : null;
        if (fillMaxSizeModifier == null) {
            return false;
        }
        return true;
    }

    @Override // unnamed.ModifierNodeElement
    public final void updateState(ModifierNode modifierNode) {
        // Handing it a node of another type throws ClassCastException.
        FillMaxSizeNode fillMaxSizeNode = (FillMaxSizeNode) modifierNode;
        fillMaxSizeNode.direction = Direction.Max;
        fillMaxSizeNode.enabled = true;
    }

    @Override 
    public final int hashCode() {
        return Boolean.hashCode(true) + (Direction.Max.hashCode() * 31);
    }

    public FillMaxSizeModifier() {
    }
}
