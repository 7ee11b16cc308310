package unnamed

import java.util.HashMap
import java.util.HashSet
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class SegmentMerger(
    private val store: EntryRepository,
    private val policy: IntPreference
) : suspend () -> Int {

    override suspend operator fun invoke(): Int {
        val dao = store.dao
        val list = suspendCoroutineUninterceptedOrReturn<Any?> {
            lu.N(it, HomeItemsTask(12), dao.database, true, false)
        } as List<EntryRow>
        val apps = store.scope as CoroutineScopeHolder

        val map = list.associateBy { it.id }

        // Availability is looked up once per owner and revision.
        val flagCache = HashMap<Pair<String, Long>, Boolean>()
        @Suppress("UNCHECKED_CAST")
        val flaggedIds = GridSearchUtils.filterUnusedIds(list, policy) as List<Long>
        val removedIds = HashSet<Long>()

        for (id in flaggedIds) {
            // getValue throws if the selector returns an id that is not in the loaded list.
            val item = map.getValue(id)
            val key = Pair(item.owner, item.revision)
            val available = flagCache.getOrPut(key) {
                apps.isAvailable(item.owner, item.revision)
            }
            // Entries whose owner and revision are unavailable are removed, and every later step
            // passes them by.
            if (!available) {
                removedIds.add(id)
            }
        }

        val categoryCache = HashMap<Pair<String, Long>, Resolution?>()
        val newNames = HashMap<Long, String>()
        for (item in list) {
            if (item.isActive() && !removedIds.contains(item.id)) {
                val resolution = categoryCache.getOrPut(Pair(item.owner, item.revision)) {
                    apps.resolve(item.owner, item.revision)
                }
                // Any other resolution leaves the entry as it is. A label outside several known
                // names marks the entry for removal.
                if (resolution is Resolved) {
                    val names = resolution.names
                    val matches = names.contains(item.label)
                    if (matches) continue
                    // A single known name replaces the stored label.
                    val onlyItem = if (names.size == 1) names[0] else null
                    if (onlyItem != null) {
                        newNames[item.id] = onlyItem
                        continue
                    }
                    removedIds.add(item.id)
                }
            }
        }

        // Only pending entries with a non-empty owner are looked at below.
        val candidates = list.filter { it.isPending() && it.owner.isNotEmpty() && !removedIds.contains(it.id) }

        // Pending entries that belong to a group are removed outright.
        val phaseA = candidates.filter { it.groupId != -1L }
        for (a in phaseA) {
            removedIds.add(a.id)
        }

        val phaseB = candidates.filter { it.groupId == -1L }
        val byOwner = phaseB.groupBy { Pair(it.owner, it.revision) }
        for ((key, items) in byOwner) {
            val tags = items.mapNotNull { it.tag }.distinct()
            // The revision is passed before the owner here. Ungrouped entries go when their tag
            // is among the shortcuts no longer found.
            val goneTags = apps.filterShortcutIds(key.second, key.first, tags)
            val goneItems = items.filter { goneTags.contains(it.tag) }
            for (item in goneItems) {
                removedIds.add(item.id)
            }
        }

        val validItems = list.filter {
            it.isActive() && !removedIds.contains(it.id)
        }

        // The key uses the replacement name, so a renamed entry collides with one already stored
        // under that name. For example, "-1|owner/name/3".
        val byLabel = validItems.groupBy { item ->
            val name = newNames[item.id] ?: item.label
            "${item.groupId}|${item.owner}/$name/${item.revision}"
        }

        // Within each group only the first entry in sort order is kept.
        for (group in byLabel.values) {
            val sorted = group.sortedWith(compareBy(MapLookupLambdas(16, newNames), HomeItemsTask(13) as (EntryRow) -> Comparable<*>?))
            val victims = sorted.drop(1)
            for (v in victims) {
                removedIds.add(v.id)
            }
        }

        // Renames are dropped for entries that are about to be removed.
        val remapped = newNames.filterKeys { !removedIds.contains(it) }

        val state = SweepPlan(removedIds, remapped)

        // Renames are written before any deletes.
        for ((id, tag) in remapped) {
            suspendCoroutineUninterceptedOrReturn<Any?> {
                lu.N(it, RenameStatement(tag, id, 0), store.dao.database, false, true)
            }
        }

        for (delId in state.removedIds) {
            store.dao.delete(delId)
        }

        // The tracked list is reloaded after the writes, so deleted rows drop out of it.
        val actives = store.dao.loadAll(-1L).filter { it.payload != null }
        store.moveItemIds(actives.map { it.id })

        val totalA = state.removedIds.size
        val totalB = state.renames.size
        // The result is removals plus renames.
        return totalA + totalB
    }
}

/** Whether an app of the package is installed for the user of the serial (SegmentMerger's policy). */
typealias IntPreference = (String, Long) -> Boolean

/** What CoroutineScopeHolder.resolve finds of a package's launcher activities for a user. */
open class Resolution

/** The class names of the package's launcher activities. */
class Resolved(@JvmField val names: List<String>) : Resolution()

/** SegmentMerger's outcome: the ids it removes and the new class name of each item it renames. */
class SweepPlan(@JvmField val removedIds: Set<Long>, @JvmField val renames: Map<Long, String>)

/** Sort key of SegmentMerger's duplicates (kind 16): an item it does not rename comes first. */
class MapLookupLambdas(private val kind: Int, private val renames: Map<Long, String>) : (EntryRow) -> Comparable<*>? {
    override fun invoke(item: EntryRow): Comparable<*>? = renames.containsKey(item.id)
}

/** Statement body (kind 0): the item's activity class becomes [className]. */
class RenameStatement(private val className: String, private val id: Long, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(connection: Any?): Any? {
        val statement = (connection as u02).G("UPDATE home_items SET className = ? WHERE id = ?")
        try {
            statement.bindText(1, className)
            statement.bindLong(2, id)
            statement.C()
        } finally {
            statement.close()
        }
        return Unit
    }
}

// The names SegmentMerger reads a home item under: the package and user serial, the shortcut id,
// the container, the activity class; a plain app is active, a shortcut pending; a folder has its
// name as payload.
private val EntryRow.owner: String get() = packageName
private val EntryRow.revision: Long get() = userSerial
private val EntryRow.tag: String? get() = shortcutId
private val EntryRow.groupId: Long get() = containerId
private val EntryRow.label: String get() = className
private val EntryRow.payload: String? get() = folderName
private fun EntryRow.isActive(): Boolean = hasLookupKey()
private fun EntryRow.isPending(): Boolean = shortcutId != null
