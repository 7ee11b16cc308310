/*
 * Holds nine paragraph attributes as an immutable value and rejects a negative line height at
 * construction. merge builds a new style through um1.a from another style's fields. equals,
 * hashCode and toString all walk the same nine fields, so a field added to one must be added to
 * all three.
 */
package unnamed;

public final class ParagraphStyle implements jb {
    public final int textAlign;
    public final int textDirection;
    public final long lineHeight;
    public final rm2 textIndent;
    public final rr1 platformStyle;
    public final k51 lineHeightStyle;
    public final int lineBreak;
    public final int hyphens;
    public final gn2 textMotion;

    public ParagraphStyle(int textAlign, int textDirection, long lineHeight, rm2 textIndent, rr1 platformStyle, k51 lineHeightStyle, int lineBreak, int hyphens, gn2 textMotion) {
        this.textAlign = textAlign;
        this.textDirection = textDirection;
        this.lineHeight = lineHeight;
        this.textIndent = textIndent;
        this.platformStyle = platformStyle;
        this.lineHeightStyle = lineHeightStyle;
        this.lineBreak = lineBreak;
        this.hyphens = hyphens;
        this.textMotion = textMotion;
        // The check is skipped when lineHeight equals sn2.c. Otherwise the negated >= test sends
        // both negative values and NaN from sn2.c(lineHeight) to wt0.b, while zero passes.
        if (!sn2.a(lineHeight, sn2.c) && !(sn2.c(lineHeight) >= 0.0F)) {
            wt0.b("lineHeight can't be negative (" + sn2.c(lineHeight) + ")");
        }
    }

    public final ParagraphStyle merge(ParagraphStyle other) {
        // A null argument returns this unchanged. Otherwise this style and every field of other
        // are passed to um1.a.
        if (other == null) {
            return this;
        }
        return um1.a(this, other.textAlign, other.textDirection, other.lineHeight, other.textIndent, other.platformStyle, other.lineHeightStyle, other.lineBreak, other.hyphens, other.textMotion);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParagraphStyle)) {
            return false;
        }
        ParagraphStyle paragraphStyle = (ParagraphStyle) other;
        // lineHeight is compared through sn2.a rather than ==, and the object fields through
        // dw0.v.
        return this.textAlign == paragraphStyle.textAlign
                && this.textDirection == paragraphStyle.textDirection
                && sn2.a(this.lineHeight, paragraphStyle.lineHeight)
                && dw0.v(this.textIndent, paragraphStyle.textIndent)
                && dw0.v(this.platformStyle, paragraphStyle.platformStyle)
                && dw0.v(this.lineHeightStyle, paragraphStyle.lineHeightStyle)
                && this.lineBreak == paragraphStyle.lineBreak
                && this.hyphens == paragraphStyle.hyphens
                && dw0.v(this.textMotion, paragraphStyle.textMotion);
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 31 before the next field is added. Null object
        // fields add 0, and the last field is added with no trailing multiply.
        int i = Integer.hashCode(this.textAlign) * 31;
        i = gu1.b(this.textDirection, i, 31);
        i = gu1.c(i, 31, this.lineHeight);
        i = (i + (this.textIndent != null ? this.textIndent.hashCode() : 0)) * 31;
        i = (i + (this.platformStyle != null ? this.platformStyle.hashCode() : 0)) * 31;
        i = (i + (this.lineHeightStyle != null ? this.lineHeightStyle.hashCode() : 0)) * 31;
        i = gu1.b(this.lineBreak, i, 31);
        i = gu1.b(this.hyphens, i, 31);
        return i + (this.textMotion != null ? this.textMotion.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ParagraphStyle(textAlign=" + tj2.a(this.textAlign) + ", textDirection=" + tk2.a(this.textDirection) + ", lineHeight=" + sn2.d(this.lineHeight) + ", textIndent=" + this.textIndent + ", platformStyle=" + this.platformStyle + ", lineHeightStyle=" + this.lineHeightStyle + ", lineBreak=" + f51.a(this.lineBreak) + ", hyphens=" + zq0.a(this.hyphens) + ", textMotion=" + this.textMotion + ")";
    }
}
