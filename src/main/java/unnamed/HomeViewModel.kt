package unnamed

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.withTransaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.evreto.launcher.data.local.LauncherDatabase
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

class HomeViewModel(
    val context: Context,
    val settings: SettingsRepository,
    val launcher: AppLauncher,
    val repository: HomeRepository,
    layoutSource: LayoutSource,
    val services: HomeServices
) : ViewModel() {

    val mutableFlag = MutableStateFlow(false)

    val flag = mutableFlag

    /** The onboarding prompt's flag as PermissionCheck clears it. */
    @JvmField
    val active = ItemSink { _, value -> mutableFlag.value = value as Boolean }

    /** The home folder shown open (its id), null while none is. */
    val openFolder = MutableStateFlow<Long?>(null)

    /**
     * viewModelScope dispatches immediately on the main thread, so these blocks may start before
     * the properties declared below are initialized. They must not touch those properties before
     * their first suspension.
     */
    init {
        viewModelScope.launch(block = HomeStartupLambda(this, null))
        viewModelScope.launch(block = AppInstallCheck(this, null, 0) as suspend CoroutineScope.() -> Unit)
        viewModelScope.launch(block = AppInstallCheck(this, null, 1) as suspend CoroutineScope.() -> Unit)
        viewModelScope.launch(block = AppInstallCheck(this, null, 2) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * ConcurrentHashMap rejects null keys and null values.
     */
    val cache = ConcurrentHashMap<Any, Any>()

    val sourceFlag = layoutSource.events.map(FlagMapper(3, null))
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * The initial state stays current until the combined flow first emits. With its empty item
     * list, every page reads as empty.
     */
    val uiState = combine(
        settings.launcherSettings, settings.dockFavorites, launcher.apps.withCustomLabels(settings), repository.itemFlow, layoutSource.state,
        { grid, names, apps, items, groups -> invokeWith(grid, names, apps, items, groups) }
    ).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        HomeUiState(LauncherSettings(), emptyList(), emptyList(), 1, 0, emptySet(), emptyMap(), false)
    )

    val gridFlag = combine(settings.launcherSettings, launcher.apps, PairCombiner(3, null, 3))
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val pageOperations = PageOperations(
        PageActionLambda(this, null, 0),
        PageActionLambda(this, null, 1),
        repository::insertPage,
        repository::removeEmptyPage,
        settings::setHomePages
    )

    suspend fun insertEntry(page: Int?, title: String?, data: String?, entry: EntryData?): Any? {
        val grid = settings.launcherSettings.first()
        val database: LauncherDatabase = repository.database
        return database.withTransaction { InsertEntryTask(repository, page, entry, grid.homeColumns, grid.homeRows, title, data, null)() }
    }

    /** Returns the page number, or -2 when the operation failed. */
    suspend fun addPage(i: Int): Int {
        // Cancellation is rethrown so it is not logged and turned into -2.
        return try {
            pageOperations.computeLimit(i)
        } catch (e: CancellationException) {
            throw e
        } catch (e2: Exception) {
            Log.w("HomeViewModel", "page operation failed", e2)
            -2
        }
    }

    fun canRemovePage(i: Int): Boolean {
        // This reads the current uiState snapshot, not the repository.
        return uiState.value.items.none { it.page == i }
    }

    fun launch(target: LaunchTarget) {
        // Launch failures are only logged and never reach the caller.
        val error = launcher.launch(target).exceptionOrNull()
        if (error != null) {
            Log.w("HomeViewModel", "Failed to launch " + target.label, error)
        }
    }

    /** Launches the app chosen for the left swipe, when one is set and installed. */
    fun onLeftSwipe(): Job = viewModelScope.launch {
        val key = settings.leftSwipeAppKey.first() ?: return@launch
        launcher.apps.first().firstOrNull { it.key == key }?.let { launch(it) }
    }

    /** Returns the resulting page number, null when nothing was removed, or -2 when the operation failed. */
    suspend fun removePage(i: Int): Int? {
        return try {
            // A null from remove returns null at once. Emptiness comes from the current uiState.
            pageOperations.pickIndex(i, canRemovePage(i)) ?: return null
        } catch (e: CancellationException) {
            throw e
        } catch (e2: Exception) {
            Log.w("HomeViewModel", "page operation failed", e2)
            -2
        }
    }

    suspend fun setWidgetBounds(id: Long, page: Int, column: Int, row: Int, width: Int, height: Int): Any? {
        val grid = settings.launcherSettings.first()
        val database: LauncherDatabase = repository.database
        return database.withTransaction {
            UpdateItemTask(repository, id, width, height, page, column, row, grid.homeColumns, grid.homeRows, null)()
        }
    }

    /**
     * Places [app] on the home grid at ([cellX], [cellY]) on [page] when that cell is free, else on
     * the first free cell (an app already on home moves there); true when it is on the grid, and
     * then it leaves the dock.
     */
    suspend fun placeItem(app: AppItem, page: Int, cellX: Int, cellY: Int): Boolean =
        WidgetEntryCleanup(page, cellX, cellY).runForHome(repository, settings, app, settings.launcherSettings.first())

    companion object {
        @JvmStatic
        suspend fun insertItem(viewModel: HomeViewModel, title: String?, data: String?, id: Long) =
            insertItem(viewModel.settings, viewModel.repository, title, data, id)

        /** insertItem with the settings and the home items' repository it reads (the drawer's pin has no HomeViewModel). */
        suspend fun insertItem(settings: SettingsRepository, repository: HomeRepository, title: String?, data: String?, id: Long) {
            val grid = settings.launcherSettings.first()
            val database: LauncherDatabase = repository.database
            database.withTransaction { InsertItemTask(repository, grid.homeColumns, grid.homeRows, title, id, data, null)() }
        }
    }
}
