/*
 * Chooses Alignments.MODERN on API level 34 or higher and LEGACY otherwise, once at construction;
 * for example, API 33 gives LEGACY.
 */
package unnamed;

import android.os.Build;

public final class DeviceFeatures implements FeatureSet {
    public final Alignments capabilities;

    public DeviceFeatures() {
        this.capabilities = Build.VERSION.SDK_INT >= 34 ? Alignments.MODERN : Alignments.LEGACY;
        CollectionUtils.collectionOf(new Integer[]{1, 2, 4, 8, 16, 32, 64, 128});
    }
}
