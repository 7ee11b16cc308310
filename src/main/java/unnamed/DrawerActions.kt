package unnamed

import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.DrawScope

/*
 * The app drawer's actions AppContextMenu builds for its grid, its app menu, its rename banner and
 * its folder view: each hands its captured values to the drawer's view model (AppState).
 */

/** Kind 1: a tap on a drawer app starts it for its user, records the launch and closes the drawer ([onClose]). */
class ContextAction(
    @JvmField val context: Context, @JvmField val onClose: ClickAction, @JvmField val appState: AppState,
    @JvmField val onCloseAndNotify: ClickAction, @JvmField val kind: Int,
) : Callback {
    override fun invoke(app: Any?): Any {
        appState.launch(app as AppItem)
        onClose.invoke()
        return Unit
    }
}

/** Kind 1: a long press on a drawer app opens its menu at its bounds ([menuTarget] holds the pair). */
class ActionWrapper(@JvmField val menuTarget: MutableStateHolder, @JvmField val kind: Int) : SuspendFunction2 {
    override fun invoke(app: Any?, bounds: Any?): Any {
        menuTarget.value = Pair(app, bounds)
        return Unit
    }
}

/**
 * Kind 1: a drawer app dropped on a home cell (page, column, row) goes there. AppContextMenu names
 * it QueryHandler, a name ActionRunner kind 21 gives another type.
 */
class CellDropAction(@JvmField val kind: Int, @JvmField val appState: AppState) : Invocable4 {
    override fun invokeWith(app: Any?, page: Any?, column: Any?, row: Any?): Any {
        appState.placeOnHome(app as AppItem, page as Int, column as Int, row as Int)
        return Unit
    }
}

/**
 * Kind 0: the app menu's pin of one of the app's shortcuts (a Command), which goes to home; kind 1:
 * a drawer app dropped on the remove target is hidden.
 */
class DockAction(@JvmField val appState: AppState, @JvmField val kind: Int) : Callback {
    override fun invoke(item: Any?): Any {
        if (kind == 0) appState.pinShortcut(item as Command) else appState.hide(item as AppItem)
        return Unit
    }
}

/** Kind 1: the app menu's home entry: off home when [onHome], else onto the first free cell. */
class ToggleAction(
    @JvmField val onHome: Boolean, @JvmField val appState: AppState, @JvmField val app: AppItem, @JvmField val kind: Int,
) : ClickAction {
    override fun invoke(): Any {
        if (onHome) appState.removeFromHome(app) else appState.placeOnHome(app, 0, 0, 0)
        return Unit
    }
}

/** The app's entries: 0 hide, 1 reset its label, 2 out of the dock, 3 into the dock. */
class DockToggleAction(@JvmField val appState: AppState, @JvmField val app: AppItem, @JvmField val kind: Int) : ClickAction {
    override fun invoke(): Any {
        when (kind) {
            0 -> appState.hide(app)
            1 -> appState.rename(app, null)
            else -> appState.setDocked(app, kind == 3)
        }
        return Unit
    }
}

/** Kind 2: the rename banner's new label for [app]. */
class DismissAction(@JvmField val kind: Int, @JvmField val appState: AppState, @JvmField val app: AppItem) : Callback {
    override fun invoke(label: Any?): Any {
        appState.rename(app, label as String)
        return Unit
    }
}

/** The open folder's edits: 0 its new name, 1 an app added, 2 an app taken out. */
class ItemAction(@JvmField val appState: AppState, @JvmField val folder: DockItem, @JvmField val kind: Int) : Callback {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> appState.renameFolder(folder.id, value as String)
            else -> appState.setInFolder(folder.id, value as AppItem, kind == 1)
        }
        return Unit
    }
}

/**
 * Kind 0: an app of the open folder started: it starts, the folder and the drawer close. Kind 15:
 * the onboarding background drawn from its three phases.
 */
class SortAction(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val kind: Int) : Callback {
    override fun invoke(app: Any?): Any {
        if (kind == 15) {
            drawShimmer(app as DrawScope, first as State<Float>, second as State<Float>, third as State<Float>)
            return Unit
        }
        val appState = first as AppState
        val onClose = second as ClickAction
        val openFolder = third as MutableStateHolder
        appState.launch(app as AppItem)
        openFolder.value = null
        onClose.invoke()
        return Unit
    }
}
