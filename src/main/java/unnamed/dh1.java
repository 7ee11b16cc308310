package unnamed;

/** Compose's Offset (x in the high 32 bits, y in the low 32) operations under their minified names. */
public final class dh1 {
    private dh1() {
    }

    /** Offset.copy(x, y) with defaults: bit 0 keeps the offset's x, bit 1 its y. */
    public static long a(long offset, float value, int defaults) {
        float x = (defaults & 1) != 0 ? Float.intBitsToFloat((int) (offset >> 32)) : value;
        float y = (defaults & 2) != 0 ? Float.intBitsToFloat((int) (offset & 0xffffffffL)) : value;
        return pack(x, y);
    }

    /** Offset.times(scale). */
    public static long f(float scale, long offset) {
        return pack(Float.intBitsToFloat((int) (offset >> 32)) * scale, Float.intBitsToFloat((int) (offset & 0xffffffffL)) * scale);
    }

    private static long pack(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | (long) Float.floatToRawIntBits(y) & 0xffffffffL;
    }
}
