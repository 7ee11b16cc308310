package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.lifecycle.ViewModel
import androidx.room.withTransaction
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/*
 * The pieces the home screen's editing code (WidgetEntryCleanup, ReorderDockHandler,
 * PageTrimCoroutine) names and the first commit gives no class for, written from those callers.
 */

/**
 * WidgetEntryCleanup's placement, run inside a Room transaction: the app goes to ([cellX], [cellY])
 * on [page] of a [columns] x [rows] grid, or to the first free cell (searchAndStore).
 */
class TilePlacementTransaction(
    val repository: EntryRepository, val app: AppItem, val page: Int, val cellX: Int, val cellY: Int,
    val columns: Int, val rows: Int, completion: Continuation<*>?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = searchAndStore(repository, app, page, cellX, cellY, columns, rows)
}

/**
 * A settings edit on one app's key; mode 2 (the one WidgetEntryCleanup passes once the app is on
 * the home grid) takes the app out of the dock.
 */
class SettingsEditor(settings: SettingsRepository, val key: String, val mode: Int) : (MutablePreferences) -> Unit {
    override fun invoke(prefs: MutablePreferences) {
        if (mode == 2) {
            prefs[SettingsKeys.dockFavorites] = SettingsRepository.readDockFavorites(prefs).filter { it != key }.joinToString("\n")
        }
    }
}

/**
 * ActionDispatcher's bodies on a home item id (its kinds 0, 6 and 7 launch modes 2, 1 and 0): mode
 * 2 removes the item with the items inside it. Modes 1 and 0 have no first-commit body.
 */
class ItemIdTask(val viewModel: HomeViewModel, val id: Long, completion: Continuation<*>?, val mode: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        check(mode == 2) { "ItemIdTask mode $mode has no body in the build" }
        val repository = viewModel.repository
        repository.database.withTransaction {
            repository.dao.deleteChildren(id)
            repository.dao.delete(id)
        }
    }
}

/**
 * ActionDispatcher's bodies on an app (its kinds 1 and 4): kind 0 takes it out of the dock (the
 * dock's drop on the remove target), kind 1 adds it to the end of the dock.
 */
class PageSubscriber(val kind: Int, val app: AppItem, completion: Continuation<*>?, val viewModel: HomeViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val settings = viewModel.settings
        if (kind == 0) {
            settings.editPreferences(SettingsEditor(settings, app.key, 2))
        } else {
            settings.editPreferences { prefs ->
                val keys = SettingsRepository.readDockFavorites(prefs)
                if (app.key !in keys) prefs[SettingsKeys.dockFavorites] = (keys + app.key).joinToString("\n")
            }
        }
    }
}

/** PageTrimCoroutine's settings write: mode 5 stores [value] as the home grid's columns, mode 4 as its rows. */
class OffsetStep(val value: Int, val mode: Int) : (MutablePreferences) -> Unit {
    override fun invoke(prefs: MutablePreferences) {
        prefs[if (mode == 5) SettingsKeys.homeColumns else SettingsKeys.homeRows] = value
    }
}

/**
 * PageTrimCoroutine's trim, run inside a Room transaction before a smaller grid of [columns] x
 * [rows] is stored: each top-level item that no longer fits keeps a span of at most the grid and
 * moves to the first free cell (GridSearchUtils.findPlacement) among the items that stay.
 */
class PageTrimStep(
    val repository: EntryRepository, val columns: Int, val rows: Int, completion: Continuation<*>?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val dao = repository.dao
        val items = dao.loadAll(-1L)
        val fits = { item: HomeItem -> item.cellX + item.spanX <= columns && item.cellY + item.spanY <= rows }
        val placed = items.filter(fits).toMutableList()
        for (item in items.filterNot(fits)) {
            val spanX = item.spanX.coerceAtMost(columns)
            val spanY = item.spanY.coerceAtMost(rows)
            val (page, cellX, cellY) = GridSearchUtils.findPlacement(placed, columns, spanX, spanY, rows)
            dao.updatePosition(item.id, -1L, page, cellX, cellY)
            if (spanX != item.spanX || spanY != item.spanY) dao.updateSize(item.id, spanX, spanY)
            placed += item.copy(page = page, cellX = cellX, cellY = cellY, spanX = spanX, spanY = spanY)
        }
        return Unit
    }
}

/** A cell of the home grid as TilePlacementSearch keys it: page, column, row. */
typealias GridCell = Triple<Int, Int, Int>

/** A top-level item's place as TilePlacementSearch hands it to [assignPositions]. */
data class TileEntry(val id: Long, val page: Int, val x: Int, val y: Int, val width: Int, val height: Int)

private fun overlaps(ax: Int, ay: Int, aw: Int, ah: Int, bx: Int, by: Int, bw: Int, bh: Int): Boolean =
    ax < bx + bw && bx < ax + aw && ay < by + bh && by < ay + ah

