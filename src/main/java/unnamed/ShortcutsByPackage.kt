/*
 * Works with the stored home items for one serial. filterByQuery starts from the ids
 * GridSearchUtils yields for the query and serial and adds items whose widget provider package
 * equals the query when the serial equals the scope's current value. shortcutGroup deletes the
 * shortcut stored under the serial and returns the shortcut ids of items loaded with -1 that share
 * its package and user.
 */
package unnamed

class ShortcutsByPackage(
    private val repository: HomeItemRepository,
    private val serial: Long,
) {

    suspend fun filterByQuery(query: String): Any? {
        val allItems = RoomCalls.performQuery<List<HomeItem>>(
            HomeItemsTask(12), repository.dao.database, true, false,
        )

        val unusedItems = GridSearchUtils.filterUnusedIds(
            allItems, ComposeLambda(query, serial),
        )
        // Copied into a mutable set so package matches can be added; duplicate ids collapse.
        val resultIds = unusedItems.toHashSet() as HashSet<Long>

        val matchingPackages = ArrayList<HomeItem>()
        for (item in allItems) {
            val packageName = item.widgetProvider?.let { name ->
                val separatorIndex = name.indexOf('/')
                // "com.example/.Receiver" gives "com.example"; a name without '/' is used whole,
                // and a null provider never matches.
                if (separatorIndex != -1) name.substring(0, separatorIndex) else name
            }
            if (packageName == query) {
                matchingPackages.add(item)
            }
        }

        if (matchingPackages.isNotEmpty()) {
            val currentSerial = (repository.scope as CoroutineScopeHolder).currentTime()
            if (currentSerial != null && serial == currentSerial) {
                for (item in matchingPackages) {
                    resultIds.add(item.id)
                }
            }
        }

        return repository.countMatchingIds(allItems, resultIds)
    }

    suspend fun shortcutGroup(): ShortcutGroup? {
        val sourceShortcut = repository.dao.getById(serial)
        // Nothing is deleted when the item is missing or is not a shortcut.
        if (sourceShortcut == null || sourceShortcut.shortcutId == null) {
            return null
        }

        // Deleted before the reload, so the source item is never among the matches.
        repository.dao.delete(serial)

        val unpinnedShortcuts = repository.dao.loadAll(-1L)
        val matchingShortcuts = ArrayList<HomeItem>()
        for (item in unpinnedShortcuts) {
            if (item.shortcutId != null &&
                item.packageName == sourceShortcut.packageName &&
                item.userSerial == sourceShortcut.userSerial
            ) {
                matchingShortcuts.add(item)
            }
        }

        val shortcutIds = ArrayList<String>()
        for (item in matchingShortcuts) {
            item.shortcutId?.let { shortcutIds.add(it) }
        }

        return ShortcutGroup(sourceShortcut.userSerial, sourceShortcut.packageName, shortcutIds)
    }
}
