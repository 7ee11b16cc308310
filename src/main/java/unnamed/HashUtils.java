/*
 * Each method turns its value into the Java hash code for its type and hands it, with the running
 * hash and multiplier, to FloatHashing.mixHash, returning that mixed result.
 */
package unnamed;

/** One step each of a 31-based data-class hash, by the type of the value hashed. */
public final class HashUtils {
    private HashUtils() {
    }

    public static int combineInt(int value, int accumulated, int multiplier) {
        return FloatHashing.mixHash(value, accumulated, multiplier);
    }

    public static int combineFloat(float value, int accumulated, int multiplier) {
        return FloatHashing.mixHash(Float.hashCode(value), accumulated, multiplier);
    }

    public static int combineBoolean(int accumulated, int multiplier, boolean value) {
        return FloatHashing.mixHash(Boolean.hashCode(value), accumulated, multiplier);
    }

    /**
     * A null value throws NullPointerException here, because hashCode is called on it directly.
     */
    public static int combineString(int accumulated, int multiplier, String value) {
        return FloatHashing.mixHash(value.hashCode(), accumulated, multiplier);
    }
}
