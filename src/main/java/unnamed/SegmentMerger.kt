package unnamed

import java.util.HashMap
import java.util.HashSet
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class SegmentMerger(
    private val store: EntryRepository,
    private val policy: IntPreference
) : suspend () -> Int {

    override suspend operator fun invoke(): Int {
        val m = store
        val dao = m.dao
        val list = suspendCoroutineUninterceptedOrReturn<Any?> {
            lu.N(it, HomeItemsTask(12), dao.database, true, false)
        } as List<EntryRow>
        val c = m.scope as CoroutineScopeHolder

        val map = list.associateBy { it.id }

        // Availability is looked up once per owner and revision.
        val flagCache = HashMap<Pair<String, Long>, Boolean>()
        @Suppress("UNCHECKED_CAST")
        val flaggedIds = GridSearchUtils.filterUnusedIds(list, policy) as List<Long>
        val skipIds = HashSet<Long>()

        for (id in flaggedIds) {
            // getValue throws if the selector returns an id that is not in the loaded list.
            val item = map.getValue(id)
            val wrapper = Pair(item.owner, item.revision)
            val isF = flagCache.getOrPut(wrapper) {
                c.isAvailable(item.owner, item.revision)
            }
            // Entries whose owner and revision are unavailable are skipped by every later step.
            if (!isF) {
                skipIds.add(id)
            }
        }

        val categoryCache = HashMap<Pair<String, Long>, Resolution?>()
        val purgedMap = HashMap<Long, String>()
        for (item in list) {
            if (item.isActive() && !skipIds.contains(item.id)) {
                val cat = categoryCache.getOrPut(Pair(item.owner, item.revision)) {
                    c.resolve(item.owner, item.revision)
                }
                // Any other resolution leaves the entry as it is. A label outside several known
                // names marks the entry for skipping.
                if (cat is Resolved) {
                    val names = cat.names
                    val matches = names.contains(item.label)
                    if (matches) continue
                    // A single known name replaces the stored label.
                    val onlyItem = if (names.size == 1) names[0] else null
                    if (onlyItem != null) {
                        purgedMap[item.id] = onlyItem
                        continue
                    }
                    skipIds.add(item.id)
                }
            }
        }

        // Only pending entries with a non-empty owner can be spared below.
        val candidates = list.filter { it.isPending() && it.owner.isNotEmpty() && !skipIds.contains(it.id) }

        // Pending entries that belong to a group are skipped outright.
        val phaseA = candidates.filter { it.groupId != -1L }
        for (a in phaseA) {
            skipIds.add(a.id)
        }

        val phaseB = candidates.filter { it.groupId == -1L }
        val immuneMap = phaseB.groupBy { Pair(it.owner, it.revision) }
        for ((key, items) in immuneMap) {
            val tags = items.mapNotNull { it.tag }.distinct()
            // The revision is passed before the owner here. Ungrouped entries are spared when
            // their tag matches.
            val immune = c.filterShortcutIds(key.second, key.first, tags)
            val sparedItems = items.filter { immune.contains(it.tag) }
            for (item in sparedItems) {
                skipIds.add(item.id)
            }
        }

        val validItems = list.filter {
            it.isActive() && !skipIds.contains(it.id)
        }

        // The key uses the replacement name, so a renamed entry collides with one already stored
        // under that name. For example, "-1|owner/name/3".
        val byLabel = validItems.groupBy { item ->
            val name = purgedMap[item.id] ?: item.label
            "${item.groupId}|${item.owner}/$name/${item.revision}"
        }

        // Within each group only the first entry in sort order is kept.
        for (group in byLabel.values) {
            val sorted = group.sortedWith(compareBy(MapLookupLambdas(16, purgedMap), HomeItemsTask(13) as (EntryRow) -> Comparable<*>?))
            val victims = sorted.drop(1)
            for (v in victims) {
                skipIds.add(v.id)
            }
        }

        // Renames are dropped for entries that are about to be removed.
        val remapped = purgedMap.filterKeys { !skipIds.contains(it) }

        val state = SweepPlan(skipIds, remapped)

        // Renames are written before any deletes.
        for ((id, tag) in remapped) {
            suspendCoroutineUninterceptedOrReturn<Any?> {
                lu.N(it, RenameStatement(tag, id, 0), m.dao.database, false, true)
            }
        }

        for (delId in state.removedIds) {
            m.dao.delete(delId)
        }

        // The tracked list is reloaded after the writes, so deleted rows drop out of it.
        val actives = m.dao.loadAll(-1L).filter { it.payload != null }
        m.moveItemIds(actives.map { it.id })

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
