/*
 * Boxes one int with value equality; the hash is the int itself, so equal wrappers hash alike.
 */
package unnamed;

public final class IntWrapper {
    public final int value;

    public IntWrapper(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof IntWrapper)) {
            return false;
        }

        return this.value == ((IntWrapper) other).value;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }
}
