@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.onLongClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import org.evreto.launcher.R

/*
 * The app drawer's composables whose bodies no file holds, written in their plainest form from
 * their callers (AppContextMenu, SectionContent, ItemRow, MultiSlotContent, ComposableThunk): the
 * drawer's grid with its search field, its app tiles, the frequent apps, folders, result rows and
 * the open folder.
 */

/** The icon size of a drawer app, in dp. */
private const val DRAWER_ICON = 48f

/**
 * AppGridContent.render's body: the search field (when shown) over the grid SectionContent fills:
 * the frequent apps, folders and apps, or while a query is typed the calculator's answer and the
 * matching apps, settings screens and contacts. A pull down at the grid's top drags the sheet
 * ([onDrag], [onSettle] with the release velocity).
 */
@Composable
@NonRestartableComposable
fun DrawerGrid(
    apps: List<*>, settingResults: List<*>, folders: List<*>, query: String, columns: Int, badges: Map<*, *>,
    showLabels: Boolean, labelScale: Float, showSearch: Boolean, onQuery: Callback, onOpenFolder: Callback, onApp: Callback,
    onMenu: SuspendFunction2, onDrag: Callback, onSettle: Callback, dragState: DragState, onClose: ClickAction,
    onDrop: Invocable4, onRemoveDrop: Callback, locked: Boolean, calc: CalculationResult?, contacts: List<*>,
    frequent: List<*>, showFrequent: Boolean, gridState: LazyGridState, modifier: Modifier,
) {
    val context = LocalContext.current
    val sheetDrag = remember(onDrag, onSettle) { SheetDrag(onDrag, onSettle) }
    val searching = query.isNotBlank()
    // Each query's results show from their top.
    LaunchedEffect(gridState, query) { gridState.scrollToItem(0) }
    val content = SectionContent(
        searching, if (showFrequent && !searching) frequent else emptyList<Any>(), if (searching) emptyList<Any>() else folders,
        apps, badges, showLabels, DRAWER_ICON, false, labelScale, onApp, ij0 { app, bounds -> onMenu.invoke(app, bounds) }, dragState,
        ti0 { onClose.invoke() }, object : kj0 { override fun s(p1: Any?, p2: Any?, p3: Any?, p4: Any?) = onDrop.invoke(p1, p2, p3, p4) },
        onRemoveDrop, null, locked, calc, settingResults, contacts, columns, onOpenFolder, context,
    )
    Column(modifier.fillMaxSize().statusBarsPadding().nestedScroll(sheetDrag)) {
        if (showSearch) {
            AppBanner.showBanner(
                query, onQuery, ModifierBridge.of(Modifier.fillMaxWidth().padding(16.dp, 8.dp)), true, null,
                null, ComposeLambda2(4, 0), ComposeLambda2(21, 0), null, null, null, null, true, 1, 1, null, null, currentComposer, 0, 0, 0,
            )
        }
        LazyVerticalGrid(GridCells.Fixed(columns.coerceAtLeast(1)), Modifier.weight(1f), gridState) { content.invoke(y01(this)) }
    }
}

/** The sheet's drag from the grid: a pull down at its top moves the sheet, a push back up returns it. */
private class SheetDrag(private val onDrag: Callback, private val onSettle: Callback) : NestedScrollConnection {
    private var dragging = false

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (!dragging || available.y >= 0f) return Offset.Zero
        onDrag.invoke(available.y)
        return Offset(0f, available.y)
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        if (source != NestedScrollSource.UserInput || available.y <= 0f) return Offset.Zero
        dragging = true
        onDrag.invoke(available.y)
        return Offset(0f, available.y)
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        if (!dragging) return Velocity.Zero
        dragging = false
        onSettle.invoke(available.y)
        return available
    }
}

/**
 * AppGridContent.addApps: the apps as grid cells. A tap runs [onClick]; a long press without a move
 * opens the app's menu ([onMove] with its bounds); a long press and drag (DragScrollAction, unless
 * [locked]) moves it over home: dropped on a cell it goes there ([onAction]), on the remove target
 * [onOpen] takes it; [onDismiss] runs as the drag starts.
 */
