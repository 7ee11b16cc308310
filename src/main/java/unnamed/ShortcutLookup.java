package unnamed;

import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;

import java.util.Collections;
import java.util.List;

/** Looks a shortcut up again through LauncherApps, for its current, complete info. */
public final class ShortcutLookup {
    private ShortcutLookup() {
    }

    /** The shortcut with the same package, id and user, or null when LauncherApps has none. */
    public static ShortcutInfo resolve(LauncherApps launcherApps, ShortcutInfo shortcut) {
        LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery()
                .setPackage(shortcut.getPackage())
                .setShortcutIds(Collections.singletonList(shortcut.getId()))
                .setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC
                        | LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST
                        | LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED);
        List<ShortcutInfo> found = launcherApps.getShortcuts(query, shortcut.getUserHandle());
        return found == null || found.isEmpty() ? null : found.get(0);
    }
}
