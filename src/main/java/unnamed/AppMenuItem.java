package unnamed;

import kotlinx.coroutines.flow.Flow;

/**
 * Composables under the merged holder name the code gives them (other files call it for others).
 */
public final class AppMenuItem {
    private AppMenuItem() {
    }

    /**
     * The home screen under the drawer sheet (showViewModelBox's): the sheet's open request, the
     * settings request, the modifier, the root's flow, the home gestures' drag and release, the
     * drag state of an item dragged over the screen, the home view model (null: the store
     * owner's). Its restart block is SelectionLambda; its body is HomeScreenContent.
     */
    public static void render(ClickAction onOpen, ClickAction onSettings, LayoutConfig modifier, Flow listFlow,
            Callback onDrag, Callback onSettle, DragState dragState, HomeViewModel viewModel,
            androidx.compose.runtime.Composer composer, int changed) {
        ComposerScope scope = UiComposer.of(composer).startRestartGroup(-1029571604);
        // Every argument is compared on every pass (each takes its own slot); bit 0 of changed (a
        // restart) runs the body as well.
        boolean argumentsChanged = (changed & 1) != 0 | scope.changed(onOpen) | scope.changed(onSettings) | scope.changed(modifier)
                | scope.changed(listFlow) | scope.changed(onDrag) | scope.changed(onSettle)
                | scope.changed(dragState) | scope.changed(viewModel);
        if (scope.shouldExecute(changed & 1, argumentsChanged)) {
            SheetHostKt.HomeScreenContent(onOpen, onSettings, modifier, onDrag, onSettle, dragState, viewModel, scope, 0);
        } else {
            scope.skipToGroupEnd();
        }
        RecomposeScope restart = scope.endRestartGroup();
        if (restart != null) {
            restart.d = new SelectionLambda(onOpen, onSettings, modifier, listFlow, onDrag, onSettle, dragState,
                    viewModel, changed);
        }
    }

    /**
     * The app menu of [app] at the packed anchor (x high, y low 32 bits), above it when [above]:
     * the app's shortcuts (start; [onPin] takes one) and the entries; [onDismiss] closes it.
     */
    public static void showMenu(AppItem app, long anchor, boolean above, java.util.List entries,
            kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function1 onPin,
            androidx.compose.runtime.Composer composer, int changed) {
        AppMenuKt.AppMenuPopup(app, anchor, above, entries, onDismiss, onPin, composer, 0);
    }

    /** A shortcut row: its title starts it, the add button (when given) pins it. */
    public static void commandItem(String title, ClickAction onClick, ClickAction onPin,
            androidx.compose.runtime.Composer composer, int changed) {
        AppMenuKt.CommandRow(title, onClick, onPin, composer, 0);
    }

    /** A menu entry row: icon and label. */
    public static void radioItem(String label, Integer iconRes, ClickAction onClick,
            androidx.compose.runtime.Composer composer, int changed) {
        AppMenuKt.EntryRow(label, iconRes, onClick, composer, 0);
    }

    /**
     * WidgetPreloader dropped the views of widgets no longer stored: the selected widget in state goes,
     * and the host's ids that no stored widget holds are deleted.
     */
    public static void onWidgetsRemoved(HomeViewModel viewModel, androidx.compose.runtime.MutableState<Object> state,
            android.appwidget.AppWidgetHost host) {
        state.setValue(null);
        WidgetHostPartsKt.deleteUnstoredIds(viewModel, host);
    }

    /** The smartspace card's permission request: a launcher of [contract] whose result goes to [onResult]. */
    public static u71 rememberPermissionState(ModifierFactory contract, Callback onResult, androidx.compose.runtime.Composer composer, int changed) {
        return new u71(SmartspaceCalls.launcher(contract, onResult, composer, 0));
    }

    /** The same, as WidgetPickerScreen names it for the calendar permission. */
    public static LocalState rememberLauncher(ModifierFactory contract, Callback onResult, androidx.compose.runtime.Composer composer, int changed) {
        return new LocalState(SmartspaceCalls.launcher(contract, onResult, composer, 0));
    }

    /** BoxWithConstraints(modifier, alignment) with its content lambda (ConstraintsScope). */
    public static void box(androidx.compose.ui.Modifier modifier, androidx.compose.ui.Alignment alignment, Object content,
            androidx.compose.runtime.Composer composer, int changed) {
        SmartspaceCalls.box(modifier, alignment, content, composer, 0);
    }
}
