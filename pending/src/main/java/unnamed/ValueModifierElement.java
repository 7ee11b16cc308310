/*
 * Modifier element that creates a ValueModifierNode holding a ValueSource. On update, it replaces
 * the node's source and calls onSourceChanged only when the source differs. equals and hashCode
 * both depend only on valueSource.
 */
package unnamed;

final class ValueModifierElement extends ModifierNodeElement {
    public final ValueSource valueSource;

    public ValueModifierElement(ValueSource valueSource) {
        this.valueSource = valueSource;
    }

    @Override
    public final ModifierNode create() {
        return new ValueModifierNode(this.valueSource);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ValueModifierElement) && ComposeUtils.objectsEqual(((ValueModifierElement) obj).valueSource, this.valueSource);
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        ValueModifierNode node = (ValueModifierNode) modifierNode;
        ValueSource current = node.source;
        ValueSource input = this.valueSource;
        // Equal sources return early, so onSourceChanged never fires for an unchanged value.
        if (ComposeUtils.objectsEqual(input, current)) {
            return;
        }
        // The new source is stored before the callback runs, so onSourceChanged sees the new
        // value.
        node.source = input;
        node.onSourceChanged();
    }

    @Override
    public final int hashCode() {
        // Matches equals, which compares only valueSource. A null valueSource would throw here.
        return this.valueSource.hashCode();
    }
}
