package unnamed;

/** Compose's stringResource under the name HomeContent gives it; {@link StringResources} carries it. */
public final class ResourceStrings {
    private ResourceStrings() {
    }

    public static String stringResource(int id, androidx.compose.runtime.Composer composer) {
        return StringResources.stringResource(id, composer);
    }
}
