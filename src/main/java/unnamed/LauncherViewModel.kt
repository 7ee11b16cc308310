package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The launcher screens the home content checks for: the home pages and the dock. */
enum class LauncherScreen { Home, Dock }

/**
 * The launcher's screen state, shared by the root sheet host (ComposeUtils.showViewModelBox) and
 * the home content: the screen shown and whether it is visible, whether the drawer handle shows
 * regardless, and the home page the pager is on. It needs nothing from the graph, so the
 * activity's default factory builds it.
 */
class LauncherViewModel : ViewModel() {
    @JvmField val showHandle = mutableStateOf(false)
    @JvmField val currentPage = mutableStateOf(0)
    /**
     * The drag of a home item: one owner at a time (home grid, dock). It is the root's
     * (showViewModelBox's), which draws the dragged app over the screen: the home screen sets it.
     */
    @JvmField var dragState = DragState()
    private val screen = mutableStateOf(LauncherScreen.Home)
    private val visible = mutableStateOf(true)

    fun isVisible(): Boolean = visible.value

    fun currentScreen(): LauncherScreen = screen.value

    /** Drawer open requests (the handle's click), which the home screen hands to the sheet. */
    @JvmField val drawerRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** The launcher state showViewModelBox provides around the dragged tile (LauncherState: nothing sets it yet). */
    @JvmField val b: StateFlow<LauncherState> = MutableStateFlow(LauncherState(null, null))

    fun requestDrawer() {
        drawerRequests.tryEmit(Unit)
    }
}
