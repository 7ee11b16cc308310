/*
 * Runs an endless loop that suspends until the store reports pending work and, when frame work
 * exists, runs a FrameBlock inside a frame of the clock. It then drains pending references under
 * the store lock, clearing the link maps, resource index and state map, and resets the status
 * counter and state. The store's lock guards every access to its shared collections, including in
 * the companion helpers, which walk ObjectSet hash tables directly.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

// Waits for work on the store, runs it inside a frame and then releases pending references.
class SyncCoroutine(private val store: SyncStore) {

    suspend operator fun invoke(scope: CoroutineScope, clock: FrameClock): Nothing {
        val pendingItems = ArrayList<Any?>()
        val insertItems = ArrayList<Any?>()
        val applyItems = ArrayList<Any?>()
        val lateItems = ObjectSet()
        val completedItems = ObjectSet()
        val modifiedItems = ObjectSet()
        val modifiedView: Set<Any?> = SetView(modifiedItems)
        val visitedItems = ObjectSet()

        while (true) {
            synchronized(store.lock) {}
            // Suspend until the store reports pending work
            if (!store.hasPendingWork()) {
                // Checking again under the lock closes the gap after the first check: if work
                // arrived meanwhile the coroutine resumes at once, otherwise the continuation is
                // parked in workContinuation and stays suspended until resumed.
                suspendCancellableCoroutine<Unit> { continuation ->
                    val ready = synchronized(store.lock) {
                        if (store.hasPendingWork()) {
                            continuation
                        } else {
                            store.workContinuation = continuation
                            null
                        }
                    }
                    ready?.resume(Unit)
                }
            }

            // With no frame work the loop returns to waiting, skipping both the frame and the
            // release step.
            if (!store.hasFrameWork()) continue
            clock.withFrame(
                FrameBlock(
                    store,
                    modifiedItems,
                    visitedItems,
                    pendingItems,
                    insertItems,
                    lateItems,
                    applyItems,
                    completedItems,
                    modifiedView,
                    2
                )
            )

            // References are copied before clearing so each can be paired with the state removed
            // for it; any states left over are then dropped.
            val released = synchronized(store.lock) {
                if (store.pendingReferences.isNotEmpty()) {
                    val references = toItemList(store.pendingReferences)
                    store.pendingReferences.clear()
                    val links = store.linkTable
                    (links.forward as LinkMap).clear()
                    (links.backward as LinkMap).clear()
                    store.resourceIndex.clear()
                    val pairs = ItemList(references.size)
                    for (index in 0 until references.size) {
                        val reference = references.content[index] as Resource
                        val state = store.stateByResource.remove(reference)
                        pairs.add(Pair(reference, state))
                    }
                    store.stateByResource.clear()
                    pairs
                } else {
                    emptyItemList
                }
            }
            for (index in 0 until released.size) {
                @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
                val (reference, state) = released.content[index] as Pair<Resource, ResourceState>
            }
            val status = store.status
            (status.counter as Counter).set(0)
            (status.state as StateCell).update(StateUpdate(5))
        }
    }

    companion object {

        /**
         * Under the store lock, empties all seven collections: members of entries, abandoned and
         * remaining are abandoned and unregistered, members of completed are completed, and the
         * two lists and cleared are simply cleared.
         */
        @JvmStatic
        fun resetState(
            store: SyncStore,
            first: MutableList<*>,
            second: MutableList<*>,
            entries: MutableList<*>,
            abandoned: ObjectSet,
            completed: ObjectSet,
            cleared: ObjectSet,
            remaining: ObjectSet
        ) {
            synchronized(store.lock) {
                first.clear()
                second.clear()
                for (index in 0 until entries.size) {
                    val entry = entries[index] as Entry
                    entry.abandon()
                    store.unregister(entry)
                }
                entries.clear()
                abandoned.forEachSlot { element ->
                    val entry = element as Entry
                    entry.abandon()
                    store.unregister(entry)
                }
                abandoned.clear()
                completed.forEachSlot { element ->
                    (element as Entry).complete()
                }
                completed.clear()
                cleared.clear()
                remaining.forEachSlot { element ->
                    val entry = element as Entry
                    entry.abandon()
                    store.unregister(entry)
                }
                remaining.clear()
            }
        }

        /**
         * The list is cleared before the lock is taken; every store key is then moved into it and
         * the keys emptied, so the list holds exactly the keys present at that moment.
         */
        @JvmStatic
        fun flushPending(list: MutableList<Resource>, store: SyncStore) {
            list.clear()
            synchronized(store.lock) {
                for (k in store.keys) list.add(k as Resource)
                store.keys.clear()
            }
        }

        // Visits every occupied slot of the set's table; each metadata word covers 8 slots
        private inline fun ObjectSet.forEachSlot(action: (Any?) -> Unit) {
            val elements = this.elements
            val metadata = this.metadata
            // The final metadata word is never scanned, and with fewer than two words there is
            // nothing to visit.
            val lastIndex = metadata.size - 2
            if (lastIndex < 0) return
            var index = 0
            while (true) {
                var slot = metadata[index]
                // A word is skipped only when every byte has its high bit set and low bit clear;
                // such bytes never pass the occupied test below.
                if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                    // count is 8 for words before lastIndex and 7 for the last one: at index 3
                    // with lastIndex 3, (0).inv() is -1 and ushr 31 gives 1.
                    val count = 8 - ((index - lastIndex).inv() ushr 31)
                    for (offset in 0 until count) {
                        // A byte below 0x80 marks an occupied slot, whose element sits at word
                        // index times 8 plus the byte offset.
                        if ((slot and 0xffL) < 0x80L) {
                            action(elements[(index shl 3) + offset])
                        }
                        slot = slot shr 8
                    }
                    // A short final word ends the walk here.
                    if (count != 8) return
                }
                if (index == lastIndex) return
                index++
            }
        }
    }
}
