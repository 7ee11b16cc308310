/*
 * Wraps a non-null string as a key: getClass() rejects null at construction, and equality, hash
 * and text all come from the string. A StringKey still never equals a plain String.
 */
package unnamed;

public final class StringKey {

    public final String value;

    public StringKey(String str) {
        str.getClass();
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof StringKey) && ObjectChecks.areEqual(this.value, ((StringKey) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
