@file:Suppress("ClassName", "UNCHECKED_CAST")

package unnamed

import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetManager
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import org.evreto.launcher.R

/*
 * The parts of the launcher's root (ComposeUtils.showViewModelBox: the home screen under the
 * drawer sheet) that are nowhere in the code under another name, written from their callers: the
 * home screen's body (AppMenuItem.render's), the drawer layer (d20.d), the dragged tile's content
 * (cz2 kind 11) and the launcher state provided around it (pe, LauncherState).
 */

/** The id under which the home screen hosts its app widgets. */
const val APP_WIDGET_HOST_ID = 1024

/**
 * AppMenuItem.render's body: the home view model (the given one, else the store owner's), the
 * state HomeContent takes (the home state collected from it, the pager, the widget host, the result
 * launchers, the menus' and dialogs' states) and HomeContent. The home gestures' drag deltas go to
 * [onDrag], their release velocity to [onSettle]; the handle's drawer requests (LauncherViewModel)
 * open the sheet through [onOpen]; the options menu's settings entry runs [onSettings]. The root's
 * [dragState] becomes the launcher view model's, which the home grid and the dock drag on.
 * Non-restartable: its reads belong to render's restart scope (SelectionLambda).
 */
@Composable
@NonRestartableComposable
fun HomeScreenContent(
    onOpen: ClickAction, onSettings: ClickAction, modifier: Modifier, onDrag: Callback, onSettle: Callback,
    dragState: DragState, viewModel: HomeViewModel?,
) {
    val homeViewModel = viewModel ?: viewModel(HomeViewModel::class.java)
    val launcherViewModel = viewModel(LauncherViewModel::class.java)
    launcherViewModel.dragState = dragState
    val context = LocalContext.current
    LaunchedEffect(launcherViewModel, onOpen) {
        launcherViewModel.drawerRequests.collect { onOpen.invoke() }
    }
    val homeState = homeViewModel.uiState.collectAsState()
    val homeUiState = remember(homeState) { StateBridge.of(homeState) }
    val settings = HomeSettings(homeState.value.settings)
    val pagerState = remember { PagerController(0) { homeState.value.pages.coerceAtLeast(1) } }
    val scrollState = ScrollController(rememberScrollState())
    val drawerLauncher = ResultLauncher(rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {})
    val appWidgetHost = remember(context) { AppWidgetHost(context, APP_WIDGET_HOST_ID) }
    // The widget binding's launchers (bind screen, configure activity) and the widget waiting for them.
    val widgets = rememberWidgetLaunchers(appWidgetHost, homeViewModel)
    val states = remember {
        object {
            val isEditing = StateBridge.mutableStateOf(false)
            val isDragging = StateBridge.mutableStateOf(false)
            val pageOffset = StateBridge.mutableStateOf(0)
            val searchFocused = StateBridge.mutableStateOf(false)
            val showWidgetPicker = StateBridge.mutableStateOf(false)
            val appMenuTarget = StateBridge.mutableStateOf(null)
            val selectedWidgetId = StateBridge.mutableStateOf(null)
            val homeOptionsMenu = StateBridge.mutableStateOf(null)
            val drawerOpen = StateBridge.mutableStateOf(false)
            val renameTarget = StateBridge.mutableStateOf(null)
            // The home widgets' host views by id (HomeContent hands them to the grid as its widget map).
            val widgetViews: ViewMap = androidx.compose.runtime.mutableStateMapOf()
        }
    }
    HostWidgets(appWidgetHost, homeState.value.items, states.widgetViews, homeViewModel, states.selectedWidgetId)
    val dockState = AnimatedValue(remember { Animatable(1f) })
    val homeActions = AnimatedValue(remember { Animatable(1f) })
    val content = HomeContent(
        ModifierBridge.of(modifier), settings, launcherViewModel, onDrag, onSettle,
        context, homeViewModel, states.widgetViews, LocalConfiguration.current.smallestScreenWidthDp >= 600,
        LocalDensity.current.density, states.isEditing, states.isDragging,
        homeState.value.settings, pagerState, scrollState, states.pageOffset, appWidgetHost,
        AppWidgetManager.getInstance(context),
        widgets.startConfigure, WidgetHelper(appWidgetHost), widgets.bind, stringResource(R.string.folder_new), widgets.configure, dockState, homeActions,
        LayoutSpec(56f, 12f), pagerState.currentPage, states.searchFocused, homeUiState, states.showWidgetPicker,
        widgets.pending, states.appMenuTarget, states.selectedWidgetId, states.homeOptionsMenu,
        states.drawerOpen, drawerLauncher, states.renameTarget, Lambda0 { onSettings.invoke() },
    )
    Box {
        (ComposableSlot.of(content) as @Composable () -> Unit)()
        RemoveTarget(dragState, Modifier.align(Alignment.TopCenter))
    }
}

