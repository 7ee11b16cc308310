/*
 * Draws an app drawer screen from a holder of AppDrawerUiState, with a long-press item menu, a
 * rename banner and an open-folder view on top of the grid. The kind field picks one of two roles.
 * Kind 0 wraps a kind 1 copy of itself in a composable lambda and hands it to MenuHost.show; any
 * other kind draws the content. The content path reads drawer fields from uiState, builds
 * remembered callbacks that capture appState, context and the click actions, then calls
 * AppGridContent.showAppGrid. Three shared holders drive the overlays: menuTarget holds an item
 * with its bounds, renameTarget holds an item, and selectedItemId holds a folder id.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.math.MathKt;

import org.evreto.launcher.R;

/**
 * Holds every input both roles need, so kind 0 can copy all of them into the kind 1 instance it
 * wraps; the only state is these final fields.
 */
public final class AppContextMenu implements SuspendFunction2 {
    /**
     * Picks the branch in invoke: 0 wraps the content, and any other value renders it.
     */
    public final int kind;
    /**
     * Passed unchanged to both the grid and the folder view.
     */
    public final Map iconMap;
    public final AppState appState;
    public final Context context;
    /**
     * Used only inside the ContextAction built for the grid; onOpenAction also feeds the folder
     * view's SortAction.
     */
    public final ClickAction onLaunchAction;
    public final ClickAction onOpenAction;
    public final Callback onSearch;
    public final Callback onSelect;
    public final DragState listState;
    public final ClickAction onClose;
    public final LazyGridState themeConfig;
    public final LayoutConfig layoutConfig;
    /**
     * Compared with the item's y to choose between bounds2.top and bounds2.bottom; integer
     * division halves it.
     */
    public final int containerHeight;
    /**
     * Read again through getValue at each use, so every drawer field below comes from whatever
     * AppDrawerUiState the holder has at that moment.
     */
    public final MutableStateHolder uiState;
    /**
     * Holds a Long folder id or null; a non-null id that matches an entry in folders opens that
     * folder's view.
     */
    public final MutableStateHolder selectedItemId;
    /**
     * Holds a kotlin.Pair of AppItem and Bounds2, or null when no item menu is open.
     */
    public final MutableStateHolder menuTarget;
    /**
     * Holds the AppItem whose rename banner is shown, or null when there is none.
     */
    public final MutableStateHolder renameTarget;

