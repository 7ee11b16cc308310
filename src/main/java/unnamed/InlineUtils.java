package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The layout node's key-hash update under another minified holder; {@link ComposeSupport} carries it. */
public final class InlineUtils {
    private InlineUtils() {
    }

    public static void updateKeyHash(int keyHash, androidx.compose.runtime.Composer composer, Function2 setKeyHash,
            androidx.compose.runtime.Composer composer2, Function1 update) {
        ComposeSupport.setKeyHash(keyHash, composer, setKeyHash, composer2, update);
    }
}
