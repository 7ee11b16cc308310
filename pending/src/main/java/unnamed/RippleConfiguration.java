/*
 * Ripple settings value with a single color, always the default color; equality, hashing and text
 * form are all derived from that color.
 */
package unnamed;

public final class RippleConfiguration {
    public final long color;

    public RippleConfiguration() {
        this.color = DefaultColors.defaultColor;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof RippleConfiguration && DefaultColors.colorsEqual(this.color, ((RippleConfiguration) obj).color);
    }

    @Override
    public final int hashCode() {
        int blendMode = DefaultColors.blendMode;
        return Long.hashCode(this.color) * 31;
    }

    @Override
    public final String toString() {
        // rippleAlpha is printed as null because the class has no alpha field.
        return "RippleConfiguration(color=" + DefaultColors.colorString(this.color) + ", rippleAlpha=null)";
    }
}
