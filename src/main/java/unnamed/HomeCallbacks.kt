@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.accessibilityservice.AccessibilityService
import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.lifecycle.viewModelScope
import androidx.room.withTransaction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import org.evreto.launcher.feature.home.LockAccessibilityService

/*
 * The callbacks HomeContent remembers and hands to the home grid, the dock, the menus and the
 * gesture handler, each switched on the kind HomeContent gives it. A callback whose body no file
 * holds logs that it is not joined and changes nothing.
 */

private const val TAG = "HomeContent"

private fun notJoined(what: String) {
    Log.w(TAG, "$what: no home view model operation for it is in the build yet")
}

/** A function reference HomeContent casts through before using it as a function. */
interface FunctionRef

/**
 * Starts a home tile: an app (ActionDispatcher kind 3), a pinned shortcut (kind 5); a folder opens.
 * A widget takes its own taps (its host view), so nothing else starts here.
 */
internal fun startTile(viewModel: HomeViewModel, item: Any?) {
    when (item) {
        is AppTile -> ActionDispatcher(viewModel, 3).invoke(item.app)
        is AppItem -> ActionDispatcher(viewModel, 3).invoke(item)
        is ShortcutInfo2 -> ActionDispatcher(viewModel, 5).invoke(item)
        is IdTile -> viewModel.openFolder.value = item.id
    }
}

/** Item clicks: 2 a dock app, 3 a home tile. */
internal class HomeCallback(@JvmField val kind: Int, @JvmField val viewModel: HomeViewModel) : FunctionRef, Lambda1 {
    override fun invoke(item: Any?): Any? {
        startTile(viewModel, item)
        return Unit
    }
}

/**
 * Home view model actions on one argument: 0 remove a widget, 3 update a widget (HomeContent's
 * others are ActionDispatcher's kinds).
 */
internal class HomeActionCallback(@JvmField val viewModel: HomeViewModel, @JvmField val kind: Int) : Callback {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // A widget (its home item, or the item's id) goes with its row (ActionDispatcher kind 0);
            // its id leaves the host once its view is dropped (AppMenuItem.onWidgetsRemoved).
            0 -> ActionDispatcher(viewModel, 0).invoke((value as? WidgetItem)?.id ?: value)
            // A widget at its new place and span (HomeViewModel.setWidgetBounds): whether it was taken, deferred.
            3 -> return (value as WidgetItem).let { w ->
                viewModel.viewModelScope.async { viewModel.setWidgetBounds(w.id, w.page, w.cellX, w.cellY, w.spanX, w.spanY) == true }
            }
            else -> ActionDispatcher(viewModel, kind).invoke(value)
        }
        return Unit
    }
}

/**
 * Moves (0) and drops (1) of a home item on a cell, suspend references: item (or its home item
 * id, as a tile's drag gives it), page, column, row, continuation. An app goes there through
 * HomeViewModel.placeItem (onto a free cell, swapping with the app there, or to the first free
 * cell; an app new to home is added); a folder or a shortcut moves there by its row's id
 * (EntryRepository.canPlaceItem: onto a free cell or swapping with the item there).
 */
internal class HomeMoveCallback(@JvmField val kind: Int, @JvmField val viewModel: HomeViewModel) : FunctionRef, Lambda5 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? {
        val tile = if (p1 is Long) viewModel.uiState.value.items.firstOrNull { it is ItemCell && it.key() == p1 } else p1
        val app = (tile as? AppTile)?.app ?: tile as? AppItem
        val place: suspend () -> Any? = if (app != null) {
            { viewModel.placeItem(app, p2 as Int, p3 as Int, p4 as Int) }
        } else {
            {
                val repository = viewModel.repository
                repository.database.withTransaction {
                    repository.dao.getById((tile as ItemCell).key())?.let { repository.canPlaceItem(it, p2 as Int, p3 as Int, p4 as Int) }
                }
            }
        }
        return (place as Function1<Continuation<Any?>, Any?>).invoke(p5 as Continuation<Any?>)
    }
}

