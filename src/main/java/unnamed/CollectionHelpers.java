package unnamed;

/** Small helpers under the name the minified code gives their holder. */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    /** The modifier with a padding of horizontal dp left and right and vertical dp above and below. */
    public static androidx.compose.ui.Modifier padded(androidx.compose.ui.Modifier modifier, float horizontal, float vertical) {
        return DrawerContentKt.padded(modifier, horizontal, vertical);
    }
}
