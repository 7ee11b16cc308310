/*
 * Wraps a long type code and names it. 0 is Unspecified, 4294967296 (1 shifted left 32) is Sp,
 * 8589934592 (2 shifted left 32) is Em, and any other value is Invalid.
 */
package unnamed;

public final class TextUnitType {
    public final long type;

    public TextUnitType(long type) {
        this.type = type;
    }

    public static final boolean areEqual(long first, long second) {
        return first == second;
    }

    public static String toString(long type) {
        if (areEqual(type, 0L)) {
            return "Unspecified";
        }
        if (areEqual(type, 4294967296L)) {
            return "Sp";
        }
        if (areEqual(type, 8589934592L)) {
            return "Em";
        }
        return "Invalid";
    }

    @Override
    public final boolean equals(Object other) {
        // instanceof is false for null, so equals(null) returns false. Only the type field is
        // compared.
        return other instanceof TextUnitType && this.type == ((TextUnitType) other).type;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.type);
    }

    @Override
    public final String toString() {
        return toString(this.type);
    }
}
