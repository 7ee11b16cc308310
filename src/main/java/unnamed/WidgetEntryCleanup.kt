package unnamed

import androidx.room.withTransaction

// Suspend bodies that place an app item on the grid. The first places it inside a
// database transaction and, on success, updates the preferences for the item's key;
// the second removes the item's key from a state map when the placement fails.
internal class WidgetEntryCleanup(
    private val index: Int,
    private val requestedWidth: Int,
    private val requestedHeight: Int
) {

    suspend fun runForHome(widgetDao: EntryRepository, preferenceManager: SettingsRepository, appItem: AppItem, entry: GridSettings): Boolean {
        val plan = TilePlacementTransaction(
            widgetDao, appItem,
            index, requestedWidth, requestedHeight, entry.homeColumns, entry.homeRows, null
        )
        // The placement runs inside one database transaction. False means the item was not placed.
        val registered = widgetDao.database.withTransaction { plan() } as Boolean
        // Preferences are only edited after a successful placement.
        if (!registered) return false
        val key = appItem.key
        preferenceManager.editPreferences(
            SettingsEditor(preferenceManager, key, 2)
        )
        return true
    }


    suspend fun runForState(viewModel: AppTile, entry: MutableStateHolder, action: HomeViewModel): Any {
        val appItem = viewModel.app
        val registered = action.placeItem(
            appItem,
            index, requestedWidth, requestedHeight
        ) as Boolean
        if (!registered) {
            val current = entry.value as Map<String?, *>
            val key = appItem.key
            // Drop this item's key from the map.
            val copy = LinkedHashMap<String?, Any?>(current)
            copy.remove(key)
            // No keys left gives emptyMap and one key a singletonMap. Otherwise the LinkedHashMap
            // keeps insertion order: {a, b} minus b gives singletonMap(a).
            entry.value = copy.size.let { count ->
                when {
                    count == 0 -> emptyMap<String?, Any?>()
                    count != 1 -> copy
                    else -> java.util.Collections.singletonMap<Any?, Any?>(
                        copy.entries.iterator().next().key,
                        copy.entries.iterator().next().value
                    )
                }
            }
        }
        return Unit
    }
}
