/*
 * Describes an indicator line by its enabled flag, interaction source, colors and shape. create
 * builds an IndicatorLineModifier from these, and update copies them onto an existing modifier
 * instead of recreating it. The focused and unfocused thickness are fixed at 2.0 and 1.0, so
 * equals, hashCode and toString fold them in as constants. update calls requestUpdate once at the
 * end, and only if some step marked a change.
 */
package unnamed;

public final class IndicatorLineNode extends ModifierNodeElement {
    public final boolean enabled;
    public final Measurement interactionSource;
    public final IndicatorColors colors;
    public final CornerShape textFieldShape;

    public IndicatorLineNode(boolean enabled, Measurement interactionSource, IndicatorColors colors, CornerShape textFieldShape) {
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.textFieldShape = textFieldShape;
    }

    @Override
    public final ModifierNode create() {
        return new IndicatorLineModifier(enabled, interactionSource, colors, textFieldShape);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IndicatorLineNode)) return false;
        IndicatorLineNode element = (IndicatorLineNode) other;
        if (enabled != element.enabled) return false;
        if (!ComposeUtils.objectsEqual(interactionSource, element.interactionSource)) return false;
        // colors is dereferenced directly here and in hashCode, as is interactionSource in
        // hashCode, so both must be non-null there; textFieldShape may be null and then hashes to
        // 0.
        if (!colors.equals(element.colors)) return false;
        if (!ComposeUtils.objectsEqual(textFieldShape, element.textFieldShape)) return false;
        // Both thickness checks compare each constant with itself, so equality rests on the four
        // fields above.
        if (!FloatFormat.equalsFloat(2.0f, 2.0f)) return false;
        return FloatFormat.equalsFloat(1.0f, 1.0f);
    }

    @Override
    public final int hashCode() {
        int result = (LayerUtils.combine(Boolean.hashCode(enabled) * 31, 31, false) + interactionSource.hashCode()) * 31;
        int result2 = (result + colors.hashCode()) * 31;
        int result3 = result2 + (textFieldShape != null ? textFieldShape.hashCode() : 0);
        return Float.hashCode(1.0f) + LayerUtils.hashFloat(2.0f, result3 * 31, 31);
    }

    @Override
    public final void update(ModifierNode other) {
        IndicatorLineModifier modifier = (IndicatorLineModifier) other;
        boolean changed = false;
        if (modifier.enabled != enabled) {
            modifier.enabled = enabled;
            changed = true;
        }
        // The source is compared by reference, so an equal but distinct source still restarts the
        // job. The old job is cancelled before the new one is launched, and this branch alone does
        // not set changed.
        if (modifier.interactionSource != interactionSource) {
            modifier.interactionSource = interactionSource;
            if (modifier.job != null) {
                modifier.job.cancel(null);
            }
            modifier.job = CoroutineBuilder.launch(modifier.coroutineScope(), null, new IndicatorLineUpdate(modifier, null, 3), 3);
        }
        if (!ComposeUtils.objectsEqual(modifier.colors, colors)) {
            modifier.colors = colors;
            changed = true;
        }
        if (!ComposeUtils.objectsEqual(modifier.textFieldShape, textFieldShape)) {
            if (!ComposeUtils.objectsEqual(modifier.textFieldShape, textFieldShape)) {
                modifier.textFieldShape = textFieldShape;
                // A new shape invalidates the draw delegate at once, in addition to counting as a
                // change.
                modifier.drawDelegate.invalidate();
            }
            changed = true;
        }
        // Thickness fields holding anything other than 2.0 and 1.0 are reset to those values and
        // count as a change.
        if (!FloatFormat.equalsFloat(modifier.focusedThickness, 2.0f)) {
            modifier.focusedThickness = 2.0f;
            changed = true;
        }
        if (!FloatFormat.equalsFloat(modifier.unfocusedThickness, 1.0f)) {
            modifier.unfocusedThickness = 1.0f;
            changed = true;
        }
        if (changed) {
            modifier.requestUpdate();
        }
    }

    @Override
    public final String toString() {
        return "IndicatorLineElement(enabled=" + enabled + ", isError=false, interactionSource=" + interactionSource + ", colors=" + colors + ", textFieldShape=" + textFieldShape + ", focusedIndicatorLineThickness=" + FloatFormat.format(2.0f) + ", unfocusedIndicatorLineThickness=" + FloatFormat.format(1.0f) + ")";
    }

}
