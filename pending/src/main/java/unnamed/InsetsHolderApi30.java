/*
 * Wraps platform WindowInsets and converts the system gesture, mandatory system gesture and
 * tappable element insets into InsetValues on first request, keeping each result for later calls.
 * inset() does not cache: it shrinks the platform insets and wraps them in a new InsetsSnapshot.
 */
package unnamed;

import android.view.WindowInsets;

public class InsetsHolderApi30 extends InsetsHolder {
    /**
     * The caches start null in both constructors, so a copy made from another holder computes its
     * own values instead of sharing them.
     */
    public InsetValues cachedSystemGestureInsets = null;
    public InsetValues cachedMandatorySystemGestureInsets = null;
    public InsetValues cachedTappableElementInsets = null;

    public InsetsHolderApi30(InsetsSnapshot windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    public InsetsHolderApi30(InsetsSnapshot windowInsetsCompat, InsetsHolderApi30 insetsHolderApi30) {
        super(windowInsetsCompat, insetsHolderApi30);
    }

    @Override
    public InsetValues getMandatorySystemGestureInsets() {
        if (cachedMandatorySystemGestureInsets == null) {
            cachedMandatorySystemGestureInsets = InsetValues.of(platformInsets.getMandatorySystemGestureInsets());
        }
        return cachedMandatorySystemGestureInsets;
    }

    @Override
    public InsetValues getSystemGestureInsets() {
        if (cachedSystemGestureInsets == null) {
            cachedSystemGestureInsets = InsetValues.of(platformInsets.getSystemGestureInsets());
        }
        return cachedSystemGestureInsets;
    }

    @Override
    public InsetValues getTappableElementInsets() {
        if (cachedTappableElementInsets == null) {
            cachedTappableElementInsets = InsetValues.of(platformInsets.getTappableElementInsets());
        }
        return cachedTappableElementInsets;
    }

    @Override
    public InsetsSnapshot inset(int i, int i2, int i3, int i4) {
        // The four amounts go to WindowInsets.inset in its left, top, right, bottom order.
        return InsetsSnapshot.toSnapshot(null, platformInsets.inset(i, i2, i3, i4));
    }
}