/**
 * A home app dropped on a folder (0: app, folder id): its row goes into the folder, after the apps
 * there. A home app dropped on the dock (1: app, place): it joins the dock's apps at that place and
 * leaves home.
 */
internal class HomeDropCallback(@JvmField val viewModel: HomeViewModel, @JvmField val kind: Int) : Lambda2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val app = p1 as AppItem
        val repository = viewModel.repository
        if (kind == 1) {
            val settings = viewModel.settings
            viewModel.viewModelScope.launch {
                settings.editPreferences { prefs ->
                    val keys = SettingsRepository.readDockFavorites(prefs).filter { it != app.key }.toMutableList()
                    keys.add((p2 as Int).coerceIn(0, keys.size), app.key)
                    prefs[SettingsKeys.dockFavorites] = keys.joinToString("\n")
                }
                repository.dao.find(-1L, app.packageName, app.className, app.userSerial)?.let { ActionDispatcher(viewModel, 0).invoke(it.id) }
            }
            return Unit
        }
        val folderId = p2 as Long
        viewModel.viewModelScope.launch {
            repository.database.withTransaction {
                val row = repository.dao.find(-1L, app.packageName, app.className, app.userSerial) ?: return@withTransaction
                repository.dao.updatePosition(row.id, folderId, 0, repository.dao.loadChildren(folderId).size, 0)
            }
        }
        return Unit
    }
}

/** A long press on a home app: the app menu opens for it at the pressed position. */
internal class StateCallback(@JvmField val kind: Int, @JvmField val state: MutableStateValue) : Lambda3 {
    override fun invoke(app: Any?, position: Any?, above: Any?): Any? {
        state.value = AppMenuTarget(app as AppItem, position as Long, above as Boolean, LauncherScreen.Home)
        return Unit
    }
}

/** A long press on a dock app: the app menu opens for it above the dock. */
internal class PageIndexCallback(@JvmField val pageIndex: Int, @JvmField val state: MutableStateValue, @JvmField val kind: Int) : Lambda2 {
    override fun invoke(app: Any?, position: Any?): Any? {
        state.value = AppMenuTarget(app as AppItem, position as Long, true, LauncherScreen.Dock)
        return Unit
    }
}

/** Sets a state to the value given (6: the selected widget's id). */
internal class StateUpdater(@JvmField val state: MutableStateValue, @JvmField val kind: Int) : Lambda1 {
    override fun invoke(value: Any?): Any? {
        state.value = value
        return Unit
    }
}

/** A long press on empty home space: the options menu opens at the offset. */
internal class MenuStateCallback(@JvmField val state: MutableStateValue, @JvmField val kind: Int) : Lambda2 {
    override fun invoke(offset: Any?, flag: Any?): Any? {
        state.value = ValuePair(PackedOffset(offset as Long), flag)
        return Unit
    }
}

/**
 * State actions without arguments: 10 close the app menu, 11 open the widget picker (closing the
 * options menu), 12 close the options menu, 13 close the rename dialog, 14 close the widget menu;
 * the drawer's 1 close the app menu, 2 close the rename dialog, 3 close the open folder; the
 * settings screen's 4 to 7 and 24 to 26 turn its flag off (a dialog, the hidden apps, the loading
 * view).
 */
internal class StateAction(@JvmField val state: MutableStateHolder, @JvmField val kind: Int) : Lambda0, ClickAction {
    override fun invoke(): Any? {
        state.value = when (kind) {
            11 -> true
            in 4..7, in 24..26 -> false
            else -> null
        }
        return Unit
    }
}

/** Runs the given action (0: open settings). */
internal class OptionAction(@JvmField val kind: Int, @JvmField val action: Lambda0) : Lambda0 {
    override fun invoke(): Any? = action.invoke()
}

