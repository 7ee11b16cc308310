@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The home-items repository under the name HomeViewModel gives it. */
typealias HomeRepository = EntryRepository

/** The dependency graph, whose pieces HomeViewModel's callers reach through it. */
typealias HomeServices = DependencyContainer

/** What HomeViewModel.launch starts: an app of the app list. */
typealias LaunchTarget = AppItem

/** The start-up body HomeViewModel launches in init: the first-run setup (DefaultAppsCoroutine). */
class HomeStartupLambda(
    @JvmField val viewModel: HomeViewModel,
    @JvmField val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.defaultAppsCoroutine(viewModel)
}

/** The first-run setup's names for HomeViewModel's members: the prompt flag, the home layout, the settings, the app list. */
val HomeViewModel.showPrompt: MutableStateFlow<Boolean> get() = mutableFlag
val HomeViewModel.userState: UserState get() = repository
val HomeViewModel.watchdogState: WatchdogState get() = settings
val HomeViewModel.appRepository: AppLauncher get() = launcher

/*
 * AppInstallCheck's names (HomeViewModel launches its indexes 0 to 2 in init): its HomeViewModel's
 * apps repository is the launcher's app list (LauncherController), whose package and profile events
 * are the source's package names and removed (package, serial) pairs; the installed-apps store is
 * the home-items repository.
 */
val HomeViewModel.apps: AppLauncher get() = launcher

val HomeViewModel.installedApps: HomeRepository get() = repository

typealias AppsRepository = LauncherController

val AppLauncher.events: CoroutineScopeHolder get() = source

/** The app list, whose first value AppInstallCheck waits for. */
val AppLauncher.loaded: Flow<List<AppItem>> get() = apps

val CoroutineScopeHolder.profileEvents: Flow<Pair<String, Long>> get() = entries

