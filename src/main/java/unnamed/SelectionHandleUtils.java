/*
 * Holds the SelectionHandleInfo semantics key and a helper that lowers the y of a packed float
 * pair by one.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

public abstract class SelectionHandleUtils {
    public static final SemanticsPropertyKey SelectionHandleInfoTag =
            new SemanticsPropertyKey("SelectionHandleInfo", false);

    // Subtracts 1 from the y component of a packed (x, y) float pair.
    public static final long negateOffset(long negate) {
        float x = Float.intBitsToFloat((int) (negate >> 32));
        float y = Float.intBitsToFloat((int) (negate & 0xFFFFFFFFL)) - 1f;
        long xBits = Float.floatToRawIntBits(x);
        long yBits = Float.floatToRawIntBits(y);
        // A pair (3.0, 5.0) comes back as (3.0, 4.0); masking y keeps its sign bits out of the x
        // half.
        return (xBits << 32) | (yBits & 0xFFFFFFFFL);
    }
}