/** Context actions: (context, 1) the home double tap's lock; (options, context) pick a wallpaper. */
internal class ContextCallback private constructor(
    @JvmField val options: List<*>?, @JvmField val context: Context, @JvmField val kind: Int,
) : Lambda0 {
    constructor(context: Context, kind: Int) : this(null, context, kind)
    constructor(options: List<*>, context: Context) : this(options, context, 0)

    override fun invoke(): Any? {
        if (kind == 1) {
            // The lock accessibility service's global lock action, when the service runs.
            LockAccessibilityService.instance?.performGlobalAction(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN)
        } else {
            val intent = Intent.createChooser(Intent(Intent.ACTION_SET_WALLPAPER), null)
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        return Unit
    }
}

/**
 * Launcher view model actions: 1 the swipe down, which pulls the notification shade down through
 * the accessibility service (its global notifications action); 2 the handle's highlight, on while
 * the handle is forced on.
 */
internal class LauncherStateCallback(@JvmField val viewModel: LauncherViewModel, @JvmField val kind: Int) : Lambda0, ClickAction {
    override fun invoke(): Any? {
        if (kind == 2) {
            return viewModel.showHandle.value
        }
        val service: AccessibilityService? = LockAccessibilityService.instance
        if (service == null || !service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS)) {
            Log.w(TAG, "Cannot pull the notification shade down: the accessibility service is off")
        }
        return Unit
    }
}

/** The handle's click: asks the sheet host to open the drawer. */
internal class LauncherStateClick(@JvmField val viewModel: LauncherViewModel, @JvmField val kind: Int) : Lambda0, Lambda1 {
    override fun invoke(): Any? {
        viewModel.requestDrawer()
        return Unit
    }

    override fun invoke(p1: Any?): Any? = invoke()
}

/** The left swipe: HomeViewModel.onLeftSwipe (opens the chosen app). */
internal class MethodReference(
    arity: Int, flags: Int, owner: Class<*>, receiver: Any?, name: String, signature: String,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Lambda0 {
    override fun invoke(): Any? = (boundReceiver as HomeViewModel).onLeftSwipe()
}

/** A widget's new bounds (id, page, column, row, width, height): HomeViewModel.setWidgetBounds. */
internal class SuspendMethodReference(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, extra: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), FunctionRef, Lambda7 {
    override fun invoke(id: Any?, page: Any?, column: Any?, row: Any?, width: Any?, height: Any?, continuation: Any?): Any? {
        val viewModel = boundReceiver as HomeViewModel
        val update: suspend () -> Any? = {
            viewModel.setWidgetBounds(id as Long, page as Int, column as Int, row as Int, width as Int, height as Int)
        }
        return (update as Function1<Continuation<Any?>, Any?>).invoke(continuation as Continuation<Any?>)
    }
}

/**
 * Two-value actions: 12 a home app dropped on another (the app there, the dropped one) makes a
 * folder named [second] of the two at the first one's cell (LauncherTaskContinuation body 13:
 * SnapshotDiffCoroutine), 13 a widget host action (unbinds a removed widget's id), 14 the bottom
 * bar's content (the result launcher and the context).
 */
internal class PairCallback(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Lambda2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        if (kind == 12) {
            val viewModel = first as HomeViewModel
            CoroutineBuilder.launch(viewModel.viewModelScope, null, LauncherTaskContinuation(viewModel, p1, p2, second, null, 13), 3)
        } else if (kind == 14) {
            // The bottom bar's content (composer, changed).
            runComposable(p1, p2) { BottomBarContent(first as ResultLauncher, second as Context) }
        } else {
            (second as AppWidgetHost).deleteAppWidgetId(p1 as Int)
        }
        return Unit
    }
}

/**
 * App menu actions: 19 open the rename dialog for the target's app, 20 remove the target from home
 * (its row: ActionDispatcher kind 0) or from the dock (ActionDispatcher kind 1), 21 reset a renamed
 * app's label (TextAttributeTransform kind 1 with no label).
 */
