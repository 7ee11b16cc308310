package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit

class ShortcutPinner(
    private val builder: WidgetLayoutBuilder,
    private val settingsMap: Map<String, Any>,
    private val holder: ItemsHolder,
    private val scope: CoroutineScope,
) {

    /**
     * Snapshots preferences and shortcuts before anything is written, so a failed write can merge
     * the preferences back.
     */
    suspend fun pin() {
        val previousPreferences = builder.settings.dataStore.data.first()
        val previousShortcuts = RoomCalls.performQuery<List<HomeItem>>(
            HomeItemsTask(10), builder.dispatchers.database, true, false,
        )

        // Settings are imported (ShortcutLoader kind 12) before the items transaction, so a
        // transaction failure must restore them below.
        builder.settings.dataStore.edit(ShortcutLoader(settingsMap, null, 12) as suspend (MutablePreferences) -> Unit)

        val currentPreferences = builder.settings.dataStore.data.first()

        try {
            RoomCalls.inTransaction(
                builder.dispatchers.database,
                ItemsWriteBlock(builder.dispatchers, holder.items, null, 7),
            )
        } catch (exception: Throwable) {
            // A failure while restoring the preferences is ignored; the original error is rethrown.
            try {
                builder.settings.dataStore.edit(WidgetRefreshLambda(previousPreferences, currentPreferences, null, 3) as suspend (MutablePreferences) -> Unit)
            } catch (_: Throwable) {
            }
            throw exception
        }

        val unpinnedShortcutsByApp = holder.items
            .filter { item -> item.isShortcut() && item.pinnedId == -1L }
            .groupBy { item -> IntPair(item.packageName, item.userSerial) }
            .mapValues { (_, items) -> items.map { item -> item.shortcutId!! } }

        val previousShortcutApps = previousShortcuts
            .filter { item -> item.isShortcut() }
            .map { item -> IntPair(item.packageName, item.userSerial) }
            .toSet()

        // Includes apps that had shortcuts before but none now; they get an empty list, and
        // pinShortcuts replaces the pinned set, unpinning all.
        val changedApps = previousShortcutApps + unpinnedShortcutsByApp.keys

        val launcherRepository = builder.repository
        changedApps.forEach { packageUser ->
            val packageName = packageUser.first
            val userSerial = packageUser.second
            // Drops duplicate ids and keeps first-seen order.
            val shortcutIds = (unpinnedShortcutsByApp[packageUser] ?: emptyList<String>())
                .toMutableSet()
                .toList()
            val launcherApps = launcherRepository.launcherApps
            // Failures are ignored per app so the remaining apps are still pinned.
            try {
                val userHandle = launcherRepository.userHandle(userSerial)
                if (userHandle != null && launcherApps.hasShortcutHostPermission()) {
                    launcherApps.pinShortcuts(packageName, shortcutIds, userHandle)
                }
            } catch (_: Exception) {
            }
        }
    }
}

/** The layout ShortcutPinner writes: the items a restore arranged. */
typealias ItemsHolder = ArrangedLayout

/** A package and the serial of its user. */
typealias IntPair = Pair<String, Long>

// A shortcut is pinned to home when it is top-level (its container is -1).
private fun HomeItem.isShortcut(): Boolean = shortcutId != null
private val HomeItem.pinnedId: Long get() = containerId

/** ShortcutPinner's items transaction (kind 7): the stored home items become [items]. */
class ItemsWriteBlock(
    private val dao: ItemDao,
    private val items: List<HomeItem>,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() = dao.replaceAll(items)
}
