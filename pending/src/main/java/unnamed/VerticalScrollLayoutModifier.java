/*
 * A layout modifier that measures its single child and reports a height capped by the incoming
 * constraints. e measures the child with constraints derived from j, passing Integer.MAX_VALUE
 * among the values. It then takes the width from the child's d and the height from the smaller of
 * the child's e and zw.g(j). Placement is handed to ax1 together with this modifier, the placeable
 * and that height. equals and hashCode cover all four fields so modifiers built from the same
 * inputs compare equal.
 */
package unnamed;

public final class VerticalScrollLayoutModifier implements oz0 {
    public final wl2 scrollerPosition;
    public final int cursorOffset;
    public final op2 transformedText;
    public final ti0 textLayoutResultProvider;

    public VerticalScrollLayoutModifier(wl2 scrollerPosition, int cursorOffset, op2 transformedText, ti0 textLayoutResultProvider) {
        this.scrollerPosition = scrollerPosition;
        this.cursorOffset = cursorOffset;
        this.transformedText = transformedText;
        this.textLayoutResultProvider = textLayoutResultProvider;
    }

    @Override
    public final w81 e(x81 measureScope, q81 measurable, long j) {
        dr1 placeable = measurable.e(zw.a(j, 0, 0, 0, Integer.MAX_VALUE, 7));
        // Clamps the laid-out height: a child with e = 500 under a zw.g(j) of 300 reports 300,
        // while a child of 200 keeps 200.
        int min = Math.min(placeable.e, zw.g(j));
        int width = placeable.d;
        return measureScope.k0(width, min, xa0.d, new ax1(this, placeable, min));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VerticalScrollLayoutModifier) {
                VerticalScrollLayoutModifier verticalScrollLayoutModifier = (VerticalScrollLayoutModifier) obj;
                // scrollerPosition is compared by reference, so two modifiers holding distinct
                // position objects are unequal even if those objects would match by equals.
                if (this.scrollerPosition != verticalScrollLayoutModifier.scrollerPosition) {
                    return false;
                }
                return this.cursorOffset == verticalScrollLayoutModifier.cursorOffset && this.transformedText.equals(verticalScrollLayoutModifier.transformedText) && dw0.v(this.textLayoutResultProvider, verticalScrollLayoutModifier.textLayoutResultProvider);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order with multiplier 31: scrollerPosition first, then cursorOffset
        // through gu1.b, then transformedText, with textLayoutResultProvider added last.
        return this.textLayoutResultProvider.hashCode() + ((this.transformedText.hashCode() + gu1.b(this.cursorOffset, this.scrollerPosition.hashCode() * 31, 31)) * 31);
    }

    @Override
    public final String toString() {
        return "VerticalScrollLayoutModifier(scrollerPosition=" + this.scrollerPosition + ", cursorOffset=" + this.cursorOffset + ", transformedText=" + this.transformedText + ", textLayoutResultProvider=" + this.textLayoutResultProvider + ")";
    }
}
