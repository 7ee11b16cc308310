package unnamed;

/** Compose's stringResource under its minified holder; {@link StringResources} carries it. */
public final class w42 {
    private w42() {
    }

    public static String v(int id, androidx.compose.runtime.Composer composer) {
        return StringResources.stringResource(id, composer);
    }
}