    /**
     * kind comes last here, after all the inputs, unlike its place among the fields.
     */
    public AppContextMenu(Map map, AppState appState, Context context, ClickAction clickAction, ClickAction clickAction2,
            Callback callback, Callback callback2, DragState dragState, ClickAction clickAction3,
            LazyGridState themeConfig, LayoutConfig layoutConfig, int containerHeight,
            MutableStateHolder mutableStateHolder, MutableStateHolder mutableStateHolder2,
            MutableStateHolder mutableStateHolder3, MutableStateHolder mutableStateHolder4, int kind) {
        this.kind = kind;
        this.iconMap = map;
        this.appState = appState;
        this.context = context;
        this.onLaunchAction = clickAction;
        this.onOpenAction = clickAction2;
        this.onSearch = callback;
        this.onSelect = callback2;
        this.listState = dragState;
        this.onClose = clickAction3;
        this.themeConfig = themeConfig;
        this.layoutConfig = layoutConfig;
        this.containerHeight = containerHeight;
        this.uiState = mutableStateHolder;
        this.selectedItemId = mutableStateHolder2;
        this.menuTarget = mutableStateHolder3;
        this.renameTarget = mutableStateHolder4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // shouldExecute reads the low bits of the flags to decide whether this pass must
                // run; when it says no, skipToGroupEnd keeps the earlier output.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The inner instance gets every field copied and kind 1, so the body passed to
                    // MenuHost.show is the content branch below.
                    MenuHost.show(ComposableLambdas.composableLambda(1337245813,
                            new AppContextMenu(iconMap, this.appState, context, this.onLaunchAction,
                                    this.onOpenAction, onSearch, onSelect, this.listState, this.onClose, themeConfig,
                                    this.layoutConfig, this.containerHeight, this.uiState, this.selectedItemId,
                                    this.menuTarget, this.renameTarget, 1),
                            composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    MutableStateHolder stateHolder = this.uiState;
                    // Each field is read through its own getValue call rather than from one cached
                    // state object.
                    List list = ((AppDrawerUiState) stateHolder.getValue()).apps;
                    List list2 = ((AppDrawerUiState) stateHolder.getValue()).settingResults;
                    List list3 = ((AppDrawerUiState) stateHolder.getValue()).folders;
                    String str = ((AppDrawerUiState) stateHolder.getValue()).query;
                    int i3 = ((AppDrawerUiState) stateHolder.getValue()).columns;
                    boolean z = ((AppDrawerUiState) stateHolder.getValue()).showLabels;
                    float f3 = ((AppDrawerUiState) stateHolder.getValue()).appLabelTextScale;
                    boolean z2 = ((AppDrawerUiState) stateHolder.getValue()).showSearch;
                    AppState appState = this.appState;
                    boolean h = composer2.changedInstance(appState);
                    // Each rememberedValue call takes the next slot in turn, so the remembers
                    // below must run in the same order on every pass; moving or skipping one would
                    // give a later call the wrong cached object.
                    Object rememberedValue = composer2.rememberedValue();
                    Object empty = ComposerHelpers.EMPTY;
                    // The handler is rebuilt when appState is a different instance or the slot
                    // still holds the EMPTY marker, so it always targets the current appState.
                    if (h || rememberedValue == empty) {
                        rememberedValue = new LauncherActionHandler(1, appState, AppState.class, "onQueryChange",
                                "onQueryChange(Ljava/lang/String;)V", 0, 0, 1);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    Callback onQuery = (Callback) (AdaptedFunction) rememberedValue;
                    Object rememberedValue2 = composer2.rememberedValue();
                    MutableStateHolder selectedItemId = this.selectedItemId;
                    // This one has no change check, so it is built once and keeps the
                    // selectedItemId holder it first captured.
                    if (rememberedValue2 == empty) {
                        rememberedValue2 = new ConsumerAction(selectedItemId, 3);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    Callback onItemSelect = (Callback) rememberedValue2;
                    Context context = this.context;
                    boolean contextChanged = composer2.changedInstance(context);
                    ClickAction onLaunchAction = this.onLaunchAction;
                    // The non-short-circuit | makes every changed call run and record its value,
                    // even after an earlier one has already returned true.
                    boolean f = contextChanged | composer2.changed(onLaunchAction) | composer2.changedInstance(appState);
                    ClickAction onOpenAction = this.onOpenAction;
                    boolean f2 = f | composer2.changed(onOpenAction);
                    Object rememberedValue3 = composer2.rememberedValue();
                    if (f2 || rememberedValue3 == empty) {
                        // Captures context, both click actions and appState, so it is rebuilt when
                        // any of the four changes.
                        rememberedValue3 = new ContextAction(context, onLaunchAction, appState, onOpenAction, 1);
                        composer2.updateRememberedValue(rememberedValue3);
                    }
                    Callback onAction = (Callback) rememberedValue3;
                    Object rememberedValue4 = composer2.rememberedValue();
                    MutableStateHolder menuTarget = this.menuTarget;
                    // Built once and captures only menuTarget; the grid gets it as selectAction.
                    if (rememberedValue4 == empty) {
                        rememberedValue4 = new ActionWrapper(menuTarget, 1);
                        composer2.updateRememberedValue(rememberedValue4);
                    }
                    SuspendFunction2 selectAction = (SuspendFunction2) rememberedValue4;
                    boolean h2 = composer2.changedInstance(appState);
                    Object rememberedValue5 = composer2.rememberedValue();
                    if (h2 || rememberedValue5 == empty) {
                        rememberedValue5 = new CellDropAction(1, appState);
                        composer2.updateRememberedValue(rememberedValue5);
                    }
                    Invocable4 queryHandler = (Invocable4) rememberedValue5;
                    boolean h3 = composer2.changedInstance(appState);
                    Object rememberedValue6 = composer2.rememberedValue();
                    if (h3 || rememberedValue6 == empty) {
                        rememberedValue6 = new DockAction(appState, 1);
                        composer2.updateRememberedValue(rememberedValue6);
                    }
                    Callback onDock = (Callback) rememberedValue6;
                    boolean z3 = ((AppDrawerUiState) stateHolder.getValue()).desktopLocked;
                    CalculationResult appPrediction = ((AppDrawerUiState) stateHolder.getValue()).calc;
                    List list4 = ((AppDrawerUiState) stateHolder.getValue()).contactResults;
                    List list5 = ((AppDrawerUiState) stateHolder.getValue()).frequentApps;
                    boolean z4 = ((AppDrawerUiState) stateHolder.getValue()).showFrequentApps;
                    Map iconMap = this.iconMap;
                    // Arguments must follow showAppGrid's parameter order; onSearch, onSelect,
                    // listState and onClose are passed through as they are, without being
                    // remembered.
                    AppGridContent.showAppGrid(list, list2, list3, str, i3, iconMap, z, f3, z2, onQuery, onItemSelect,
                            onAction, selectAction, onSearch, onSelect, this.listState, this.onClose, queryHandler,
                            onDock, z3, appPrediction, list4, list5, z4, themeConfig, this.layoutConfig, composer2, 0);
                    // A non-null menuTarget opens the item menu; null takes the empty group
                    // branch.
                    kotlin.Pair intPair = (kotlin.Pair) menuTarget.getValue();
                    MutableStateHolder renameTarget = this.renameTarget;
                    if (intPair != null) {
                        // Every branch opens and closes its own group, even an empty one, so the
                        // slots remembered after this block stay at the same positions whichever
                        // branch ran.
                        composer2.startReplaceableGroup(2069964032);
                        AppItem appItem = (AppItem) intPair.getFirst();
                        Bounds2 bounds2 = (Bounds2) intPair.getSecond();
                        // Home and dock membership are tested by the item's key, and decide the
                        // label, icon and action of the home and dock entries.
                        boolean contains = ((AppDrawerUiState) stateHolder.getValue()).homeKeys.contains(appItem.getKey());
                        boolean contains2 = ((AppDrawerUiState) stateHolder.getValue()).dockKeys.contains(appItem.getKey());
                        // Example: with dockColumns 5 and 5 dock keys, dockFull is true and an
                        // item not already in the dock gets no add entry; with 4 keys it gets one.
                        boolean dockFull = ((AppDrawerUiState) stateHolder.getValue()).dockKeys.size()
                                >= ((AppDrawerUiState) stateHolder.getValue()).dockColumns;
                        // Whether the item sits below the middle of the container
                        boolean z5;
                        // The low 32 bits of origin hold y as float bits. Example: containerHeight
                        // 1001 gives the integer threshold 500, so y 620.0 sets z5 and y 500.0
                        // does not.
                        if (Float.intBitsToFloat((int) (bounds2.getOrigin() & 0xffffffffL)) > this.containerHeight / 2) {
                            z5 = true;
                        } else {
                            z5 = false;
                        }
                        // Rounded x in the high half, rounded y in the low half
                        long packedOffset = MathKt.roundToInt(z5 ? bounds2.top : bounds2.bottom) & 0xffffffffL
                                | (long) MathKt.roundToInt(Float.intBitsToFloat((int) (bounds2.getOrigin() >> 32))) << 32;
                        // Each entry pairs a string resource, a drawable id and a remembered
                        // ClickAction; the info action is rebuilt when context or the item
                        // changes.
                        String stringResource = StringResources_androidKt.stringResource(R.string.app_info, composer2, 0);
                        Integer valueOf = R.drawable.ic_info;
                        boolean h4 = composer2.changedInstance(context) | composer2.changedInstance(appItem);
                        Object rememberedValue7 = composer2.rememberedValue();
                        if (h4 || rememberedValue7 == empty) {
                            rememberedValue7 = new ContextRunner(context, appItem, 1);
                            composer2.updateRememberedValue(rememberedValue7);
                        }
                        MenuEntry infoEntry = new MenuEntry(stringResource, valueOf, (ClickAction) rememberedValue7);
                        String stringResource2 = StringResources_androidKt.stringResource(R.string.rename, composer2, 0);
                        Integer valueOf2 = R.drawable.ic_edit;
                        boolean h5 = composer2.changedInstance(appItem);
                        Object rememberedValue8 = composer2.rememberedValue();
                        if (h5 || rememberedValue8 == empty) {
                            // The rename action receives renameTarget, the holder whose non-null
                            // value shows the banner further down.
                            rememberedValue8 = new RenameAction(6, appItem, renameTarget);
                            composer2.updateRememberedValue(rememberedValue8);
                        }
                        MenuEntry renameEntry = new MenuEntry(stringResource2, valueOf2, (ClickAction) rememberedValue8);
                        // The home entry switches between add and remove by contains. Its toggle
                        // captures contains, so changed(contains) rebuilds it when membership
                        // flips.
                        String stringResource3 = StringResources_androidKt.stringResource(
                                contains ? R.string.remove_from_home : R.string.add_to_home, composer2, 0);
                        Integer valueOf3 = contains ? R.drawable.ic_close : R.drawable.ic_add;
                        boolean h6 = composer2.changed(contains) | composer2.changedInstance(appState)
                                | composer2.changedInstance(appItem);
                        Object rememberedValue9 = composer2.rememberedValue();
                        if (h6 || rememberedValue9 == empty) {
                            rememberedValue9 = new ToggleAction(contains, appState, appItem, 1);
                            composer2.updateRememberedValue(rememberedValue9);
                        }
                        MenuEntry homeEntry = new MenuEntry(stringResource3, valueOf3, (ClickAction) rememberedValue9);
                        MenuEntry menuEntry;
                        // The dock entry is remove when the item is docked, add when it is not
                        // docked and the dock has room, and null otherwise; the empty group in the
                        // last case keeps the slot layout in step with the other two.
                        if (contains2) {
                            composer2.startReplaceableGroup(2071610380);
                            String stringResource4 = StringResources_androidKt.stringResource(R.string.remove_from_dock, composer2, 0);
                            Integer valueOf4 = R.drawable.ic_close;
                            boolean h7 = composer2.changedInstance(appState) | composer2.changedInstance(appItem);
                            Object rememberedValue10 = composer2.rememberedValue();
                            if (h7 || rememberedValue10 == empty) {
                                // DockToggleAction is built with kind 2 here, 3 for the add entry,
                                // 0 for hide and 1 for the banner, so one class serves several
                                // actions by kind.
                                rememberedValue10 = new DockToggleAction(appState, appItem, 2);
                                composer2.updateRememberedValue(rememberedValue10);
                            }
                            menuEntry = new MenuEntry(stringResource4, valueOf4, (ClickAction) rememberedValue10);
                            composer2.endReplaceableGroup(false);
                        } else if (!dockFull) {
                            composer2.startReplaceableGroup(2071822296);
                            String stringResource5 = StringResources_androidKt.stringResource(R.string.add_to_dock, composer2, 0);
                            Integer valueOf5 = R.drawable.ic_add;
                            boolean h8 = composer2.changedInstance(appState) | composer2.changedInstance(appItem);
                            Object rememberedValue10 = composer2.rememberedValue();
                            if (h8 || rememberedValue10 == empty) {
                                rememberedValue10 = new DockToggleAction(appState, appItem, 3);
                                composer2.updateRememberedValue(rememberedValue10);
                            }
                            menuEntry = new MenuEntry(stringResource5, valueOf5, (ClickAction) rememberedValue10);
                            composer2.endReplaceableGroup(false);
                        } else {
                            composer2.startReplaceableGroup(2072003553);
                            composer2.endReplaceableGroup(false);
                            menuEntry = null;
                        }
                        String stringResource6 = StringResources_androidKt.stringResource(R.string.hide_app, composer2, 0);
                        Integer valueOf6 = R.drawable.ic_visibility_off;
                        boolean h10 = composer2.changedInstance(appState) | composer2.changedInstance(appItem);
                        Object rememberedValue11 = composer2.rememberedValue();
                        if (h10 || rememberedValue11 == empty) {
                            rememberedValue11 = new DockToggleAction(appState, appItem, 0);
                            composer2.updateRememberedValue(rememberedValue11);
                        }
                        MenuEntry hideEntry = new MenuEntry(stringResource6, valueOf6, (ClickAction) rememberedValue11);
                        String stringResource7 = StringResources_androidKt.stringResource(R.string.uninstall, composer2, 0);
                        Integer valueOf7 = R.drawable.ic_delete;
                        boolean h12 = composer2.changedInstance(context) | composer2.changedInstance(appItem);
                        Object rememberedValue12 = composer2.rememberedValue();
                        if (h12 || rememberedValue12 == empty) {
                            // Uninstall is the app menu's delete (ACTION_DELETE for the package; ContextRunner
                            // kind 0 would start the app); the target's screen is not read there.
                            rememberedValue12 = new AppInfoAction(context, new AppMenuTarget(appItem, packedOffset, z5, LauncherScreen.Home), 1);
                            composer2.updateRememberedValue(rememberedValue12);
                        }
                        MenuEntry uninstallEntry = new MenuEntry(stringResource7, valueOf7, (ClickAction) rememberedValue12);
                        // The list keeps this order, and filterNotNull drops the dock entry when
                        // it is null, leaving five entries instead of six.
                        MenuEntry[] entries = new MenuEntry[] {
                                infoEntry, renameEntry, homeEntry, menuEntry, hideEntry, uninstallEntry
                        };
                        List listOf = ArraysKt.filterNotNull(entries);
                        Object rememberedValue13 = composer2.rememberedValue();
                        if (rememberedValue13 == empty) {
                            // The dismiss action captures only menuTarget, so it is created once
                            // and never rebuilt.
                            rememberedValue13 = new StateAction(menuTarget, 1);
                            composer2.updateRememberedValue(rememberedValue13);
                        }
                        ClickAction onDismiss = (ClickAction) rememberedValue13;
                        boolean h13 = composer2.changedInstance(appState);
                        Object rememberedValue14 = composer2.rememberedValue();
                        if (h13 || rememberedValue14 == empty) {
                            rememberedValue14 = new DockAction(appState, 0);
                            composer2.updateRememberedValue(rememberedValue14);
                        }
                        // showMenu gets the same packedOffset and z5 that the uninstall target
                        // carries, so both use one anchor.
                        AppMenuItem.showMenu(appItem, packedOffset, z5, listOf, onDismiss, (Callback) rememberedValue14,
                                composer2, 24576);
                        composer2.endReplaceableGroup(false);
                    } else {
                        composer2.startReplaceableGroup(2072436685);
                        composer2.endReplaceableGroup(false);
                    }
                    // Read after the menu block, so the banner is emitted after any open menu on
                    // the same pass.
                    AppItem appItem2 = (AppItem) renameTarget.getValue();
                    if (appItem2 == null) {
                        composer2.startReplaceableGroup(2072464894);
                        composer2.endReplaceableGroup(false);
                    } else {
                        composer2.startReplaceableGroup(2072464895);
                        // The banner starts from the item's current label; the rename callback and
                        // the DockToggleAction kind 1 action both capture appState and this item
                        // and are rebuilt when either changes.
                        String str2 = appItem2.label;
                        boolean h14 = composer2.changedInstance(appState) | composer2.changedInstance(appItem2);
                        Object rememberedValue15 = composer2.rememberedValue();
                        if (h14 || rememberedValue15 == empty) {
                            rememberedValue15 = new DismissAction(2, appState, appItem2);
                            composer2.updateRememberedValue(rememberedValue15);
                        }
                        Callback onRename = (Callback) rememberedValue15;
                        boolean h16 = composer2.changedInstance(appState) | composer2.changedInstance(appItem2);
                        Object rememberedValue16 = composer2.rememberedValue();
                        if (h16 || rememberedValue16 == empty) {
                            rememberedValue16 = new DockToggleAction(appState, appItem2, 1);
                            composer2.updateRememberedValue(rememberedValue16);
                        }
                        Object rememberedValue17 = composer2.rememberedValue();
                        if (rememberedValue17 == empty) {
                            // The third banner action captures only renameTarget and is created
                            // once.
                            rememberedValue17 = new StateAction(renameTarget, 2);
                            composer2.updateRememberedValue(rememberedValue17);
                        }
                        AppBanner.show(str2, onRename, (ClickAction) rememberedValue16, (ClickAction) rememberedValue17,
                                composer2, 3072);
                        composer2.endReplaceableGroup(false);
                    }
                    Long l = (Long) selectedItemId.getValue();
                    List list6 = ((AppDrawerUiState) stateHolder.getValue()).folders;
                    // LaunchedEffect restarts its block when the selected id or the folders list
                    // changes; the loader itself is rebuilt only when stateHolder changes.
                    boolean f5 = composer2.changed(stateHolder);
                    Object rememberedValue18 = composer2.rememberedValue();
                    if (f5 || rememberedValue18 == empty) {
                        rememberedValue18 = new ShortcutLoader(selectedItemId, stateHolder, null, 2);
                        composer2.updateRememberedValue(rememberedValue18);
                    }
                    EffectsKt.LaunchedEffect(l, list6, (SuspendFunction2) rememberedValue18, composer2, 0);
                    Number number = (Long) selectedItemId.getValue();
                    DockItem dockItem;
                    if (number != null) {
                        long longValue = number.longValue();
                        // Finds the first folder whose id equals the selected id by linear search;
                        // an id with no match leaves dockItem null, so no folder view is shown.
                        Iterator it = ((AppDrawerUiState) stateHolder.getValue()).folders.iterator();
                        Object match = null;
                        while (it.hasNext()) {
                            Object next = it.next();
                            if (((DockItem) next).id == longValue) {
                                match = next;
                                break;
                            }
                        }
                        dockItem = (DockItem) match;
                    } else {
                        dockItem = null;
                    }
                    if (dockItem != null) {
                        composer2.startReplaceableGroup(2073134836);
                        // The folder view reads apps, showLabels and the text scale again from the
                        // current state.
                        List list7 = ((AppDrawerUiState) stateHolder.getValue()).apps;
                        boolean z6 = ((AppDrawerUiState) stateHolder.getValue()).showLabels;
                        float f6 = ((AppDrawerUiState) stateHolder.getValue()).appLabelTextScale;
                        boolean h18 = composer2.changedInstance(appState) | composer2.changedInstance(dockItem);
                        Object rememberedValue19 = composer2.rememberedValue();
                        if (h18 || rememberedValue19 == empty) {
                            rememberedValue19 = new ItemAction(appState, dockItem, 0);
                            composer2.updateRememberedValue(rememberedValue19);
                        }
                        Callback onDockRemove = (Callback) rememberedValue19;
                        boolean f7 = composer2.changedInstance(appState) | composer2.changed(onOpenAction);
                        Object rememberedValue20 = composer2.rememberedValue();
                        if (f7 || rememberedValue20 == empty) {
                            // Unlike the actions around it, this one depends on onOpenAction
                            // instead of dockItem, and also gets selectedItemId.
                            rememberedValue20 = new SortAction(appState, onOpenAction, selectedItemId, 0);
                            composer2.updateRememberedValue(rememberedValue20);
                        }
                        Callback onDockMove = (Callback) rememberedValue20;
                        boolean h19 = composer2.changedInstance(appState) | composer2.changedInstance(dockItem);
                        Object rememberedValue21 = composer2.rememberedValue();
                        if (h19 || rememberedValue21 == empty) {
                            rememberedValue21 = new ItemAction(appState, dockItem, 1);
                            composer2.updateRememberedValue(rememberedValue21);
                        }
                        Callback onDockSwap = (Callback) rememberedValue21;
                        boolean h20 = composer2.changedInstance(appState) | composer2.changedInstance(dockItem);
                        Object rememberedValue22 = composer2.rememberedValue();
                        if (h20 || rememberedValue22 == empty) {
                            rememberedValue22 = new ItemAction(appState, dockItem, 2);
                            composer2.updateRememberedValue(rememberedValue22);
                        }
                        Callback onDockFlag = (Callback) rememberedValue22;
                        boolean h21 = composer2.changedInstance(appState) | composer2.changedInstance(dockItem);
                        Object rememberedValue23 = composer2.rememberedValue();
                        if (h21 || rememberedValue23 == empty) {
                            // Captures selectedItemId along with appState and the folder.
                            rememberedValue23 = new ActionRunner(appState, dockItem, selectedItemId, 4);
                            composer2.updateRememberedValue(rememberedValue23);
                        }
                        ClickAction onDockAction = (ClickAction) rememberedValue23;
                        Object rememberedValue24 = composer2.rememberedValue();
                        if (rememberedValue24 == empty) {
                            // Created once with only selectedItemId and passed as the folder
                            // view's last action.
                            rememberedValue24 = new StateAction(selectedItemId, 3);
                            composer2.updateRememberedValue(rememberedValue24);
                        }
                        // The folder view uses the same iconMap as the grid.
                        AppGridContent.showDockItem(dockItem, list7, iconMap, z6, f6, onDockRemove, onDockMove,
                                onDockSwap, onDockFlag, onDockAction, (ClickAction) rememberedValue24, composer2, 8);
                        composer2.endReplaceableGroup(false);
                    } else {
                        composer2.startReplaceableGroup(2073989165);
                        composer2.endReplaceableGroup(false);
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
