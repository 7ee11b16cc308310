package unnamed;

/** Small hashing and string helpers shared by value classes. */
public final class FloatHashing {
    private FloatHashing() {
    }

    /** One step of a 31-based hash: (accumulated + value) * multiplier. */
    public static int mixHash(int value, int accumulated, int multiplier) {
        return (accumulated + value) * multiplier;
    }
}
