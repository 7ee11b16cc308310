package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The home-items repository under the name HomeViewModel gives it. */
typealias HomeRepository = EntryRepository

/** The dependency graph, whose pieces HomeViewModel's callers reach through it. */
typealias HomeServices = DependencyContainer

/** What HomeViewModel.launchApp starts: an app of the app list. */
typealias LaunchTarget = AppItem

/**
 * The start-up body HomeViewModel launches in init. The first-commit code gives no body for it here;
 * the first-run setup it most likely runs (DefaultAppsCoroutine.kt, which takes a HomeViewModel and
 * a CoroutineScope) is still pending, so until that joins this runs nothing.
 */
class HomeStartupLambda(
    @JvmField val viewModel: HomeViewModel,
    @JvmField val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}

/**
 * The three watch bodies HomeViewModel launches in init (kinds 0 to 2). The first-commit code gives
 * no body for them here; the package and profile clean-up they most likely collect into
 * (CacheEntryRemover kinds 0 and 1, CacheSyncCoroutine.kt) is still pending, so until that joins
 * they run nothing.
 */
class HomeWatchLambda(
    @JvmField val viewModel: HomeViewModel,
    @JvmField val completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}

private fun notJoined(name: String): Nothing =
    throw UnsupportedOperationException("$name is not in the build yet: no first-commit body for it was found")

/**
 * HomeViewModel's page operations: its two page lambdas, the repository's page insert and empty-page
 * removal and the settings' page count. No first-commit body shows how they combine, so insert and
 * remove fail (HomeViewModel reports -2 and logs the failure).
 */
class PageOperations(
    @JvmField val first: PageActionLambda,
    @JvmField val second: PageActionLambda,
    @JvmField val insertPage: Any,
    @JvmField val removeEmptyPage: Any,
    @JvmField val setHomePages: Any,
) {
    suspend fun insert(page: Int): Int = notJoined("PageOperations.insert")
    suspend fun remove(page: Int, empty: Boolean): Int? = notJoined("PageOperations.remove")
}

/** A page lambda of HomeViewModel (kinds 0 and 1), passed to PageOperations. */
class PageActionLambda(
    @JvmField val viewModel: HomeViewModel,
    @JvmField val completion: Continuation<*>?,
    @JvmField val kind: Int,
)

fun EntryRepository.insertPage(page: Int): Unit = notJoined("EntryRepository.insertPage")

fun EntryRepository.removeEmptyPage(page: Int): Unit = notJoined("EntryRepository.removeEmptyPage")

fun SettingsRepository.setHomePages(count: Int): Unit = notJoined("SettingsRepository.setHomePages")

/** The entry HomeViewModel.insertEntry stores: a home item. */
typealias EntryData = HomeItem

/**
 * HomeViewModel's transaction bodies (insert an entry, move and resize an item, insert an item),
 * run inside a Room transaction. No first-commit body for them was found, so they fail.
 */
class InsertEntryTask(
    val repository: EntryRepository, val page: Int?, val entry: EntryData?, val columns: Int, val rows: Int,
    val title: String?, val data: String?, val completion: Continuation<*>?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = notJoined("InsertEntryTask")
}

class UpdateItemTask(
    val repository: EntryRepository, val id: Long, val width: Int, val height: Int, val page: Int,
    val column: Int, val row: Int, val columns: Int, val rows: Int, val completion: Continuation<*>?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = notJoined("UpdateItemTask")
}

class InsertItemTask(
    val repository: EntryRepository, val columns: Int, val rows: Int, val title: String?, val id: Long,
    val data: String?, val completion: Continuation<*>?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = notJoined("InsertItemTask")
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