fun addDrawerApps(
    scope: y01, apps: List<*>, badges: Map<*, *>, showLabels: Boolean, onClick: ej0, onMove: ij0,
    dragState: DragState?, onDismiss: ti0, onAction: kj0?, onOpen: ej0, locked: Boolean,
) {
    val key = SectionKeyLambda(15)
    scope.scope.items(apps.size, FunctionLambda(7, key, apps) as (Int) -> Any, null, FunctionLambda(8, key, apps) as (Int) -> Any?) { index ->
        val app = apps[index] as AppItem
        DrawerAppTile(app, showLabels, onClick, onMove, dragState, onDismiss, onAction, onOpen, locked, badges[app.key] as Int? ?: 0)
    }
}

@Composable
private fun DrawerAppTile(
    app: AppItem, showLabels: Boolean, onClick: ej0, onMove: ij0, dragState: DragState?,
    onDismiss: ti0, onAction: kj0?, onOpen: ej0, locked: Boolean, badge: Int = 0,
) {
    val bounds = remember { mutableStateOf(Bounds2.ZERO) }
    val dropped = remember { mutableIntStateOf(0) }
    val tap = remember(app, onClick) { ForwardingAction(onClick as Callback, app, 0) }
    val gestures = if (dragState == null) Modifier.combinedClickable(onLongClick = { onMove.invoke(app, bounds.value) }) { tap.invoke() }
    else Modifier.pointerInput(app, locked) {
        awaitEachGesture {
            with(DragScrollAction(
                { onClick.invoke(it) }, app, locked, dragState, dropped, { onOpen.invoke(it) },
                { a, page, column, row -> onAction?.invoke(a, page, column, row) }, { a, b -> onMove.invoke(a, b) },
                bounds, ClickAction { onDismiss.invoke() },
            )) { invoke() }
        }
    }.semantics {
        onClick(null) { tap.invoke(); true }
        onLongClick(null) { onMove.invoke(app, bounds.value); true }
    }
    Column(
        // Unclipped: the drawer's layer moves off the screen while its app is dragged over home.
        Modifier.onGloballyPositioned {
            val p = it.positionInWindow()
            bounds.value = Bounds2(p.x, p.y, p.x + it.size.width, p.y + it.size.height)
        }
            .then(gestures).padding(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TileFace(rememberAppIcon(app), app.label, showLabels, packed(MaterialTheme.colorScheme.onSurface), false, DRAWER_ICON, badge)
    }
}

/** SectionItems: the frequent apps, one row across the grid; a tap starts one (ForwardingAction), a long press opens its menu. */
class SectionItems(
    @JvmField val apps: List<*>, @JvmField val columns: Int, @JvmField val badges: Map<*, *>, @JvmField val showLabels: Boolean,
    @JvmField val iconSize: Float, @JvmField val compact: Boolean, @JvmField val labelSize: Float, @JvmField val onClick: ej0,
    @JvmField val onMove: ij0,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        runComposable(composer, changed) {
            Row(Modifier.fillMaxWidth()) {
                for (app in apps.take(columns)) {
                    Column(Modifier.weight(1f)) {
                        DrawerAppTile(app as AppItem, showLabels, onClick, onMove, null, ti0 { Unit }, null, ej0 { Unit }, true, badges[app.key] as Int? ?: 0)
                    }
                }
            }
        }
        return Unit
    }
}

/** ItemsLambda: a drawer folder, across the grid; a tap opens it ([onSelect] with its id). */
class ItemsLambda(
    @JvmField val folders: List<*>, @JvmField val compact: Boolean, @JvmField val onSelect: ej0, @JvmField val labelSize: Float,
    @JvmField val showLabels: Boolean, @JvmField val iconSize: Float, @JvmField val badges: Map<*, *>,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any {
        val folder = folders[index as Int] as DockItem
        runComposable(composer, changed) {
            Text(folder.text, Modifier.fillMaxWidth().clickable { onSelect.invoke(folder.id) }.padding(16.dp, 12.dp))
        }
        return Unit
    }
}

/** BannerItem kind 1: the calculator's answer to the query. */
class BannerItem(@JvmField val kind: Int, @JvmField val banner: CalculationResult, @JvmField val context: Context) :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        runComposable(composer, changed) {
            Text("= " + banner.text, Modifier.fillMaxWidth().padding(16.dp, 12.dp), style = MaterialTheme.typography.headlineSmall)
        }
        return Unit
    }
}

/** A contact result (SectionContent's row); a tap opens the contact. */
class ContactResult(@JvmField val contacts: List<*>) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any {
        val match = contacts[index as Int] as ActionMatch
        runComposable(composer, changed) {
            val context = LocalContext.current
            ResultRow(match.contact.name, match.contact.number.orEmpty(), ContactClick(context, match))
        }
        return Unit
    }
}