internal class AppMenuAction(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Lambda0, ClickAction {
    override fun invoke(): Any? {
        when (kind) {
            19 -> {
                (first as AppMenuTarget).let { target ->
                    (second as MutableStateValue).value = target.app
                }
            }
            20 -> {
                val target = first as AppMenuTarget
                val viewModel = second as HomeViewModel
                val app = target.app
                if (target.screen == LauncherScreen.Dock) {
                    ActionDispatcher(viewModel, 1).invoke(app)
                } else {
                    viewModel.viewModelScope.launch {
                        viewModel.repository.dao.find(-1L, app.packageName, app.className, app.userSerial)
                            ?.let { ActionDispatcher(viewModel, 0).invoke(it.id) }
                    }
                }
            }
            else -> renameApp(first as HomeViewModel, second as AppItem, null)
        }
        return Unit
    }
}

/** Stores [label] as [app]'s own label; a blank or null one removes it (TextAttributeTransform kind 1). */
private fun renameApp(viewModel: HomeViewModel, app: AppItem, label: String?) {
    val settings = viewModel.settings
    viewModel.viewModelScope.launch { settings.editPreferences { TextAttributeTransform(settings, label, app.key, 1).invoke(it) } }
}

/**
 * 16 configure a widget (its id: its provider's configure activity through the launcher given, when
 * it has one), 17 rename an app to the label given.
 */
internal class PairAction(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Lambda1 {
    override fun invoke(value: Any?): Any? {
        if (kind == 17) {
            renameApp(first as HomeViewModel, second as AppItem, value as String)
        } else {
            val id = value as Int
            (first as AppWidgetManager).getAppWidgetInfo(id)?.configure?.let {
                (second as ResultLauncher).launch(
                    Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setComponent(it).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
                )
            }
        }
        return Unit
    }
}

/** App info (0: ContextRunner kind 1) and uninstall (1: ACTION_DELETE for the package) for the app menu's target. */
internal class AppInfoAction(@JvmField val context: Context, @JvmField val target: AppMenuTarget, @JvmField val kind: Int) : Lambda0, ClickAction {
    override fun invoke(): Any? {
        val app = target.app
        if (kind == 0) {
            ContextRunner(context, app, 1).invoke()
        } else {
            context.startActivity(
                Intent(Intent.ACTION_DELETE, Uri.parse("package:" + app.packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
        return Unit
    }
}

/**
 * Page actions of the options menu: 0 add a page left, 1 add a page right, 2 remove the page
 * (HomeOptionsCoroutine kind 1: a page with items or a failure is told in a toast, else the pager
 * goes to the page shown next).
 */
internal class PageAction(
    @JvmField val widgetHost: WidgetHelper, @JvmField val viewModel: HomeViewModel, @JvmField val page: Int,
    @JvmField val pagerState: PagerController, @JvmField val context: Context, @JvmField val kind: Int,
) : Lambda0 {
    override fun invoke(): Any? {
        if (kind == 2) {
            val remove = HomeOptionsCoroutine(viewModel, page, pagerState, context, null, 1)
            viewModel.viewModelScope.launch(block = remove as suspend CoroutineScope.() -> Unit)
            return Unit
        }
        viewModel.viewModelScope.launch {
            when (kind) {
                0 -> viewModel.addPage(page)
                else -> viewModel.addPage(page + 1)
            }
        }
        return Unit
    }
}

/** Makes the current page the home page (BoundedSearch.publishRange: kept within the pages). */
internal class SetHomePageAction(@JvmField val viewModel: HomeViewModel, @JvmField val page: Int, @JvmField val kind: Int) : Lambda0 {
    override fun invoke(): Any? {
        viewModel.viewModelScope.launch {
            viewModel.pageOperations.publishRange(page)
        }
        return Unit
    }
}

/**
 * The edit toolbar's actions: 0 its first action, 2 done. The toolbar shows only in edit mode, which
 * nothing turns on (its state is the root's, and the view model holds none), and no file holds their
 * bodies, so they only log.
 */
internal class EditToolbarAction(@JvmField val viewModel: HomeViewModel, @JvmField val kind: Int) : Lambda0 {
    override fun invoke(): Any? {
        notJoined("edit toolbar action $kind")
        return Unit
    }
}

/** A dock app dropped on a home cell (3): app, page, column, row; it goes there (HomeViewModel.placeItem). */
internal class DockCallback(@JvmField val kind: Int, @JvmField val viewModel: HomeViewModel) : Lambda4 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        viewModel.viewModelScope.launch { viewModel.placeItem(p1 as AppItem, p2 as Int, p3 as Int, p4 as Int) }
        return Unit
    }
}

/**
 * The selected widget's menu actions: 0 remove it (HomeActionCallback kind 0), 1 its new bounds
 * (column, row, width, height) stored (HomeActionCallback kind 3: whether they were taken, deferred).
 */
internal class WidgetAction(@JvmField val viewModel: HomeViewModel, @JvmField val widget: WidgetItem, @JvmField val kind: Int) : Lambda1 {
    override fun invoke(value: Any?): Any? {
        if (kind == 0) return HomeActionCallback(viewModel, 0).invoke(widget.id)
        val b = value as IntArray
        return HomeActionCallback(viewModel, 3).invoke(widget.moved(b[0], b[1], b[2], b[3]))
    }
}

/**
 * A picked widget to place (the picker's option, its span as a pair of columns and rows): WidgetPick,
 * its binding's result going to MultiActionHandler kind 1 (as WidgetResizeCallback).
 */
internal class WidgetPickCallback(
    @JvmField val widgetHost: WidgetHelper, @JvmField val showWidgetPicker: MutableStateValue,
    @JvmField val appWidgetHost: AppWidgetHost, @JvmField val pageOffset: MutableStateValue,
    @JvmField val pendingWidget: MutableStateValue, @JvmField val context: Context,
    @JvmField val appWidgetManager: AppWidgetManager, @JvmField val onWidgetClick: Lambda2,
    @JvmField val viewModel: HomeViewModel, @JvmField val actions: ResultLauncher,
) : FunctionRef, Lambda2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val span = p2 as ValuePair
        val bindResult = WidgetResizeCallback(appWidgetManager, appWidgetHost, pageOffset, pendingWidget, context, onWidgetClick, widgetHost, viewModel, actions, 0)
        return WidgetPick(viewModel, appWidgetHost, appWidgetManager, pendingWidget, actions, bindResult, showWidgetPicker)
            .invoke(p1, span.first, span.second)
    }
}

/**
 * A widget binding's result (the bind screen's ActivityResult, or OK where binding was allowed):
 * MultiActionHandler kind 1 (its configure activity, else stored; a refusal deletes the id).
 */
internal class WidgetResizeCallback(
    @JvmField val appWidgetManager: AppWidgetManager, @JvmField val appWidgetHost: AppWidgetHost,
    @JvmField val pageOffset: MutableStateValue, @JvmField val pendingWidget: MutableStateValue,
    @JvmField val context: Context, @JvmField val onWidgetClick: Lambda2, @JvmField val widgetHost: WidgetHelper,
    @JvmField val viewModel: HomeViewModel, @JvmField val actions: ResultLauncher, @JvmField val kind: Int,
) : Callback {
    override fun invoke(value: Any?): Any? =
        MultiActionHandler(appWidgetHost, pendingWidget, onWidgetClick, viewModel.viewModelScope, viewModel, context, 1).invoke(value)
}

/** The widget menu's effect: a selected widget that no longer exists closes the menu. */
internal class WidgetMenuEffect(
    @JvmField val widget: WidgetItem?, @JvmField val selectedWidgetId: MutableStateValue,
    @JvmField val completion: Continuation<*>?, @JvmField val kind: Int,
) : Lambda2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        if (widget == null && selectedWidgetId.value != null) {
            selectedWidgetId.value = null
        }
        return Unit
    }
}

/** The search bar's layer: a lifted bar casts a shadow. */
internal class SearchBarTransform(@JvmField val kind: Int, @JvmField val lifted: Boolean) : Lambda1 {
    override fun invoke(scope: Any?): Any? {
        val layer = scope as GraphicsLayerScope
        layer.shadowElevation = if (lifted) 6f * layer.density else 0f
        return Unit
    }
}
