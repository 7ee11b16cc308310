/*
 * Builds an instance whose map starts with every entry of the given instance's map.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class LinkedMapCopy extends tz {
    public LinkedMapCopy(tz initialExtras) {
        initialExtras.getClass();
        LinkedHashMap map = initialExtras.a;
        map.getClass();
        this.a.putAll(map);
    }
}
