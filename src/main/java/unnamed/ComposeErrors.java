package unnamed;

import java.util.NoSuchElementException;

/** Kotlin's collection errors under the minified code's name. */
public final class ComposeErrors {
    private ComposeErrors() {
    }

    /** The maximum of an empty collection was asked for (maxOf). */
    public static void fail() {
        throw new NoSuchElementException();
    }
}
