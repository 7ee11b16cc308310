package unnamed;

/** Compose's Composer.Empty marker (the value of a slot not yet remembered) under the names the minified code reads. */
public final class ComposerHelpers {
    public static final Object EMPTY = androidx.compose.runtime.Composer.Companion.getEmpty();
    public static final Object a = androidx.compose.runtime.Composer.Companion.getEmpty();
    public static final Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();

    private ComposerHelpers() {
    }
}
