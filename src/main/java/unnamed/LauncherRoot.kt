package unnamed

import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetManager
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.lifecycle.ViewModelProvider
import org.evreto.launcher.LauncherActivity

/**
 * The launcher's root (until ComposeUtils.showViewModelBox, the sheet host, joins the build): gets
 * the home and launcher view models from the activity, creates the state HomeContent takes (the
 * home state collected from HomeViewModel, the drawer sheet, the pager, the widget host, the result
 * launchers, the menus' and dialogs' states) and composes HomeContent with it. The home gestures
 * drag the drawer sheet (drag deltas, then the release velocity); the launcher view model's drawer
 * requests open and close it.
 */
@Composable
fun LauncherRoot(activity: LauncherActivity) {
    val homeViewModel = remember(activity) { ViewModelProvider(activity)[HomeViewModel::class.java] }
    val launcherViewModel = remember(activity) { ViewModelProvider(activity)[LauncherViewModel::class.java] }
    val drawer = remember { DrawerSheet() }
    LaunchedEffect(launcherViewModel) {
        launcherViewModel.drawerRequests.collect { drawer.setOpen(true) }
    }
    val homeState = homeViewModel.uiState.collectAsState()
    val homeUiState = remember(homeState) { StateBridge.of(homeState) }
    val settings = HomeSettings(homeState.value.settings)
    val pagerState = remember { PagerController(0) { homeState.value.pages.coerceAtLeast(1) } }
    val scrollState = ScrollController(rememberScrollState())
    val windowHeight = LocalWindowInfo.current.containerSize.height.toFloat()
    val actions = ResultLauncher(rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {})
    val dockActions = ResultLauncher(rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {})
    val drawerLauncher = ResultLauncher(rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {})
    val appWidgetHost = remember(activity) { AppWidgetHost(activity, APP_WIDGET_HOST_ID) }
    val states = remember {
        object {
            val isEditing = StateBridge.mutableStateOf(false)
            val isDragging = StateBridge.mutableStateOf(false)
            val pageOffset = StateBridge.mutableStateOf(0)
            val searchFocused = StateBridge.mutableStateOf(false)
            val showWidgetPicker = StateBridge.mutableStateOf(false)
            val pendingWidget = StateBridge.mutableStateOf(null)
            val appMenuTarget = StateBridge.mutableStateOf(null)
            val selectedWidgetId = StateBridge.mutableStateOf(null)
            val homeOptionsMenu = StateBridge.mutableStateOf(null)
            val renameTarget = StateBridge.mutableStateOf(null)
            val widgetPositions = HashMap<Any, Any>()
        }
    }
    val dockState = AnimatedValue(remember { Animatable(1f) })
    val homeActions = AnimatedValue(remember { Animatable(1f) })
    val drawerOpen = drawer.open.value as Boolean
    LaunchedEffect(drawerOpen) {
        homeActions.animatable.animateTo(if (drawerOpen) 0f else 1f)
    }
    val content = HomeContent(
        ModifierBridge.EMPTY, settings, launcherViewModel,
        Lambda1 { delta -> drawer.drag(delta as Float, windowHeight) },
        Lambda1 { velocity -> drawer.settle(velocity as Float) },
        activity, homeViewModel, states.widgetPositions, LocalConfiguration.current.smallestScreenWidthDp >= 600,
        LocalDensity.current.density, states.isEditing, states.isDragging,
        homeState.value.settings, pagerState, scrollState, states.pageOffset, appWidgetHost,
        AppWidgetManager.getInstance(activity),
        Lambda2 { _, _ -> Log.w("LauncherRoot", "widget clicks are not in the build yet") },
        WidgetHelper(appWidgetHost), actions, activity.packageName, dockActions, dockState, homeActions,
        LayoutSpec(56f, 12f), pagerState.currentPage, states.searchFocused, homeUiState, states.showWidgetPicker,
        states.pendingWidget, states.appMenuTarget, states.selectedWidgetId, states.homeOptionsMenu,
        drawer.open, drawerLauncher, states.renameTarget,
        Lambda0 { Log.w("LauncherRoot", "the settings screens are not in the build yet") },
    )
    @Suppress("UNCHECKED_CAST")
    (ComposableSlot.of(content) as @Composable () -> Unit)()
}
