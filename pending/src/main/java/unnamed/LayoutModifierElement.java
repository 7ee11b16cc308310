/*
 * Modifier element whose d and g overrides turn five layout settings into a LayoutModifierNode. d
 * builds a new node from the fields, and g pushes the same values into an existing node through
 * updateNode. equals and hashCode cover those five fields, so two elements with the same settings
 * count as equal.
 */
package unnamed;

final class LayoutModifierElement extends va1 {
    public final ContentScope scope;
    public final ActionKind alignment;
    public final boolean clipEnabled;
    public final boolean visible;
    public final Measurement sizeSpec;

    public LayoutModifierElement(ContentScope scope,
                                 ActionKind alignment,
                                 boolean clipEnabled,
                                 boolean visible,
                                 Measurement sizeSpec) {
        this.scope = scope;
        this.alignment = alignment;
        this.clipEnabled = clipEnabled;
        this.visible = visible;
        this.sizeSpec = sizeSpec;
    }

    @Override
    public final ModifierNode d() {
        // The three leading nulls and the argument order here must match the updateNode call in g,
        // or an updated node would differ from a freshly built one.
        return new LayoutModifierNode(null, null, null, sizeSpec, alignment, scope, clipEnabled, visible);
    }

    @Override
    public final void g(ModifierNode node) {
        // g accepts only LayoutModifierNode instances; any other node type throws
        // ClassCastException here.
        LayoutModifierNode layoutNode = (LayoutModifierNode) node;
        layoutNode.updateNode(
                null,
                null,
                null,
                sizeSpec,
                alignment,
                scope,
                clipEnabled,
                visible
        );
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LayoutModifierElement)) return false;

        LayoutModifierElement otherElem = (LayoutModifierElement) other;

        return ComposeUtils.objectsEqual(
                this.scope,
                otherElem.scope
        ) && alignment == otherElem.alignment &&
                clipEnabled == otherElem.clipEnabled &&
                visible == otherElem.visible &&
                ComposeUtils.objectsEqual(
                        sizeSpec,
                        otherElem.sizeSpec
                );
    }

    @Override
    public final int hashCode() {
        // scope must be non-null here, while a null sizeSpec adds 0.
        int result = scope.hashCode() * 31;
        // The 961 factors skip the three null node arguments.
        result = MeasureUnit.combineHash(
                MeasureUnit.combineHash((alignment.hashCode() + result) * 961, 31, clipEnabled),
                961,
                visible
        );
        return (result + (sizeSpec != null ? sizeSpec.hashCode() : 0)) * 31;
    }
}
