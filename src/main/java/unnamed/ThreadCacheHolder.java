/*
 * Holds NONE, which is set to 0 when the class is initialized.
 */
package unnamed;

import java.util.WeakHashMap;

public abstract class ThreadCacheHolder {
    public static final int NONE;

    static {
        NONE = 0;
        new ThreadLocal<>();
        new WeakHashMap<>(0);
    }
}
