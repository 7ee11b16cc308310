@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.zIndex
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.onLongClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.launch
import coil3.ImageLoader
import coil3.executeBlocking
import coil3.request.ImageRequest
import coil3.toBitmap
import androidx.lifecycle.compose.LifecycleResumeEffect
import org.evreto.launcher.R
import org.evreto.launcher.notifications.NotificationDotListenerService

/*
 * The home screen's pieces HomeContent calls: the home grid with its pages of tiles and the page
 * indicator, the dock, the search bar, the bottom bar, the edit toolbar, the app and options
 * menus, the widget menu and the rename dialog.
 */

/** A position packed as Compose packs an Offset (x in the high, y in the low 32 bits). */
internal fun packOffset(x: Float, y: Float): Long =
    (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

internal fun unpackOffset(packed: Long): Offset =
    Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits((packed and 0xffffffffL).toInt()))

/**
 * The app's icon as the graph's coil ImageLoader loads it (its icon fetcher, BackgroundTask
 * variant 0) for the stored icon pack and themed-icon settings, themed icons in the system's
 * colours; null when the app has no launcher activity. Loaded in place, so a tile's first frame
 * shows it (the loader's memory cache keeps it for the next).
 */
@Composable
internal fun rememberAppIcon(app: AppItem): ImageBitmap? {
    val context = LocalContext.current
    val settings = launcherSettings()
    val model = ImageModel(app, settings.useThemedIcons, true, settings.iconPackPackage)
    return remember(model) {
        val graph = (context.applicationContext as ComponentSource).component as DependencyContainer
        val request = ImageRequest.Builder(context).data(model).build()
        (graph.lazyHolder.get() as ImageLoader).executeBlocking(request).image?.toBitmap()?.asImageBitmap()
    }
}

/** The stored launcher settings, as the home view model holds them. */
@Composable
internal fun launcherSettings(): LauncherSettings = viewModel(HomeViewModel::class.java).uiState.collectAsState().value.settings

/** The number of notifications the notification listener counts for the app. */
@Composable
internal fun rememberDotCount(app: AppItem): Int =
    NotificationDotListenerService.counts.collectAsState().value[NotificationDotListenerService.key(app.packageName, app.userSerial)] ?: 0

/**
 * An app's notification dot, as the settings say: none while dots are off or [count] is 0, else
 * the count in a small circle (notif_dot_count) or a plain dot, its size scaled by notif_dot_scale.
 */
@Composable
internal fun NotificationDot(count: Int, modifier: Modifier) {
    val settings = launcherSettings()
    if (!settings.showNotificationDots || count <= 0) return
    val scale = settings.notificationDotScale
    val color = MaterialTheme.colorScheme.error
    if (settings.notificationDotCount) {
        Box(modifier.defaultMinSize((16 * scale).dp, (16 * scale).dp).background(color, CircleShape), contentAlignment = Alignment.Center) {
            Text(
                count.toString(), color = MaterialTheme.colorScheme.onError, style = TextStyle(fontSize = (10 * scale).sp),
                modifier = Modifier.padding(horizontal = (3 * scale).dp),
            )
        }
    } else {
        Box(modifier.size((10 * scale).dp).background(color, CircleShape))
    }
}

@Composable
internal fun IconImage(bitmap: ImageBitmap?, size: Float, modifier: Modifier = Modifier) {
    if (bitmap == null) {
        // Still loading: the icon's place stays empty.
        Spacer(modifier.size(size.dp))
        return
    }
    Image(bitmap, contentDescription = null, modifier = modifier.size(size.dp))
}

