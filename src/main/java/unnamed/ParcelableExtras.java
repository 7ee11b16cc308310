package unnamed;

import android.content.Intent;
import android.net.Uri;

/** Typed parcelable extras (API 33 and above). */
public final class ParcelableExtras {
    private ParcelableExtras() {
    }

    public static Uri getUri(Intent intent, String name) {
        return intent.getParcelableExtra(name, Uri.class);
    }
}
