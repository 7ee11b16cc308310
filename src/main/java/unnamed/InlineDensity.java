/*
 * Packs two floats into one long, the first in the high 32 bits, and can format such a long back
 * as text.
 */
package unnamed;

public abstract class InlineDensity {
    public static final int $r8$clinit = 0;
    public static final long Unspecified = packInlineDensity(Float.NaN, Float.NaN);

    public static final long packInlineDensity(float f, float f2) {
        // The mask keeps the second float's sign bit from spreading into the high half, as it
        // would for -1.0f.
        return (((long) Float.floatToRawIntBits(f)) << 32) | (((long) Float.floatToRawIntBits(f2)) & 4294967295L);
    }

    public static String inlineDensityToString(long j) {
        float density = Float.intBitsToFloat((int) (j >> 32));
        float fontScale = Float.intBitsToFloat((int) (j & 4294967295L));
        return "InlineDensity(density=" + density + ", fontScale=" + fontScale + ")";
    }
}
