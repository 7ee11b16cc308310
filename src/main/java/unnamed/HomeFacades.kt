@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.lifecycle.viewModelScope
import org.evreto.launcher.R

/*
 * The home screen's composables under the holders and parameter lists HomeContent calls them
 * with (from Java: the parameters, then the composer and the change flags).
 */

/** Runs a composable block as a project lambda's body, on the composer it was handed. */
internal fun runComposable(composer: Any?, changed: Any?, body: @Composable () -> Unit) {
    (body as Function2<Composer, Int, Unit>).invoke(composer as Composer, changed as Int)
}

object SearchBarUi {
    @JvmStatic
    @Composable
    fun SearchBar(modifier: Modifier, atTop: Boolean, imeInset: Float, scale: Float, onClick: Any?) {
        SearchBarContent(ModifierBridge.unwrap(modifier), scale)
    }
}

object DockUi {
    @JvmStatic
    fun Dock(
        items: List<*>, widgetPositions: Map<*, *>?, isTablet: Boolean, density: Float, showLabels: Boolean,
        labelColor: Long, scale: Float, locked: Boolean, launcherViewModel: LauncherViewModel, onClick: Lambda1,
        onLongClick: Lambda1, onReorder: Lambda4, onDrop: Lambda1, modifier: Modifier, onMenu: Lambda2,
        composer: Composer, changed: Int,
    ) {
        // Called from Java with one change-flags word: its body runs as a composable block.
        runComposable(composer, changed) {
            // HomeContent's callbacks by what they take: an app dropped on the remove target
            // ([onDrop]), one dropped on a home cell ([onReorder]), the dock's new order ([onLongClick]).
            DockContent(
                items, showLabels, labelColor, scale, 0.35f, onClick, onMenu, ModifierBridge.unwrap(modifier),
                launcherViewModel, locked, onDrop, onReorder, onLongClick,
            )
        }
    }
}

object EditUi {
    @JvmStatic
    @Composable
    fun EditToolbar(first: Lambda0, second: Lambda0, done: Lambda0, modifier: Modifier) {
        EditToolbarContent(first, second, done, ModifierBridge.unwrap(modifier))
    }
}

object HomeDialogs {
    /** The home state HomeContent reads, from the state holding the home view model's HomeScreen. */
    @JvmStatic
    fun uiState(state: MutableStateValue): HomeGridState = HomeGridState(state.value as HomeScreen)

    /** The app menu (AppMenuItem.showMenu). */
    @JvmStatic
    @Composable
    fun AppMenu(app: AppItem, anchor: Long, anchorAbove: Boolean, items: List<*>, onDismiss: Lambda0, onAction: Lambda1) {
        AppMenuItem.showMenu(app, anchor, anchorAbove, items, onDismiss, onAction, currentComposer, 0)
    }

    /** The home options menu at the long-pressed place (x high, y low 32 bits), above it when [flag]. */
    @JvmStatic
    @Composable
    fun HomeOptionsMenu(offset: Long, flag: Boolean, options: List<*>, onDismiss: Lambda0) {
        MenuPopup(offset, flag, onDismiss) {
            for (option in options) {
                val o = option as OptionItem
                EntryRow(o.label, o.icon) { onDismiss.invoke(); o.action.invoke() }
            }
        }
    }

    /**
     * The selected widget's menu: its resize frame, each step stored through [second] (WidgetAction
     * kind 1, which hands the widget to [update], HomeActionCallback kind 3), and Remove ([first]).
     */
    @JvmStatic
    @Composable
    fun WidgetMenu(
        widget: WidgetItem, positions: Map<*, *>?, isTablet: Boolean, density: Float, first: Lambda1, update: Lambda1,
        second: Lambda1, onDismiss: Lambda0,
    ) {
        WidgetResizeFrame(widget, first, second, onDismiss)
    }
}

/** The widget picker (WidgetPickerUi.WidgetList), themed by HomeContent. */
internal class WidgetPickerContent(
    @JvmField val scrollState: ScrollController, @JvmField val settings: HomeSettings,
    @JvmField val context: android.content.Context, @JvmField val pageOffset: MutableStateValue,
    @JvmField val appWidgetHost: android.appwidget.AppWidgetHost,
    @JvmField val appWidgetManager: android.appwidget.AppWidgetManager, @JvmField val onWidgetClick: Lambda2,
    @JvmField val widgetHost: WidgetHelper, @JvmField val viewModel: HomeViewModel, @JvmField val actions: ResultLauncher,
    @JvmField val showWidgetPicker: MutableStateValue, @JvmField val pendingWidget: MutableStateValue,
) : Lambda2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        runComposable(composer, changed) {
            // WidgetList over the whole screen, previews sized by the home grid's cells; a pick
            // places the widget (WidgetPick), its binding's result going to MultiActionHandler kind 1.
            val screen = LocalConfiguration.current
            val grid = WidgetGrid(screen.screenWidthDp / settings.columns.coerceAtLeast(1).toFloat(), screen.screenHeightDp / settings.rows.coerceAtLeast(1).toFloat(), true)
            val onPick = remember(viewModel, appWidgetHost, actions) {
                val bindResult = MultiActionHandler(appWidgetHost, pendingWidget, onWidgetClick, viewModel.viewModelScope, viewModel, context, 1)
                WidgetPick(viewModel, appWidgetHost, appWidgetManager, pendingWidget, actions, bindResult, showWidgetPicker)
            }
            WidgetPickerUi.WidgetList(
                grid, settings.columns, settings.rows, onPick, ClickAction { showWidgetPicker.value = false }, ModifierBridge.EMPTY,
                UiComposer.of(currentComposer), 0,
            )
        }
        return Unit
    }
}
