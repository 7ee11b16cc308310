/*
 * A value object that holds one font weight adjustment. Two instances are equal exactly when their
 * adjustments match, and the hash and text form come from that single int; for example, 100 prints
 * as AndroidFontResolveInterceptor(fontWeightAdjustment=100).
 */
package unnamed;

public final class FontWeightInterceptor implements FontResolveInterceptor {
    public final int fontWeightAdjustment;

    public FontWeightInterceptor(int fontWeightAdjustment) {
        this.fontWeightAdjustment = fontWeightAdjustment;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FontWeightInterceptor)) return false;
        FontWeightInterceptor that = (FontWeightInterceptor) other;
        return fontWeightAdjustment == that.fontWeightAdjustment;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(fontWeightAdjustment);
    }

    @Override
    public final String toString() {
        return DataClassHelpers.appendAndClose(new StringBuilder("AndroidFontResolveInterceptor(fontWeightAdjustment="), fontWeightAdjustment, ')');
    }
}
