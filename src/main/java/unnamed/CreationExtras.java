/*
 * Base that holds extras in an insertion-ordered map. Equality compares only the maps through
 * ComposeUtils.objectsEqual, so the subclass type does not matter; the hash and the text form also
 * come from the map.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class CreationExtras {

    public final LinkedHashMap extras = new LinkedHashMap<>();

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof CreationExtras) {
            return ComposeUtils.objectsEqual(this.extras, ((CreationExtras) obj).extras);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.extras.hashCode();
    }

    @Override
    public final String toString() {
        return "CreationExtras(extras=" + this.extras + ")";
    }
}
