package unnamed;

/** Compose's Composer.Empty marker (the value of a slot not yet remembered) under the names the minified code reads. */
public final class Composables {
    public static final Object EMPTY = androidx.compose.runtime.Composer.Companion.getEmpty();

    private Composables() {
    }
}
