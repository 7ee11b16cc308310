/*
 * Holds one text layer's string, font size, spacing, line metrics, horizontal offset, glyph paths
 * and draw commands in final fields, with value equality over all ten of them. Iteration is
 * delegated to a TextLayerSpecIterator built over this instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TextLayerSpec extends BaseLayerSpec implements Iterable, MappedMarker {
    public final String text;
    public final float fontSize;
    public final float letterSpacing;
    public final float lineHeight;
    public final float lineLength;
    public final float wordSpacing;
    public final float lineWidth;
    public final float offsetX;
    public final List glyphPaths;
    public final List drawCommands;

    /**
     * The two lists are stored as the given references, so later changes to them show up in equals
     * and hashCode.
     */
    public TextLayerSpec(String text, float fontSize, float letterSpacing, float lineHeight, float lineLength, float wordSpacing, float lineWidth, float offsetX, List glyphPaths, ArrayList drawCommands) {
        this.text = text;
        this.fontSize = fontSize;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
        this.lineLength = lineLength;
        this.wordSpacing = wordSpacing;
        this.lineWidth = lineWidth;
        this.offsetX = offsetX;
        this.glyphPaths = glyphPaths;
        this.drawCommands = drawCommands;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null && (other instanceof TextLayerSpec)) {
            TextLayerSpec spec = (TextLayerSpec) other;
            // Floats are compared with ==, so a field holding NaN makes two separate instances
            // unequal.
            return ObjectChecks.objectsEqual(this.text, spec.text) && this.fontSize == spec.fontSize && this.letterSpacing == spec.letterSpacing && this.lineHeight == spec.lineHeight && this.lineLength == spec.lineLength && this.wordSpacing == spec.wordSpacing && this.lineWidth == spec.lineWidth && this.offsetX == spec.offsetX && ObjectChecks.objectsEqual(this.glyphPaths, spec.glyphPaths) && ObjectChecks.objectsEqual(this.drawCommands, spec.drawCommands);
        }
        return false;
    }

    public final int hashCode() {
        // The text hash seeds the chain: it is multiplied by 31 and each float from fontSize to
        // offsetX is mixed in with factor 31. Then the glyph path hash is added, the sum is
        // multiplied by 31, and the draw command hash is added.
        int hashCode = this.text.hashCode();
        return this.drawCommands.hashCode() + ((this.glyphPaths.hashCode() + HashMixer.mixFloat(this.offsetX, HashMixer.mixFloat(this.lineWidth, HashMixer.mixFloat(this.wordSpacing, HashMixer.mixFloat(this.lineLength, HashMixer.mixFloat(this.lineHeight, HashMixer.mixFloat(this.letterSpacing, HashMixer.mixFloat(this.fontSize, hashCode * 31, 31), 31), 31), 31), 31), 31), 31)) * 31);
    }

    public final Iterator iterator() {
        return new TextLayerSpecIterator(this);
    }
}