/**
 * One tile: icon and (when shown) label; a click runs [onClick], a long press [onLongPress] at its
 * top centre (window pixels, x high, y low 32 bits). A tile with its own [gestures] (pointer input) offers click and long press to
 * accessibility only.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun Tile(
    icon: ImageBitmap?, label: String, showLabel: Boolean, labelColor: Long, shadows: Boolean, iconSize: Float,
    onClick: () -> Unit, onLongPress: (Long) -> Unit, modifier: Modifier = Modifier, gestures: Modifier? = null,
    badge: Int = 0,
) {
    var position by remember { mutableLongStateOf(0L) }
    Column(
        modifier
            .onGloballyPositioned { val b = it.boundsInWindow(); position = IntOffset(b.center.x.roundToInt(), b.top.roundToInt()).packedValue }
            .then(
                if (gestures == null) Modifier.combinedClickable(onClick = onClick, onLongClick = { onLongPress(position) })
                else gestures.semantics {
                    onClick { onClick(); true }
                    onLongClick { onLongPress(position); true }
                }
            )
            .padding(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        TileFace(icon, label, showLabel, labelColor, shadows, iconSize, badge)
    }
}

/** A tile's icon with its app's notification dot ([badge]: the count) and (when shown) label, in a column. */
@Composable
internal fun TileFace(
    icon: ImageBitmap?, label: String, showLabel: Boolean, labelColor: Long, shadows: Boolean, iconSize: Float, badge: Int = 0,
) {
    Box {
        IconImage(icon, iconSize)
        NotificationDot(badge, Modifier.align(Alignment.TopEnd))
    }
    if (showLabel) {
        Text(
            label,
            color = colorOf(labelColor),
            style = TextStyle(
                fontSize = 12.sp,
                shadow = if (shadows) Shadow(Color.Black.copy(alpha = 0.6f), Offset(0f, 1f), 3f) else null,
            ),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 4.dp),
        )
    }
}

