/*
 * Static helpers that each always throw the named exception type with the given message; fail's
 * Void return type lets callers write it as a returned expression.
 */
package unnamed;

public abstract class Checks {
    public static final void requireArgument(String s) {
        throw new IllegalArgumentException(s);
    }

    public static final void checkState(String s) {
        throw new IllegalStateException(s);
    }

    public static final Void fail(String s) {
        throw new IllegalStateException(s);
    }

    public static final void checkIndex(String s) {
        throw new IndexOutOfBoundsException(s);
    }
}
