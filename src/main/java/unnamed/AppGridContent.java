package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;

import java.util.List;
import java.util.Map;

/**
 * Compose's layout-position modifier (onGloballyPositioned) and a view model's scope under the
 * minified code's name, and the app drawer's composables the drawer's code calls through it (their
 * bodies in DrawerContent.kt).
 */
@SuppressWarnings("unchecked")
public final class AppGridContent {
    private AppGridContent() {
    }

    /** onGloballyPositioned(callback): the callback gets the layout's coordinates after each placement. */
    public static ModifierBridge withPlacementCallback(androidx.compose.ui.Modifier modifier, Callback callback) {
        return ModifierBridge.of(OnGloballyPositionedModifierKt.onGloballyPositioned(ModifierBridge.unwrap(modifier), (kotlin.jvm.functions.Function1) callback));
    }

    /** The drawer's grid, as AppContextMenu shows it: render. */
    public static void showAppGrid(List apps, List settingResults, List folders, String query, int columns, Map badges,
            boolean showLabels, float labelScale, boolean showSearch, Callback onQuery, Callback onOpenFolder, Callback onApp,
            SuspendFunction2 onMenu, Callback onDrag, Callback onSettle, DragState dragState, ClickAction onClose,
            Invocable4 onDrop, Callback onRemoveDrop, boolean locked, CalculationResult calc, List contacts, List frequent,
            boolean showFrequent, LazyGridState gridState, LayoutConfig modifier, androidx.compose.runtime.Composer composer, int changed) {
        render(apps, settingResults, folders, query, columns, badges, showLabels, labelScale, showSearch, onQuery, onOpenFolder,
                onApp, onMenu, onDrag, onSettle, dragState, onClose, onDrop, onRemoveDrop, locked, calc, contacts, frequent,
                showFrequent, gridState, modifier, composer, changed);
    }

    /**
     * The drawer's grid (DrawerGrid): the apps (the matching ones while a query is typed), the
     * settings results, folders, the query, the columns, the badges, labels shown and their scale,
     * the search field shown, the query change, a folder's opening, an app's tap and menu, the
     * sheet's drag and release, the drag state, the drawer's reset, a drop on a home cell or on the
     * remove target, whether home is locked, the calculator's answer, contacts, frequent apps and
     * whether they show, the grid's scroll state and the modifier. Its restart block is ContentHost.
     */
    public static void render(List apps, List settingResults, List folders, String query, int columns, Map badges,
            boolean showLabels, float labelScale, boolean showSearch, Callback onQuery, Callback onOpenFolder, Callback onApp,
            SuspendFunction2 onMenu, Callback onDrag, Callback onSettle, DragState dragState, ClickAction onClose,
            Invocable4 onDrop, Callback onRemoveDrop, boolean locked, CalculationResult calc, List contacts, List frequent,
            boolean showFrequent, LazyGridState gridState, LayoutConfig modifier, androidx.compose.runtime.Composer composer, int changed) {
        ComposerScope scope = UiComposer.of(composer).startRestartGroup(-1412305926);
        // Bit 0 of changed (a restart) or any pass of the parent runs the body.
        if (scope.shouldExecute(changed & 1, true)) {
            DrawerContentKt.DrawerGrid(apps, settingResults, folders, query, columns, badges, showLabels, labelScale, showSearch,
                    onQuery, onOpenFolder, onApp, onMenu, onDrag, onSettle, dragState, onClose, onDrop, onRemoveDrop, locked, calc,
                    contacts, frequent, showFrequent, gridState, ModifierBridge.unwrap(modifier), scope, 0, 0, 0);
        } else {
            scope.skipToGroupEnd();
        }
        RecomposeScope restart = scope.endRestartGroup();
        if (restart != null) {
            restart.updateBlock = new ContentHost(apps, settingResults, folders, query, columns, badges, showLabels, labelScale,
                    showSearch, onQuery, onOpenFolder, onApp, onMenu, onDrag, onSettle, dragState, onClose, onDrop, onRemoveDrop,
                    locked, calc, contacts, frequent, showFrequent, gridState, modifier, changed);
        }
    }

    /**
     * The open drawer folder (FolderView): the folder, the apps, the badges, labels shown and their
     * scale, its rename, an app's start, an app added, an app taken out, the folder's deletion and
     * its closing.
     */
    public static void showDockItem(DockItem folder, List apps, Map badges, boolean showLabels, float labelScale,
            Callback onRename, Callback onOpen, Callback onAdd, Callback onRemove, ClickAction onDelete, ClickAction onClose,
            androidx.compose.runtime.Composer composer, int changed) {
        DrawerContentKt.FolderView(folder, apps, badges, showLabels, labelScale, onRename, onOpen, onAdd, onRemove, onDelete,
                onClose, composer, 0, 0);
    }

    /** The drawer's apps as grid cells (addDrawerApps). */
    public static void addApps(y01 scope, List apps, Map badges, boolean showLabels, float iconSize, boolean compact,
            float labelSize, ej0 onClick, ij0 onMove, DragState dragState, ti0 onDismiss, kj0 onAction, ej0 onOpen,
            tl0 onReorder, boolean locked) {
        DrawerContentKt.addDrawerApps(scope, apps, badges, showLabels, onClick, onMove, dragState, onDismiss, onAction, onOpen, locked);
    }

    /** A view model's viewModelScope. */
    public static kotlinx.coroutines.CoroutineScope scopeOf(androidx.lifecycle.ViewModel viewModel) {
        return androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
    }
}