/** A result row (AppBanner.show's body): its title, a second line when given; a tap runs [onClick]. */
@Composable
fun ResultRow(title: String, subtitle: String, onClick: () -> Any?) {
    Column(Modifier.fillMaxWidth().clickable { onClick() }.padding(16.dp, 12.dp)) {
        Text(title)
        if (subtitle.isNotEmpty()) Text(subtitle, style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * AppBanner.showBanner's body: the launcher's text field (material3's TextField with these of its
 * parameters: value, change, modifier, enabled, style, label, placeholder, icons, transformation,
 * keyboard options and actions, single line, line limits, shape, colours).
 */
@Composable
fun BannerField(
    value: String, onValueChange: Callback, modifier: Modifier, enabled: Boolean, textStyle: TextStyle?, label: Lambda2?,
    placeholder: Lambda2?, leadingIcon: Lambda2?, trailingIcon: Lambda2?, visualTransformation: VisualTransformation?,
    keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int, minLines: Int,
    shape: Shape?, colors: TextFieldColors?,
) {
    TextField(
        value, { onValueChange.invoke(it) }, modifier, enabled, false, textStyle ?: MaterialTheme.typography.bodyLarge,
        label?.let { slot(it) }, placeholder?.let { slot(it) }, leadingIcon?.let { slot(it) }, trailingIcon?.let { slot(it) },
        visualTransformation = visualTransformation ?: VisualTransformation.None,
        keyboardOptions = keyboardOptions ?: KeyboardOptions.Default, keyboardActions = keyboardActions ?: KeyboardActions.Default,
        singleLine = singleLine, maxLines = maxLines, minLines = minLines,
        shape = shape ?: TextFieldDefaults.shape, colors = colors ?: TextFieldDefaults.colors(),
    )
}

private fun slot(lambda: Lambda2): @Composable () -> Unit = ComposableSlot.of(lambda) as @Composable () -> Unit

/**
 * AppGridContent.showDockItem's body: the open drawer folder over the drawer: its name, its apps
 * (MultiSlotContent's chips: a tap starts one ([onOpen]), a long press takes it out), the other
 * apps (a tap puts one in), delete and close.
 */
@Composable
fun FolderView(
    folder: DockItem, apps: List<*>, badges: Map<*, *>, showLabels: Boolean, labelScale: Float, onRename: Callback,
    onOpen: Callback, onAdd: Callback, onRemove: Callback, onDelete: ClickAction, onClose: ClickAction,
) {
    val members = apps.filter { (it as AppItem).key in folder.fields }
    val others = apps - members.toSet()
    val none = remember { ClickAction { Unit } }
    androidx.compose.material3.Surface(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize().statusBarsPadding().padding(16.dp)) {
            BannerField(folder.text, onRename, Modifier.fillMaxWidth(), true, null, ComposeLambda2(7, 0), null, null, null, null, null, null, true, 1, 1, null, null)
            LazyVerticalGrid(GridCells.Adaptive(96.dp), Modifier.weight(1f)) {
                items(members.size) { index ->
                    MultiSlotContent(members, badges, onOpen, onRemove, none, true, labelScale).invokeWith(this, index, UiComposer.of(currentComposer), 0)
                }
                item(span = { GridItemSpan(maxLineSpan) }) { Text(stringResource(R.string.folder_add_apps), Modifier.padding(top = 16.dp)) }
                items(others.size) { index ->
                    MultiSlotContent(others, badges, onAdd, onAdd, none, false, labelScale).invokeWith(this, index, UiComposer.of(currentComposer), 0)
                }
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton({ onDelete.invoke() }) { Text(stringResource(R.string.folder_delete)) }
                TextButton({ onClose.invoke() }) { Text(stringResource(R.string.folder_cancel)) }
            }
        }
    }
}

/** Chip.showChip's body: an app of the folder view, its label in bold while it is in the folder. */
@Composable
fun FolderChip(app: AppItem, modifier: Modifier, selected: Boolean) {
    Text(app.label, modifier, fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal, maxLines = 1)
}

/** CollectionHelpers.padded: [horizontal] dp left and right, [vertical] dp above and below. */
fun padded(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

/** The folder chips' colour seed, as MultiSlotContent reads it (Locals.CONFIG); nothing provides another. */
class Config(@JvmField val seed: Long)

object Locals {
    @JvmField
    val CONFIG = staticCompositionLocalOf { Config(0L) }
}