/**
 * TilePlacementSearch's displacement: item [targetId] is to cover [width] x [height] cells from
 * ([x], [y]) on [page] of a [columns] x [rows] grid. Each other item of that page that it would
 * cover moves to the free cell nearest to where it was (rows first on a tie), around the target
 * and the items that stay. Returns the moved items' new cells by id, or null when the target
 * leaves the grid or a moved item finds no room.
 */
fun assignPositions(
    entries: List<TileEntry>, targetId: Long, page: Int, x: Int, y: Int, width: Int, height: Int, columns: Int, rows: Int,
): Map<Long, Pair<Int, Int>>? {
    if (x < 0 || y < 0 || x + width > columns || y + height > rows) return null
    val (pushed, staying) = entries.filter { it.id != targetId && it.page == page }
        .partition { overlaps(it.x, it.y, it.width, it.height, x, y, width, height) }
    val taken = staying.map { TileEntry(it.id, page, it.x, it.y, it.width, it.height) }.toMutableList()
    taken += TileEntry(targetId, page, x, y, width, height)
    val moved = LinkedHashMap<Long, Pair<Int, Int>>()
    for (entry in pushed) {
        val w = entry.width.coerceAtMost(columns)
        val h = entry.height.coerceAtMost(rows)
        val spot = (0..rows - h).flatMap { cy -> (0..columns - w).map { cx -> cx to cy } }
            .filter { (cx, cy) -> taken.none { overlaps(cx, cy, w, h, it.x, it.y, it.width, it.height) } }
            .minByOrNull { (cx, cy) -> Math.abs(cx - entry.x) + Math.abs(cy - entry.y) }
            ?: return null
        moved[entry.id] = spot
        taken += TileEntry(entry.id, page, spot.first, spot.second, w, h)
    }
    return moved
}

/** BoundedSearch's page state: [key] the stored page count, [position] the stored home page. */
data class SearchState(val key: Int, val position: Int) {
    /** The stored page count, as RetryingFetch reads it. */
    val slotCount: Int get() = key
}

/** What BoundedSearch reads its page state and pages from. */
typealias Loader = suspend () -> Any?

suspend fun Loader.load(): Any? = this()

/** What BoundedSearch hands two page numbers to (removeEmptyPage, setHomePages). */
typealias Publisher = suspend (Int, Int) -> Unit

suspend fun Publisher.publish(first: Int, second: Int) = this(first, second)

/** BoundedSearch's lock: kotlinx's Mutex. */
typealias AsyncLock = kotlinx.coroutines.sync.Mutex

fun AsyncLock(): AsyncLock = kotlinx.coroutines.sync.Mutex()

suspend fun AsyncLock.acquire() = lock()

fun AsyncLock.release(owner: Any?) = unlock(owner)

/*
 * RetryingFetch's names for BoundedSearch's operations: the selection is where an empty page goes
 * (options, insertPage), the limits store the home page and the page count (sink, setHomePages),
 * the flags take an empty page away again (listener, removeEmptyPage).
 */
val BoundedSearch.selection: suspend (Int) -> Unit get() = options

suspend fun (suspend (Int) -> Unit).set(page: Int) = this(page)

val BoundedSearch.limits: Publisher get() = sink

suspend fun Publisher.put(first: Int, second: Int) = this(first, second)

val BoundedSearch.flags: Publisher get() = listener

/**
 * The flags' reset: the empty [page] goes again and every later page moves back. The first commit
 * hands the listener a false flag where the build's removeEmptyPage takes the last page to move.
 */
suspend fun Publisher.put(page: Int, flag: Boolean) = this(page, Int.MAX_VALUE)

/**
 * BoundedSearch.pickIndex's body: an [empty] page [index] goes (the items after it move one page
 * back), the home page ([anchor], moved back with them when after [index]) and one page less are
 * stored; returns the page to show next ([next]), or null when the page holds items.
 */
class PickFetch(
    val search: BoundedSearch, val index: Int, val empty: Boolean, val anchor: Int, val next: Int, val state: SearchState,
) {
    suspend operator fun invoke(): Int? {
        if (!empty) return null
        val count = search.countMatches(state)
        search.listener.publish(index, count)
        search.sink.publish(if (anchor > index) anchor - 1 else anchor.coerceAtMost(count - 2), count - 1)
        return next
    }
}

/** Short messages (toasts) of the home options. */
object UiMessages {
    @JvmStatic
    fun show(context: android.content.Context, message: Int) {
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show()
    }
}

/**
 * HomeOptionsCoroutine kind 0's collector (kotlinx's combine): each value of flow [index] goes to
 * [channel] with its index, then the collector yields.
 */
class IndexedCollector(val channel: kotlinx.coroutines.channels.SendChannel<Any?>, val index: Int, kind: Int) :
    kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        channel.send(IndexedValue(index, value))
        kotlinx.coroutines.yield()
    }
}