/**
 * The drawer composable (showViewModelBox's d20.d: release and close callbacks, the layer's
 * modifier, the content's drag and release, the drag state, reset, the root's flow, whether it
 * shows, the drawer's view model). Its body is nowhere in the code; in its plainest form: the
 * drawer's view model (the given one, else the store owner's AppState), its state, the open
 * folder, the app menu's and the rename dialog's targets and the grid's scroll state, the query
 * cleared while the search field is hidden, and while
 * visible the first commit's drawer, AppContextMenu kind 0, on the layer with the given modifier.
 * The callbacks go to AppContextMenu in its order: the sheet's close ([onDismissRelease]; an app
 * started), the close with the root's onClosed ([onCloseRequest]), the content's drag and release,
 * the drag state and the reset ([onReset]; a drag from the drawer starts).
 */
fun d20.d(
    onDismissRelease: ti0, onCloseRequest: ti0, modifier: Modifier, onContentDrag: ej0, onContentSettle: ej0,
    dragState: DragState, onReset: ti0, listFlow: ListFlow, visible: Boolean, appState: AppState?, composer: Composer, changed: Int,
) = runComposable(composer, 0) {
    val state = appState ?: viewModel(AppState::class.java)
    val collected = state.uiState.collectAsState()
    val uiState = remember(collected) { StateBridge.of(collected) }
    val holders = remember { List(3) { StateBridge.mutableStateOf(null) } }
    val gridState = rememberLazyGridState()
    val context = LocalContext.current
    // With the search field hidden, a query left over is cleared (ShortcutLoader kind 1).
    val showSearch = (uiState.value as AppDrawerUiState).showSearch
    LaunchedEffect(state, showSearch) { (ShortcutLoader(state, uiState, null, 1) as suspend CoroutineScope.() -> Unit)(this) }
    if (visible) {
        BoxWithConstraints(modifier) {
            val content = AppContextMenu(
                (uiState.value as AppDrawerUiState).badges, state, context, onDismissRelease as ClickAction,
                onCloseRequest as ClickAction, onContentDrag as Callback, onContentSettle as Callback, dragState,
                onReset as ClickAction, gridState, ModifierBridge.EMPTY, constraints.maxHeight, uiState, holders[0], holders[1],
                holders[2], 0,
            )
            (ComposableSlot.of(content) as @Composable () -> Unit)()
        }
    }
}

/**
 * The launcher state showViewModelBox provides around the dragged tile: a for the local pe.b, b for
 * pe.a. Which locals these are is not in the code (nothing in the build reads them yet): they stay
 * empty until the tile composables that read them join.
 */
class LauncherState(@JvmField val a: Any?, @JvmField val b: Any?)

/** The two composition locals LauncherState's values are provided to (see LauncherState). */
object pe {
    @JvmField val a = staticCompositionLocalOf<Any?> { null }
    @JvmField val b = staticCompositionLocalOf<Any?> { null }
}

/**
 * Composable lambdas by kind: 11 the dragged app's tile as showViewModelBox draws it over the
 * screen (in its 56 dp handle): the app's icon.
 */
class cz2(@JvmField val kind: Int, @JvmField val item: Any?) : Lambda2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (kind) {
            11 -> runComposable(composer, changed) { IconImage(rememberAppIcon(item as AppItem), 56f) }
            else -> throw IllegalArgumentException("composable lambda kind $kind")
        }
        return Unit
    }
}

/** Offset from its packed value (x in the high, y in the low 32 bits), as the Kotlin code builds one. */
fun dh1(packed: Long): androidx.compose.ui.geometry.Offset = androidx.compose.ui.geometry.Offset(packed)

/**
 * The root's flow (showViewModelBox's listFlow): the activity's new intents. The launcher is
 * singleTask, so a home press while it shows comes as a new intent; each one closes the sheet.
 */
fun newIntents(activity: androidx.activity.ComponentActivity): ListFlow = kotlinx.coroutines.flow.callbackFlow {
    val listener = androidx.core.util.Consumer<android.content.Intent> { trySend(it) }
    activity.addOnNewIntentListener(listener)
    awaitClose { activity.removeOnNewIntentListener(listener) }
}

/**
 * The root's onClosed, which the home screen's options menu (its settings entry) and the drawer's
 * close request run: opens the settings screen ([open] on; LauncherContent shows it).
 */
class SettingsRequest(@JvmField val open: MutableStateHolder) : ti0, ClickAction {
    override fun invoke(): Any {
        open.value = true
        return Unit
    }
}
