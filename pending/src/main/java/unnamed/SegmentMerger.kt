package unnamed

import java.util.HashMap
import java.util.HashSet
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class SegmentMerger(
    private val store: EntryRepository,
    private val policy: IntPreference
) {

    suspend operator fun invoke(): Int {
        val m = store
        val selector = EntryRepository.selector
        val dao = m.dao
        val list = suspendCoroutineUninterceptedOrReturn<Any?> {
            lu.N(it, EntryLambdas(12), dao.db, true, false)
        } as List<EntryRow>
        val c = m.scope

        val map = list.associateBy { it.id }

        // Availability is looked up once per owner and revision.
        val flagCache = HashMap<Pair<String, Long>, Boolean>()
        val flaggedIds = selector.selectIds(list, policy)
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
            val immune = c.matchingTags(key.second, key.first, tags)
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
            val sorted = group.sortedWith(compareBy(MapLookupLambdas(16, purgedMap), EntryLambdas(13)))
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
                lu.N(it, RenameStatement(tag, id, 0), m.dao.db, false, true)
            }
        }

        for (delId in state.removedIds) {
            m.dao.delete(delId)
        }

        // The tracked list is reloaded after the writes, so deleted rows drop out of it.
        val actives = m.dao.loadByGroup(-1L).filter { it.payload != null }
        m.updateTracked(actives.map { it.id })

        val totalA = state.removedIds.size
        val totalB = state.renames.size
        // The result is removals plus renames.
        return totalA + totalB
    }
}
