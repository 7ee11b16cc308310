package unnamed;

import android.content.Context;

/** Kotlin's collectionSizeOrDefault and ContextCompat's checkSelfPermission under the name the people code gives them. */
public final class CompatHelpers {
    private CompatHelpers() {
    }

    public static int sizeOrDefault(Iterable<?> items, int defaultSize) {
        return kr.z(items, defaultSize);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission);
    }
}
