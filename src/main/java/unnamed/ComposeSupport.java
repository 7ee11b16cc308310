package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The layout node's key-hash update and the deferred update after it, as the minified code joins them. */
public final class ComposeSupport {
    private ComposeSupport() {
    }

    public static void setKeyHash(int keyHash, androidx.compose.runtime.Composer composer, Function2 setKeyHash,
            androidx.compose.runtime.Composer composer2, Function1 applyDeferred) {
        NodeUpdates.set(setKeyHash, composer, keyHash);
        NodeUpdates.apply(composer2, applyDeferred);
    }
}
