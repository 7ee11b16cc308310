/*
 * Wraps an int mode with equality and hashing based only on that int. toString names modes 0 and 1
 * and prints Unknown for any other value, such as 2.
 */
package unnamed;

public final class LiveRegionMode {
    public final int mode;

    public LiveRegionMode(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean equals(Object other) {
        // Compares by mode alone, so two instances holding 1 are equal.
        return (other instanceof LiveRegionMode) && this.mode == ((LiveRegionMode) other).mode;
    }

    @Override
    public final int hashCode() {
        int i = this.mode;
        return Integer.hashCode(i);
    }

    @Override
    public final String toString() {
        int i = this.mode;
        if (i == 0) {
            return "Polite";
        }
        if (i == 1) {
            return "Assertive";
        }
        return "Unknown";
    }
}
