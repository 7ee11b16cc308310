/*
 * Throws IllegalArgumentException or IllegalStateException carrying the message; neither method
 * ever returns normally.
 */
package unnamed;

public abstract class Preconditions {

    public static final void failArgument(String str) {
        throw new IllegalArgumentException(str);
    }

    public static final void failState(String str) {
        throw new IllegalStateException(str);
    }
}