/** A home shortcut's tile face (ComposableLambdas.render's body): its icon and label. */
@Composable
internal fun ShortcutTileFace(shortcut: ShortcutInfo2, showLabel: Boolean, labelColor: Long, iconSize: Float) {
    Column(Modifier.padding(4.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
        TileFace(shortcut.icon, shortcut.label, showLabel, labelColor, true, iconSize)
    }
}

/**
 * The home grid: a pager of pages, each a grid of columns by rows cells, and the page indicator.
 * An app, folder or shortcut tile is dragged after a long press (TileFetchJob, on the launcher view
 * model's DragState): it follows the pointer; dropped on the remove target its row goes
 * (ActionDispatcher kind 0), an app dropped on the dock goes there ([onDockDrop]: the app, its
 * place), on another app's cell makes a folder of the two ([onFolderOfTwo]: the app there, the
 * dropped one), on a folder's cell joins it ([onAddToFolder]: the app, the folder's id); else
 * [onItemMove] stores its new cell, and it shows there until the stored layout comes back. On
 * empty space (dragFlingCoroutine, while no drag is on) a long press opens the options menu at its
 * window place ([onEmptyLongPress]: place, whether it is in the lower part) and a double tap runs
 * [onDoubleTap].
 */
@Composable
internal fun HomeGridContent(
    pageCount: Int, columns: Int, rows: Int, items: List<*>, showLabels: Boolean, labelColor: Long,
    labelShadows: Boolean, homePage: Int?, pagerState: PagerController, launcherViewModel: LauncherViewModel,
    onItemClick: Lambda1, onItemLongClick: Lambda3, onItemMove: Lambda5, onEmptyLongPress: Lambda2,
    onDoubleTap: Lambda0, homeActions: AnimatedValue, layoutSpec: LayoutSpec, modifier: Modifier,
    widgetViews: Map<*, *>? = null, onFolderOfTwo: Lambda2? = null, onAddToFolder: Lambda2? = null,
    onDockDrop: Lambda2? = null,
    onWidgetLongClick: Lambda1? = null, locked: Boolean = false,
) {
    val dragState = launcherViewModel.dragState
    val homeViewModel = viewModel(HomeViewModel::class.java)
    val openFolder = homeViewModel.openFolder.collectAsState().value
    val folder = items.firstOrNull { it is IdTile && it.id == openFolder } as IdTile?
    if (folder != null) {
        FolderDialog(folder, onItemClick, homeViewModel) { homeViewModel.openFolder.value = null }
    }
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    // The dragged tile, whether it moved past the threshold (the drag's dragging flag), its position
    // (grid pixels), the cell under it, and a move on its way to the store (id to page, column, row).
    val draggedTile = remember { StateBridge.mutableStateOf(null) }
    val dragMoved = StateBridge.of(dragState.draggingState as androidx.compose.runtime.State<*>)
    val dragPosition = remember { StateBridge.mutableStateOf(PackedOffset(0L)) }
    val hoverCell = remember { StateBridge.mutableStateOf(null) }
    val pendingMove = remember { StateBridge.mutableStateOf(null) }
    // The empty space's long-press and double-tap actions, as dragFlingCoroutine reads them.
    val emptyLongPress = remember { StateBridge.mutableStateOf(null) }
    emptyLongPress.value = { at: IntOffset, lower: Boolean -> onEmptyLongPress.invoke(at.packedValue, lower) }
    val doubleTap = remember { StateBridge.mutableStateOf(null) }
    doubleTap.value = { onDoubleTap.invoke() }
    // The pager starts on the home page once it is known; the page shown goes to the launcher view model.
    LaunchedEffect(homePage) {
        if (homePage != null && homePage in 0 until pageCount) pagerState.scrollToPage(homePage)
    }
    LaunchedEffect(pagerState, launcherViewModel) {
        snapshotFlow { pagerState.currentPage }.collect { launcherViewModel.currentPage.value = it }
    }
    // A moved tile's pending place goes once the stored layout shows the tile there
    // (ItemSyncContinuation kind 1: the apps and the shortcuts of the layout).
    val appTiles = items.filterIsInstance<AppTile>()
    val shortcutTiles = items.filterIsInstance<ShortcutInfo2>()
    LaunchedEffect(appTiles, shortcutTiles) {
        (ItemSyncContinuation(appTiles, shortcutTiles, pendingMove, null, 1) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
    }
    // While a home tile is dragged (not a dock app: dragPosition is the home tile's), holding it at
    // the grid's left or right edge pages the pager there.
    val edge = with(density) { 24.dp.toPx() }
    val tileMoved = dragMoved.value == true && draggedTile.value != null
    LaunchedEffect(tileMoved, pageCount) {
        if (tileMoved) conditionalLaunchCoroutine(dragState, dragState, edge, dragPosition, pagerState, pageCount - 1, scope)
    }
    // Each page's content (PanelStyle), with the page's captures in its order. The captures the
    // home grid has no value for in the build (the widget-resize session's states and callbacks,
    // the callbacks HomeContent builds for it) stay null; the page body reads none of them. The
    // slot after the app long press takes the widget long press; its three Function2 slots take
    // the drop's dock, folder-of-two and join-folder callbacks; the flag after the label shadows
    // takes the layout's lock.
    val pageContent = PanelStyle(
        layoutSpec, density.density, dragState, 0f, draggedTile, null, dragMoved, pageCount, dragPosition, hoverCell,
        pendingMove, emptyLongPress, doubleTap, null, items, columns, rows, pagerState, DensityBridge(density), onItemClick, null,
        showLabels, null, onItemLongClick, onWidgetLongClick, onDockDrop, null, onFolderOfTwo, onAddToFolder, scope, onItemMove, null, null,
        widgetViews, null, null, LocalContext.current, null, null, null, null, null, null, labelShadows, locked, 0f,
        labelColor, 0f, null, null, null, null, null, null, null,
    )
    Column(modifier.graphicsLayer { alpha = homeActions.value }) {
        HorizontalPager(state = pagerState, modifier = Modifier.weight(1f).fillMaxWidth()) { page ->
            // The page's content with the scope and composer bridges its casts expect.
            pageContent.invoke(wl1(this), page, UiComposer.of(currentComposer), 0)
        }
        if (pageCount > 1) {
            PageIndicator(pageCount, pagerState.currentPage, Modifier.align(Alignment.CenterHorizontally))
        }
    }
}

/**
 * One home page (ComposableLambdas.composeContent's body): its tiles at their cells of a grid of
 * columns by rows; on the page's empty space a long press or a double tap runs the action in
 * [emptyLongPress] or [doubleTap] (dragFlingCoroutine); an app, folder or shortcut tile is dragged
 * after a long press, unless the layout is [locked], and dropped (TileFetchJob; the drag's states
 * are the grid's, the drop's callbacks [onDockDrop], [onFolderOfTwo], [onAddToFolder] and
 * [onItemMove] the grid's); a bound widget shows its host view from [widgetViews] (by widget id).
 */
@Composable
internal fun HomePage(
    page: Int, columns: Int, rows: Int, items: List<*>, showLabels: Boolean, labelColor: Long, labelShadows: Boolean,
    layoutSpec: LayoutSpec, onItemClick: ej0, onItemLongClick: jj0, onItemMove: lj0, onDockDrop: ij0?,
    onFolderOfTwo: ij0?, onAddToFolder: ij0?, pagerState: PagerController, dragState: DragState, scope: kotlinx.coroutines.CoroutineScope,
    density: androidx.compose.ui.unit.Density, draggedTile: ad1, dragMoved: ad1, dragPosition: ad1, hoverCell: ad1,
    pendingMove: ad1, emptyLongPress: ad1, doubleTap: ad1, context: android.content.Context, widgetViews: Map<*, *>?,
    onWidgetLongClick: ej0?, locked: Boolean,
) {
    val haptics = LocalHapticFeedback.current
    val homeViewModel = viewModel(HomeViewModel::class.java)
    // The page a tile is dragged from stays composed while the pager pages away from it at an
    // edge, so its drag goes on to the drop.
    val pinnable = LocalPinnableContainer.current
    val holdsDrag = (draggedTile.value as? HomeTile)?.page == page
    DisposableEffect(holdsDrag, pinnable) {
        val handle = if (holdsDrag) pinnable?.pin() else null
        onDispose { handle?.release() }
    }
    BoxWithConstraints(
        Modifier.fillMaxSize().pointerInput(Unit) {
            // The last release's time and place, for a double tap.
            val lastRelease = LongValue()
            val lastPlace = LongValue()
            val doubleTapSlop = android.view.ViewConfiguration.get(context).scaledDoubleTapSlop.toFloat()
            awaitEachGesture {
                dragFlingCoroutine(
                    haptics, dragState, size.height, lastRelease, lastPlace, doubleTapSlop,
                    StateBridge.of(draggedTile), StateBridge.of(hoverCell), dragState.pressOffsetState as MutableStateHolder,
                    emptyLongPress as MutableStateHolder, doubleTap as MutableStateHolder,
                )
            }
        }.onGloballyPositioned {
            // The page shown gives the drag its grid.
            if (page == pagerState.currentPage) {
                val b = it.boundsInWindow()
                dragState.boundsState.value = Bounds2(b.left, b.top, b.right, b.bottom)
                // A cell under a drag is on this page (DragState.cellIndexAt's first value).
                dragState.firstColumnState.value = page
                dragState.columnCountState.value = columns.coerceAtLeast(1)
                dragState.rowCountState.value = rows.coerceAtLeast(1)
            }
        }
    ) {
        val cellWidth = maxWidth / columns.coerceAtLeast(1)
        val cellHeight = maxHeight / rows.coerceAtLeast(1)
        val cellWidthPx = with(density) { cellWidth.toPx() }
        val cellHeightPx = with(density) { cellHeight.toPx() }
        val pageHeight = constraints.maxHeight
        // What a drop finds at a cell: an app (a folder of two) or a folder (joins it); the set of
        // keys a drop takes its tile's key out of (nothing in the build puts one in).
        val cells = StateBridge.of(androidx.compose.runtime.rememberUpdatedState(
            items.mapNotNull { when (it) { is AppTile -> it; is IdTile -> GroupCell(it); else -> null } }
        ))
        val dirty = remember { StateBridge.mutableStateOf(emptySet<Any?>()) }
        // A tile's press, drag and drop (TileFetchJob). Only an app opens the menu or goes into the
        // dock or a folder; a folder or shortcut dropped there stays.
        val refuse: SuspendFunction = { _, _ -> Unit }
        val tileGestures = { tile: ItemCell ->
            val app = tile is AppTile
            Modifier.pointerInput(tile, cellWidthPx, cellHeightPx, pageHeight, columns, rows, onItemMove, locked) {
                awaitEachGesture {
                    val job = TileFetchJob(
                        ValueListener { onItemClick.invoke(it) }, tile, locked, cellWidthPx, cellHeightPx,
                        dragState, haptics, pageHeight, Dispatcher { a, at, above -> if (app) onItemLongClick.invoke(a, at, above) else Unit },
                        ValueListener { ActionDispatcher(homeViewModel, 0).invoke(tile.key()) }, onDockDrop.takeIf { app } ?: refuse,
                        columns, rows, pagerState, onFolderOfTwo.takeIf { app } ?: refuse, onAddToFolder.takeIf { app } ?: refuse, scope,
                        draggedTile, dragPosition, hoverCell, dirty, cells, pendingMove,
                        ValueFunction5 { id, p, column, row, continuation -> onItemMove.invoke(id, p, column, row, continuation) }, null,
                    )
                    val gesture = job as suspend androidx.compose.ui.input.pointer.AwaitPointerEventScope.() -> kotlin.Unit
                    gesture()
                }
            }
        }
        // Behind the tiles, the drop place's shadow (DockIndicatorDrawer): the moved tile's cell, or
        // the cell under a dock or drawer app dragged over the page. No widget is dragged in the
        // build, so its state stays empty.
        val draggedWidget = remember { StateBridge.mutableStateOf(null) }
        Spacer(Modifier.fillMaxSize().drawBehind(DockIndicatorDrawer(
            page, pagerState, cellWidthPx, dragState, cellHeightPx, StateBridge.of(draggedTile), StateBridge.of(dragMoved),
            StateBridge.of(hoverCell), draggedWidget,
        ) as androidx.compose.ui.graphics.drawscope.DrawScope.() -> Unit))
        for (item in items) {
            val tile = item as HomeTile
            val moved = ((pendingMove.value as? Pair<*, *>)?.takeIf { it.first == (tile as? ItemCell)?.key() }
                ?.second as? Triple<*, *, *>)
            if ((moved?.first ?: tile.page) != page) continue
            val (x, y) = if (moved != null) moved.second as Int to moved.third as Int else when (tile) {
                is AppTile -> tile.cellX to tile.cellY
                is IdTile -> tile.cellX to tile.cellY
                is ShortcutInfo2 -> tile.cellX to tile.cellY
                is WidgetItem -> tile.cellX to tile.cellY
            }
            val lifted = tile == draggedTile.value && dragMoved.value as Boolean
            val cell = if (lifted) {
                // A lifted tile centres on the pointer, above the others.
                Modifier.zIndex(1f).offset {
                    val p = unpackOffset((dragPosition.value as PackedOffset).packed)
                    IntOffset((p.x - cellWidthPx / 2).roundToInt(), (p.y - cellHeightPx / 2).roundToInt())
                }
            } else {
                Modifier.offset(cellWidth * x, cellHeight * y)
            }
            when (tile) {
                is AppTile -> {
                    // The app menu's anchor as TileFetchJob gives it: the cell's centre under the
                    // cell, or over it (the flag) when the cell's centre is past 45% of the page's
                    // height (as DragFlingCoroutine's options menu flag).
                    val openMenu = {
                        val b = dragState.bounds
                        val top = tile.cellY * cellHeightPx + b.top
                        val above = cellHeightPx / 2f + top > constraints.maxHeight * 0.45f
                        val centerX = cellWidthPx / 2f + (tile.cellX * cellWidthPx + b.left)
                        val anchorY = if (!above) top + cellHeightPx else top
                        onItemLongClick.invoke(tile.app, IntOffset(centerX.roundToInt(), anchorY.roundToInt()).packedValue, above)
                    }
                    Tile(
                        rememberAppIcon(tile.app), tile.app.label, showLabels,
                        labelColor, labelShadows, layoutSpec.iconSize,
                        onClick = { onItemClick.invoke(tile) },
                        onLongPress = { openMenu() },
                        modifier = cell.size(cellWidth, cellHeight),
                        gestures = tileGestures(tile),
                        badge = rememberDotCount(tile.app),
                    )
                }
                is ShortcutInfo2 -> Box(
                    cell.size(cellWidth, cellHeight).then(tileGestures(tile)).semantics { onClick { onItemClick.invoke(tile); true } },
                    contentAlignment = Alignment.Center,
                ) { ComposableLambdas.render(tile, showLabels, labelColor, layoutSpec.iconSize, currentComposer, 0) }
                is IdTile -> Tile(
                    tile.members.firstOrNull()?.let { rememberAppIcon(it) }, tile.title,
                    showLabels, labelColor, labelShadows, layoutSpec.iconSize,
                    onClick = { onItemClick.invoke(tile) }, onLongPress = {},
                    modifier = cell.size(cellWidth, cellHeight), gestures = tileGestures(tile),
                )
                is WidgetItem -> {
                    val (w, h) = tile.spanX to tile.spanY
                    // A long press on a widget selects it (its menu and resize frame open). The tile
                    // watches a press before its content does: held still past the timeout, it
                    // selects and takes the rest of the press, so the content's click stays out.
                    val select = if (onWidgetLongClick != null) {
                        Modifier.pointerInput(tile.id) {
                            awaitEachGesture {
                                val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
                                val held = withTimeoutOrNull(viewConfiguration.longPressTimeoutMillis) {
                                    do {
                                        val change = awaitPointerEvent(PointerEventPass.Initial).changes.firstOrNull { it.id == down.id }
                                    } while (change != null && change.pressed && (change.position - down.position).getDistance() <= viewConfiguration.touchSlop)
                                } == null
                                if (held) {
                                    onWidgetLongClick.invoke(tile.id)
                                    do {
                                        val event = awaitPointerEvent(PointerEventPass.Initial)
                                        event.changes.forEach { it.consume() }
                                    } while (event.changes.any { it.pressed })
                                }
                            }
                        }.combinedClickable(onClick = {}, onLongClick = { onWidgetLongClick.invoke(tile.id) })
                    } else Modifier
                    Box(
                        cell.size(cellWidth * w, cellHeight * h).then(select).padding(6.dp)
                            .background(Color.White.copy(alpha = 0.15f), RoundedCornerShape(16.dp))
                    ) {
                        // A bound widget shows its host view once WidgetPreloader made it.
                        val view = (tile as? KindTile)?.let { widgetViews?.get(it.widgetId) } as? android.appwidget.AppWidgetHostView
                        if (view != null) HostedWidget(view, Modifier.fillMaxSize())
                        // A built-in widget shows through showNamedSection.
                        if (tile is ItemTile) ComposeUtils.showNamedSection(tile.uri, ModifierBridge.of(Modifier.fillMaxSize()), UiComposer.of(currentComposer), 0)
                    }
                }
            }
        }
    }
}

/**
 * The remove target: while a tile or a dock app is dragged, a bar along the top that says so; its
 * window bounds are the drag's target (DragState.containsTarget), empty while it is hidden.
 */
@Composable
internal fun RemoveTarget(dragState: DragState, modifier: Modifier) {
    if (!dragState.isDragging) return
    DisposableEffect(dragState) { onDispose { dragState.targetBoundsState.value = Bounds2.ZERO } }
    Box(
        modifier.fillMaxWidth().onGloballyPositioned {
            val b = it.boundsInWindow()
            dragState.targetBoundsState.value = Bounds2(b.left, b.top, b.right, b.bottom)
        }.background(Color.Black.copy(alpha = 0.5f)).windowInsetsPadding(WindowInsets.statusBars).height(48.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(stringResource(R.string.drag_remove), color = Color.White)
    }
}

/**
 * An open home folder: its name in a field and its apps; a tap on an app starts it ([onAppClick])
 * and closes the folder, save stores the name as typed.
 */
@Composable
internal fun FolderDialog(folder: IdTile, onAppClick: Lambda1, viewModel: HomeViewModel, onDismiss: () -> Unit) {
    var name by remember(folder.id) { mutableStateOf(folder.title) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            OutlinedTextField(name, { name = it }, label = { Text(stringResource(R.string.folder_name_label)) }, singleLine = true)
        },
        text = {
            Column {
                for (app in folder.members) {
                    Row(
                        Modifier.fillMaxWidth().clickable { onAppClick.invoke(app); onDismiss() }.padding(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        IconImage(rememberAppIcon(app), 40f)
                        Text(app.label, Modifier.padding(start = 12.dp))
                    }
                }
            }
        },
        confirmButton = {
            TextButton(onClick = {
                val repository = viewModel.repository
                viewModel.viewModelScope.launch { repository.dao.updateFolderName(folder.id, name) }
                onDismiss()
            }) { Text(stringResource(R.string.rename_save)) }
        },
    )
}

/** One dot per page, the current one solid. */
@Composable
internal fun PageIndicator(pageCount: Int, current: Int, modifier: Modifier = Modifier) {
    Row(modifier.padding(vertical = 6.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        for (page in 0 until pageCount) {
            Box(
                Modifier.size(6.dp)
                    .background(Color.White.copy(alpha = if (page == current) 1f else 0.4f), CircleShape)
            )
        }
    }
}

/**
 * The dock: its apps in one row on a translucent rounded background. An app is dragged after a
 * long press (DragSessionRunner, on the launcher view model's DragState) unless the dock is
 * [locked]: dropped on the home grid it goes to the cell under it ([onPlace]: app, page, column,
 * row), dropped in the dock the row is reordered by the distance moved ([onReorder]: the new list);
 * a long press without a move opens its menu ([onLongPress]: app, place).
 */
@Composable
internal fun DockContent(
    items: List<*>, showLabels: Boolean, labelColor: Long, scale: Float, backgroundOpacity: Float,
    onClick: Lambda1, onLongPress: Lambda2, modifier: Modifier, launcherViewModel: LauncherViewModel? = null,
    locked: Boolean = false, onMove: Lambda1? = null, onPlace: Lambda4? = null, onReorder: Lambda1? = null,
) {
    val context = LocalContext.current
    val haptics = LocalHapticFeedback.current
    val apps = items.map { it as AppItem }
    // The items' window places by index, the dragged item and its index and horizontal move, the
    // items as the drag sees them and the row's width.
    val offsets = remember { mutableMapOf<Int, Offset>() }
    val dragKey = remember { mutableStateOf<Any?>(null) }
    val dragIndex = remember { mutableIntStateOf(-1) }
    val dragShift = remember { mutableFloatStateOf(0f) }
    val shown = remember { mutableStateOf(apps) }
    shown.value = apps
    val rowWidth = remember { mutableIntStateOf(0) }
    Row(
        modifier.background(Color.Black.copy(alpha = backgroundOpacity), RoundedCornerShape(28.dp)).padding(8.dp)
            .onGloballyPositioned {
                rowWidth.intValue = it.size.width
                val b = it.boundsInWindow()
                launcherViewModel?.dragState?.dockBounds?.value = Bounds2(b.left, b.top, b.right, b.bottom)
                launcherViewModel?.dragState?.dockSlots?.value = apps.size
            },
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        for ((index, app) in apps.withIndex()) {
            val drags = launcherViewModel?.dragState?.takeIf { onPlace != null && onMove != null && onReorder != null }
            Tile(
                rememberAppIcon(app), app.label, showLabels, labelColor, true, 52f * scale,
                onClick = { onClick.invoke(app) }, onLongPress = { onLongPress.invoke(app, it) },
                modifier = Modifier.weight(1f)
                    .onGloballyPositioned { val b = it.boundsInWindow(); offsets[index] = Offset(b.left, b.top) }
                    .then(
                        // The root draws the dragged app at the finger once it moves: its place stays empty.
                        if (dragIndex.intValue == index && drags?.isDragging == true) Modifier.graphicsLayer { alpha = 0f }
                        else Modifier
                    ),
                gestures = drags?.let { dragState ->
                    Modifier.pointerInput(app, index, locked, apps) {
                        awaitEachGesture {
                            val session = DragSessionRunner(
                                { onClick.invoke(it) }, app, locked, offsets, index, dragState, haptics,
                                { onMove!!.invoke(it) }, { a, page, column, row -> onPlace!!.invoke(a, page, column, row) },
                                { onReorder!!.invoke(it) }, apps,
                                { a, at -> onLongPress.invoke(a, at.packedValue) },
                                dragKey, dragIndex, dragShift, shown, rowWidth,
                            )
                            with(session) { invoke() }
                        }
                    }
                },
                badge = rememberDotCount(app),
            )
        }
    }
}

/** The search bar: a rounded field with the search hint. */
@Composable
internal fun SearchBarContent(modifier: Modifier, scale: Float) {
    Surface(
        modifier.padding(horizontal = 16.dp, vertical = 8.dp).height((48 * scale).dp).fillMaxWidth(),
        shape = RoundedCornerShape(24.dp),
        color = MaterialTheme.colorScheme.surfaceContainerHigh,
    ) {
        Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(painterResource(R.drawable.ic_search), contentDescription = null)
            Spacer(Modifier.width(12.dp))
            Text(stringResource(R.string.app_drawer_search_hint), color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

/** The bottom bar's button label: IndexedLambda kind 16. */
private val setDefaultLabel = ComposableSlot.of(IndexedLambda(16)) as ComposableSlot

/**
 * The bottom bar's content: while this launcher is not the default home app, a button that asks
 * for the home role through the result launcher; once it is, nothing. Whether it is comes from
 * SettingsTask kind 0 (the home role where the device has it, else the app the home intent
 * resolves to), checked when the bar is first composed and on each resume.
 */
@Composable
internal fun BottomBarContent(launcher: ResultLauncher, context: Context) {
    val isDefault = remember(context) { StateBridge.mutableStateOf(false) }
    val check = remember(context) { SettingsTask(context, isDefault, 0).also { it.invoke(null) } }
    LifecycleResumeEffect(check) {
        check.invoke(null)
        onPauseOrDispose { }
    }
    if (isDefault.value as Boolean) return
    val roles = context.getSystemService(android.app.role.RoleManager::class.java) ?: return
    TextButton(
        onClick = { launcher.launch(roles.createRequestRoleIntent(android.app.role.RoleManager.ROLE_HOME)) },
        modifier = Modifier.padding(horizontal = 8.dp),
    ) {
        setDefaultLabel.invoke(this, currentComposer, 0)
    }
}

/** The edit toolbar: its two actions and done, along the bottom. */
@Composable
internal fun EditToolbarContent(first: Lambda0, second: Lambda0, done: Lambda0, modifier: Modifier) {
    Box(modifier) {
        Row(
            Modifier.align(Alignment.BottomCenter).padding(24.dp)
                .background(MaterialTheme.colorScheme.surfaceContainer, RoundedCornerShape(24.dp)),
        ) {
            TextButton(onClick = { first.invoke() }) { Text(stringResource(R.string.home_options_widgets)) }
            TextButton(onClick = { second.invoke() }) { Text(stringResource(R.string.home_options_settings)) }
            TextButton(onClick = { done.invoke() }) { Icon(painterResource(R.drawable.ic_close), null) }
        }
    }
}

/**
 * The rename dialog's labels: ComposeLambda2 kinds 14 and 15, IndexedLambda kinds 25 to 27. The
 * button labels are called in place with the row scope: Kotlin's cast to a RowScope lambda checks
 * the arity a ComposableSlot reports first (2).
 */
private val renameTitle = ComposableSlot.of(ComposeLambda2(14, 0)) as @Composable () -> kotlin.Unit
private val renameLabel = ComposableSlot.of(ComposeLambda2(15, 0)) as @Composable () -> kotlin.Unit
private val renameSave = ComposableSlot.of(IndexedLambda(25)) as ComposableSlot
private val renameReset = ComposableSlot.of(IndexedLambda(26)) as ComposableSlot
private val renameCancel = ComposableSlot.of(IndexedLambda(27)) as ComposableSlot

/** The rename dialog: a field starting from the current label; save, reset, cancel. */
@Composable
internal fun RenameDialogContent(current: String, onConfirm: Lambda1, onReset: Lambda0, onDismiss: Lambda0) {
    var text by remember(current) { mutableStateOf(current) }
    AlertDialog(
        onDismissRequest = { onDismiss.invoke() },
        title = renameTitle,
        text = {
            OutlinedTextField(text, { text = it }, label = renameLabel, singleLine = true)
        },
        confirmButton = {
            TextButton(onClick = { onConfirm.invoke(text); onDismiss.invoke() }) { renameSave.invoke(this, currentComposer, 0) }
        },
        dismissButton = {
            Row {
                TextButton(onClick = { onReset.invoke(); onDismiss.invoke() }) { renameReset.invoke(this, currentComposer, 0) }
                TextButton(onClick = { onDismiss.invoke() }) { renameCancel.invoke(this, currentComposer, 0) }
            }
        },
    )
}