/** refresh() started on [continuation]: Unit, or COROUTINE_SUSPENDED. */
fun AppLauncher.refresh(continuation: Continuation<*>): Any? =
    (suspend { refresh() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

internal typealias AppChangeCollector = CacheEntryRemover

/**
 * AppInstallCheck's test of the app list it waits for (kind 3): a list has loaded. No file holds its
 * body; written from its caller.
 */
class ReadyPredicate(@JvmField val captured: Int, completion: Continuation<*>?, @JvmField val kind: Int) : suspend (Any?) -> Boolean {
    override suspend fun invoke(value: Any?): Boolean = value != null
}

/**
 * R8's merged function reference (the reference's arity, bound receiver, owner, name, signature and
 * flags): kind 2 is AppsRepository.isAppInstalled on its receiver.
 */
class MergedFunctionReference(
    @JvmField val arity: Int, @JvmField val receiver: Any?, @JvmField val owner: Class<*>, @JvmField val name: String,
    @JvmField val signature: String, @JvmField val flags: Int, @JvmField val extra: Int, @JvmField val kind: Int,
) : IntPreference {
    override fun invoke(packageName: String, serial: Long): Boolean =
        (receiver as AppsRepository).isAppInstalled(packageName, serial)
}

/** Suspending calls the coroutine bodies start on their own continuation: the value, or COROUTINE_SUSPENDED. */
object FlowOps {
    @JvmStatic
    fun first(flow: Flow<*>, predicate: suspend (Any?) -> Boolean, continuation: Continuation<*>): Any? =
        (suspend { flow.first { predicate(it) } }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    @JvmStatic
    fun collectAll(flow: Flow<*>, collector: FlowCollector<Any?>, continuation: Continuation<*>): Any? =
        (suspend { (flow as Flow<Any?>).collect(collector) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}

object DatabaseTransactions {
    @JvmStatic
    fun withTransaction(continuation: Continuation<*>, block: suspend () -> Any?, database: RoomDatabase): Any? =
        (suspend { database.withTransaction { block() } }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}

/** Kotlin's Result helpers under the name the coroutine bodies give them. */
object Results {
    @JvmStatic
    fun throwOnFailure(result: Any?) = ResultUtils.throwOnFailure(result)
}

private fun notJoined(name: String): Nothing =
    throw UnsupportedOperationException("$name is not in the build yet: no first-commit body for it was found")

/**
 * HomeViewModel's page operations (BoundedSearch): the stored page state and the pages holding
 * items are read through PageActionLambda, insertPage and removeEmptyPage move the grid's items,
 * setHomePages stores the new home page and page count.
 */
typealias PageOperations = BoundedSearch

/** HomeViewModel's page readers for BoundedSearch: kind 0 the stored page state, kind 1 the pages holding top-level items. */
class PageActionLambda(
    @JvmField val viewModel: HomeViewModel,
    @JvmField val completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (kind) {
        0 -> viewModel.settings.launcherSettings.first().let { SearchState(it.homePageCount, it.homePage) }
        else -> viewModel.repository.dao.loadAll(-1L).map { it.page }.toSet()
    }
}

/** Moves every top-level item on [page] or after it one page on. */
suspend fun EntryRepository.insertPage(page: Int) {
    for (item in dao.loadAll(-1L).filter { it.page >= page }.sortedByDescending { it.page }) {
        dao.updatePosition(item.id, -1L, item.page + 1, item.cellX, item.cellY)
    }
}

/** Moves every top-level item after the (empty) [page], up to the last of [pageCount] pages, one page back. */
suspend fun EntryRepository.removeEmptyPage(page: Int, pageCount: Int) {
    for (item in dao.loadAll(-1L).filter { it.page > page && it.page < pageCount }.sortedBy { it.page }) {
        dao.updatePosition(item.id, -1L, item.page - 1, item.cellX, item.cellY)
    }
}

/** Stores the home page and the home page count. */
suspend fun SettingsRepository.setHomePages(homePage: Int, count: Int) = editPreferences {
    it[SettingsKeys.homePageCount] = count
    it[SettingsKeys.homePage] = homePage
}

/** The entry HomeViewModel.insertEntry stores: a home item. */
typealias EntryData = HomeItem

/**
 * HomeViewModel's transaction body for inserting an entry, run inside a Room transaction. No
 * first-commit body for it was found, so it fails.
 */
class InsertEntryTask(
    val repository: EntryRepository, val page: Int?, val entry: EntryData?, val columns: Int, val rows: Int,
    val title: String?, val data: String?, val completion: Continuation<*>?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = notJoined("InsertEntryTask")
}

/**
 * Places widget [id] on [page] at ([column], [row]) with a span of [width] x [height] (its new
 * bounds) in the [columns] x [rows] grid, pushing the items it covers aside: TilePlacementSearch.
 * Returns whether it was placed.
 */
class UpdateItemTask(
    val repository: EntryRepository, val id: Long, val width: Int, val height: Int, val page: Int,
    val column: Int, val row: Int, val columns: Int, val rows: Int, val completion: Continuation<*>?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        TilePlacementSearch(repository, id, width, height, page, column, row, columns, rows).search()
}

/**
 * HomeViewModel.insertItem's body: the pinned shortcut [data] of package [title] for user serial
 * [id] goes to the first free cell of the [columns] x [rows] grid unless it is there already
 * (PageListSyncJob).
 */
class InsertItemTask(
    val repository: EntryRepository, val columns: Int, val rows: Int, val title: String?, val id: Long,
    val data: String?, val completion: Continuation<*>?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = PageListSyncJob(repository, columns, rows, title!!, id, data!!).invokeSuspend()
}

/** Maps a layout event to HomeViewModel's source flag (kind 3). No first-commit body for it was found. */
class FlagMapper(@JvmField val kind: Int, @JvmField val completion: Continuation<*>?) : suspend (Any?) -> Boolean {
    override suspend fun invoke(event: Any?): Boolean = notJoined("FlagMapper")
}

/** Combines the settings and the app list into HomeViewModel's grid flag. No first-commit body for it was found. */
class PairCombiner(@JvmField val kind: Int, @JvmField val completion: Continuation<*>?, @JvmField val arity: Int) :
    suspend (LauncherSettings, List<AppItem>) -> Boolean {
    override suspend fun invoke(settings: LauncherSettings, apps: List<AppItem>): Boolean = notJoined("PairCombiner")
}
