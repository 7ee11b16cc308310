/*
 * Builds the launcher home screen as one composable body that a composer calls with itself and a
 * changed-flags integer. The constructor only stores the screen's inputs: settings, view models,
 * widget host objects and several shared mutable state holders. invoke then emits the UI in a
 * fixed order. First comes a root box with the swipe and tap gesture handler. Inside it sit a
 * column (status bar, optional search bar, page grid, optional dock) and overlays (handle, bottom
 * bar, edit toolbar). After the box come the app menu, home options menu, widget picker, rename
 * dialog and widget menu, each shown only while its state holder is non-null or true. Every
 * callback is memoized in the composer's remembered slots and rebuilt only when the inputs it
 * captures change, so calls must keep the same order on every pass.
 */
package unnamed;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.content.Context;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.evreto.launcher.R;

/**
 * A two-argument function object whose invoke is the composable body. All inputs arrive through
 * the constructor and stay fixed for this instance. State holders such as appMenuTarget,
 * renameTarget or selectedWidgetId are shared with the callbacks built in invoke: a callback
 * writes a holder, and the next pass reads it to decide which dialog to emit.
 */
public final class HomeContent implements Lambda2 {
    /**
     * Caller's modifier for the root box; invoke appends a fill-max-size element before the
     * gesture modifier is added.
     */
    public final UiModifier modifier;
    /**
     * Settings snapshot read throughout invoke: gesture switches, search bar placement and scale,
     * grid size, label options, dock switches, lock state, text colour and theme mode.
     */
    public final HomeSettings homeState;
    /**
     * Passed to the gesture handler, grid and dock. It is also read for drag state, visibility,
     * current screen, handle flag and current page.
     */
    public final LauncherViewModel launcherViewModel;
    public final Lambda1 onSwipeLeft;
    public final Lambda1 onSwipeRight;
    public final Context context;
    public final HomeViewModel viewModel;
    /**
     * Passed unchanged to HomeGrid, Dock and WidgetMenu; this class never reads or writes its
     * entries.
     */
    public final Map widgetPositions;
    public final boolean isTablet;
    public final float density;
    /**
     * When true, invoke turns off the swipe-down and swipe-up flags and the drag-based tap flag,
     * hides the bottom bar and shows the edit toolbar.
     */
    public final StateValue isEditing;
    /**
     * Combined with isEditing to set the third gesture flag: that flag is true only while this
     * value is true and editing is off.
     */
    public final StateValue isDragging;
    public final LauncherSettings gridSettings;
    public final PagerController pagerState;
    public final ScrollController scrollState;
    /**
     * One of the keys of every widget callback that captures it, so a different holder object
     * rebuilds those callbacks.
     */
    public final MutableStateValue pageOffset;
    public final AppWidgetHost appWidgetHost;
    public final AppWidgetManager appWidgetManager;
    public final Lambda2 onWidgetClick;
    public final WidgetHelper widgetHost;
    public final ResultLauncher actions;
    public final String packageName;
    public final ResultLauncher dockActions;
    public final AnimatedValue dockState;
    public final AnimatedValue homeActions;
    public final LayoutSpec layoutSpec;
    /**
     * Key of the dock's PageIndexCallback; a new index rebuilds that callback with the new value.
     */
    public final int pageIndex;
    /**
     * Read only when the search bar is shown and sits at the top, where focus alone is enough to
     * mark the bar as lifted.
     */
    public final StateValue searchFocused;
    /**
     * Read through HomeDialogs.uiState for page count, home-page flag and index, grid items and
     * dock items. The widget lookup near the end also scans its items.
     */
    public final MutableStateValue homeUiState;
    /**
     * Set by the widgets entry of the options menu; while true, invoke emits the themed widget
     * picker.
     */
    public final MutableStateValue showWidgetPicker;
    /**
     * Handed to the widget pick, resize and picker callbacks; invoke itself never reads it.
     */
    public final MutableStateValue pendingWidget;
    /**
     * Non-null value holds the app the menu is for, its anchor position and side; the item
     * long-click callback writes it and the menu's dismiss action is built around it.
     */
    public final MutableStateValue appMenuTarget;
    /**
     * Boxed Long id of the widget whose menu is open, or null; its value drives both the widget
     * lookup and the launched effect key.
     */
    public final MutableStateValue selectedWidgetId;
    /**
     * Pair of a packed offset and a boolean, or null; non-null opens the home options menu at that
     * offset.
     */
    public final MutableStateValue homeOptionsMenu;
    /**
     * When true, the bottom bar is not emitted, just as in edit mode.
     */
    public final StateValue drawerOpen;
    public final ResultLauncher drawerLauncher;
    /**
     * AppItem being renamed, or null; the menu's rename action sets it and the dialog's dismiss
     * action is built around it.
     */
    public final MutableStateValue renameTarget;
    /**
     * Used twice: as the edit toolbar's second action and as the options menu's settings entry,
     * each wrapped in an OptionAction.
     */
    public final Lambda0 onOpenSettings;

    /**
     * Stores every argument as given, without checks; isEditing, isDragging, searchFocused and
     * drawerOpen are kept under the read-only StateValue type.
     */
    public HomeContent(UiModifier modifier, HomeSettings homeState, LauncherViewModel launcherViewModel,
            Lambda1 onSwipeLeft, Lambda1 onSwipeRight, Context context, HomeViewModel viewModel, Map widgetPositions,
            boolean isTablet, float density, MutableStateValue isEditing, MutableStateValue isDragging,
            LauncherSettings gridSettings, PagerController pagerState, ScrollController scrollState,
            MutableStateValue pageOffset, AppWidgetHost appWidgetHost, AppWidgetManager appWidgetManager,
            Lambda2 onWidgetClick, WidgetHelper widgetHost, ResultLauncher actions, String packageName,
            ResultLauncher dockActions, AnimatedValue dockState, AnimatedValue homeActions, LayoutSpec layoutSpec,
            int pageIndex, MutableStateValue searchFocused, MutableStateValue homeUiState,
            MutableStateValue showWidgetPicker, MutableStateValue pendingWidget, MutableStateValue appMenuTarget,
            MutableStateValue selectedWidgetId, MutableStateValue homeOptionsMenu, MutableStateValue drawerOpen,
            ResultLauncher drawerLauncher, MutableStateValue renameTarget, Lambda0 onOpenSettings) {
        this.modifier = modifier;
        this.homeState = homeState;
        this.launcherViewModel = launcherViewModel;
        this.onSwipeLeft = onSwipeLeft;
        this.onSwipeRight = onSwipeRight;
        this.context = context;
        this.viewModel = viewModel;
        this.widgetPositions = widgetPositions;
        this.isTablet = isTablet;
        this.density = density;
        this.isEditing = isEditing;
        this.isDragging = isDragging;
        this.gridSettings = gridSettings;
        this.pagerState = pagerState;
        this.scrollState = scrollState;
        this.pageOffset = pageOffset;
        this.appWidgetHost = appWidgetHost;
        this.appWidgetManager = appWidgetManager;
        this.onWidgetClick = onWidgetClick;
        this.widgetHost = widgetHost;
        this.actions = actions;
        this.packageName = packageName;
        this.dockActions = dockActions;
        this.dockState = dockState;
        this.homeActions = homeActions;
        this.layoutSpec = layoutSpec;
        this.pageIndex = pageIndex;
        this.searchFocused = searchFocused;
        this.homeUiState = homeUiState;
        this.showWidgetPicker = showWidgetPicker;
        this.pendingWidget = pendingWidget;
        this.appMenuTarget = appMenuTarget;
        this.selectedWidgetId = selectedWidgetId;
        this.homeOptionsMenu = homeOptionsMenu;
        this.drawerOpen = drawerOpen;
        this.drawerLauncher = drawerLauncher;
        this.renameTarget = renameTarget;
        this.onOpenSettings = onOpenSettings;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Used for the grid padding when the search bar is hidden, for the handle and for the
        // bottom bar.
        InsetsSpec systemBars = InsetsModifiers.systemBars;
        HomeSettings settings = homeState;
        int textColor = settings.textColor;
        boolean searchBarAtTop = settings.searchBarAtTop;
        boolean showSearchBar = settings.showSearchBar;
        UiComposer composer = (UiComposer) o;
        int changedFlags = (Integer) o1;
        // The body runs unless the low two flag bits equal 2 and the composer agrees to skip. A
        // skipped pass calls skipToGroupEnd at the end, which keeps what the last run emitted.
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            ModifierElement fillMaxSize = SizeModifiers.fillMaxSizeElement;
            UiModifier rootModifier = this.modifier.then(fillMaxSize);
            boolean swipeDownGesture = settings.swipeDownGesture;
            StateValue isEditing = this.isEditing;
            boolean swipeDownEnabled;
            // Edit mode turns off swipe-down even when the setting is on. For example, setting
            // true with editing true gives false, and setting true with editing false gives true.
            if (swipeDownGesture && !(Boolean) isEditing.getValue()) {
                swipeDownEnabled = true;
            } else {
                swipeDownEnabled = false;
            }
            boolean swipeUpEnabled;
            if (settings.swipeUpGesture && !(Boolean) isEditing.getValue()) {
                swipeUpEnabled = true;
            } else {
                swipeUpEnabled = false;
            }
            Context context = this.context;
            boolean contextChanged = composer.changedInstance(context);
            Object lockAction = composer.rememberedValue();
            Object empty = ComposerDefaults.EMPTY;
            // Standard memo step: EMPTY means this slot has never been filled, so the first pass
            // always builds the callback. Later passes reuse it unless the captured context
            // changed, which keeps the lambda's identity stable for keyed children.
            if (contextChanged || lockAction == empty) {
                lockAction = new ContextCallback(context, 1);
                composer.updateRememberedValue(lockAction);
            }
            Lambda0 onDoubleTap = (Lambda0) lockAction;
            boolean doubleTapEnabled;
            // The flag depends on isDragging, not on a settings switch. For example, dragging true
            // and editing false gives true, while dragging true and editing true gives false.
            if ((Boolean) this.isDragging.getValue() && !(Boolean) isEditing.getValue()) {
                doubleTapEnabled = true;
            } else {
                doubleTapEnabled = false;
            }
            LauncherViewModel launcherViewModel = this.launcherViewModel;
            boolean launcherChanged = composer.changedInstance(launcherViewModel);
            Object launcherAction = composer.rememberedValue();
            if (launcherChanged || launcherAction == empty) {
                launcherAction = new LauncherStateCallback(launcherViewModel, 1);
                composer.updateRememberedValue(launcherAction);
            }
            ClickAction onLauncherAction = (ClickAction) launcherAction;
            HomeViewModel viewModel = this.viewModel;
            boolean viewModelChanged = composer.changedInstance(viewModel);
            Object leftSwipeReference = composer.rememberedValue();
            if (viewModelChanged || leftSwipeReference == empty) {
                // Bound reference to the view model's onLeftSwipe method, rebuilt only when the
                // view model instance changes.
                leftSwipeReference = new MethodReference(0, 8, HomeViewModel.class, viewModel, "onLeftSwipe",
                        "onLeftSwipe()Lkotlinx/coroutines/Job;");
                composer.updateRememberedValue(leftSwipeReference);
            }
            Lambda0 onLeftSwipe = (Lambda0) leftSwipeReference;
            // The swipe, tap and left-swipe lambdas are each wrapped in a state object. The
            // gesture handler receives these holders rather than the raw lambdas.
            MutableStateValue swipeLeftState = StateHelpers.rememberUpdated(onSwipeLeft, composer);
            MutableStateValue swipeRightState = StateHelpers.rememberUpdated(this.onSwipeRight, composer);
            MutableStateValue doubleTapState = StateHelpers.rememberUpdated(onDoubleTap, composer);
            MutableStateValue leftSwipeState = StateHelpers.rememberUpdated(onLeftSwipe, composer);
            // Keys for the pointer input; a change to any of the three flags or the launcher view
            // model gives it new keys.
            Object[] gestureKeys = {swipeDownEnabled, swipeUpEnabled, doubleTapEnabled, launcherViewModel};
            // Uses the non-short-circuit | so every changed call runs on every pass. Each call
            // reads and updates its own slot, and skipping one with || would shift the slots of
            // all later calls.
            boolean gestureChanged = composer.changedInstance(launcherViewModel) | composer.changed(swipeLeftState)
                    | composer.changed(swipeRightState) | composer.changed(leftSwipeState)
                    | composer.changedBoolean(swipeDownEnabled) | composer.changedBoolean(swipeUpEnabled)
                    | composer.changed(doubleTapState) | composer.changedBoolean(doubleTapEnabled)
                    | composer.changed(onLauncherAction);
            Object gestureHandler = composer.rememberedValue();
            if (gestureChanged || gestureHandler == empty) {
                // The handler receives the view model's drag state, the three flags, the launcher
                // action and the four state holders, so it is rebuilt whenever any of them
                // changes.
                gestureHandler = new DragGestureHandler(launcherViewModel.dragState, swipeDownEnabled, swipeUpEnabled,
                        doubleTapEnabled, onLauncherAction, swipeLeftState, swipeRightState, leftSwipeState,
                        doubleTapState);
                composer.updateRememberedValue(gestureHandler);
            }
            UiModifier gestureModifier = PointerInputModifiers.pointerInputArray(rootModifier, gestureKeys,
                    (PointerInputEventHandler) gestureHandler);

            // Box that hosts the home screen and its overlays
            LayoutPolicy boxPolicy = BoxLayouts.boxPolicy(Alignments.topStart, false);
            // Compound key hash of this position, stored on the node together with the current
            // composition locals.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            UiModifier boxModifier = UiHelpers.materialize(composer, gestureModifier);
            UiNode.companion.getClass();
            NodeFactory constructor = UiNodeCompanion.constructor;
            // Reusable node start: a new node is created only while the composer is inserting;
            // otherwise the existing node at this position is reused.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeCompanion.setMeasurePolicy;
            // Node setters run in this order: measure policy, locals, key hash, then deferred
            // apply. The modifier is set last, so the node carries the gesture modifier.
            NodeUpdates.set(setMeasurePolicy, composer, boxPolicy);
            NodeSetter setLocalMap = UiNodeCompanion.setLocalMap;
            NodeUpdates.set(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = UiNodeCompanion.setKeyHash;
            NodeUpdates.set(setKeyHash, composer, keyHashValue);
            NodeUpdater applyDeferred = UiNodeCompanion.applyDeferred;
            NodeUpdates.apply(composer, applyDeferred);
            NodeSetter setModifier = UiNodeCompanion.setModifier;
            NodeUpdates.set(setModifier, composer, boxModifier);

            // Column with the search bar, the page grid and the dock
            ColumnPolicy columnPolicy = Columns.column(Arrangements.top, Alignments.start, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap columnLocalMap = composer.currentLocalMap();
            UiModifier columnModifier = UiHelpers.materialize(composer, fillMaxSize);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
            NodeUpdates.set(setLocalMap, composer, columnLocalMap);
            ComposeSupport.setKeyHash(columnKeyHash, composer, setKeyHash, composer, applyDeferred);
            NodeUpdates.set(setModifier, composer, columnModifier);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // Always the column's first child, above the optional search bar.
            StatusBarUi.StatusBar(this.gridSettings, composer, 0);
            // Both branches open a replace group with its own key. Slots remembered inside the
            // search bar branch therefore stay separate from those after it when showSearchBar
            // flips.
            if (showSearchBar) {
                composer.startReplaceGroup(968681387);
                DensityConverter densityConverter = DensityConverter.of(composer.consume(CompositionLocals.density));
                composer.startReplaceGroup(446898977);
                WeakHashMap insetsCache = InsetsHolder.cache;
                // Top status-bar inset converted from pixels to dp with the current density.
                float statusBarInset = densityConverter
                        .toDp(WindowInsetsHolder.current(composer).statusBars.getInsets().top);
                composer.endGroup(false);
                DpValue topPadding = new DpValue(statusBarInset);
                DpValue minTopPadding = new DpValue(24.0F);
                // The top padding never drops below 24 dp. For example, a 20 dp inset gives 24 dp
                // and a 32 dp inset stays 32 dp.
                if (topPadding.compareTo(minTopPadding) < 0) {
                    topPadding = minTopPadding;
                }
                composer.startReplaceGroup(446913758);
                // Bottom keyboard inset in dp; it is greater than zero while the keyboard takes
                // space.
                float imeInset = densityConverter.toDp(WindowInsetsHolder.current(composer).ime.getInsets().bottom);
                composer.endGroup(false);
                boolean lifted;
                // Lifted only for a top-placed bar that has keyboard inset or focus. For example,
                // bar at top with inset 0 and focus true gives true, while a bottom bar always
                // gives false.
                if (searchBarAtTop && (DpValue.compare(imeInset, 0.0F) > 0 || (Boolean) searchFocused.getValue())) {
                    lifted = true;
                } else {
                    lifted = false;
                }
                boolean atTop = settings.searchBarAtTop;
                float searchBarScale = settings.searchBarScale;
                // A top bar is handed a keyboard inset of zero, so only a bottom bar receives the
                // measured value.
                if (atTop) {
                    imeInset = 0.0F;
                }
                UiModifier searchModifier = SizeModifiers.fillMaxWidth(emptyModifier);
                boolean liftedChanged = composer.changedBoolean(lifted);
                Object searchTransform = composer.rememberedValue();
                if (liftedChanged || searchTransform == empty) {
                    // Transform captured with the lifted flag and applied through graphicsLayer;
                    // it is rebuilt only when that flag flips.
                    searchTransform = new SearchBarTransform(0, lifted);
                    composer.updateRememberedValue(searchTransform);
                }
                // A top bar also gets a minimum height equal to the clamped top padding; a bottom
                // bar gets no extra constraint.
                SearchBarUi.SearchBar(UiKit.graphicsLayer(searchModifier, (Lambda1) searchTransform)
                        .then(searchBarAtTop ? SizeModifiers.heightIn(emptyModifier, topPadding.value, 0.0F, 2)
                                : emptyModifier),
                        atTop, imeInset, searchBarScale, null, composer, 0);
                composer.endReplaceGroup();
            } else {
                // Empty group for the hidden case, so group structure stays the same shape across
                // passes.
                composer.startReplaceGroup(972089093);
                composer.endReplaceGroup();
            }
            // Resource text captured by the double-tap lock callback; a different string rebuilds
            // that callback.
            String serviceMessage = ResourceStrings.stringResource(R.string.double_tap_lock_needs_service, composer);
            MutableStateValue homeUiState = this.homeUiState;
            int pageCount = HomeDialogs.uiState(homeUiState).pageCount;
            int columns = settings.columns;
            int rows = settings.rows;
            List items = HomeDialogs.uiState(homeUiState).items;
            boolean showLabels = settings.showLabels;
            long labelColor = UiKit.colorFromInt(textColor);
            boolean labelShadows = settings.labelShadows;
            boolean locked = settings.isLocked();
            Integer homePage;
            // homePage stays null unless the state reports that a home page exists.
            if (HomeDialogs.uiState(homeUiState).hasHomePage) {
                homePage = HomeDialogs.uiState(homeUiState).homePage;
            } else {
                homePage = null;
            }
            MutableStateValue pageOffset = this.pageOffset;
            // Eight inputs, the widget host objects, context, click lambda, view model and
            // launcher actions, are folded into one flag that rebuilds the pick callback when any
            // of them changes.
            boolean widgetKeysChanged = composer.changed(pageOffset);
            AppWidgetHost appWidgetHost = this.appWidgetHost;
            widgetKeysChanged = widgetKeysChanged | composer.changedInstance(appWidgetHost)
                    | composer.changedInstance(context);
            AppWidgetManager appWidgetManager = this.appWidgetManager;
            widgetKeysChanged = widgetKeysChanged | composer.changedInstance(appWidgetManager);
            Lambda2 onWidgetClick = this.onWidgetClick;
            widgetKeysChanged = widgetKeysChanged | composer.changed(onWidgetClick);
            WidgetHelper widgetHost = this.widgetHost;
            widgetKeysChanged = widgetKeysChanged | composer.changedInstance(widgetHost)
                    | composer.changedInstance(viewModel);
            ResultLauncher actions = this.actions;
            widgetKeysChanged = widgetKeysChanged | composer.changedInstance(actions);
            Object widgetPickCallback = composer.rememberedValue();
            MutableStateValue showWidgetPicker = this.showWidgetPicker;
            MutableStateValue pendingWidget = this.pendingWidget;
            if (widgetKeysChanged || widgetPickCallback == empty) {
                // The pick callback also captures the picker and pending-widget holders, which are
                // not part of its keys.
                widgetPickCallback = new WidgetPickCallback(widgetHost, showWidgetPicker, appWidgetHost, pageOffset,
                        pendingWidget, context, appWidgetManager, onWidgetClick, viewModel, actions);
                composer.updateRememberedValue(widgetPickCallback);
            }
            Lambda2 onWidgetPicked = (Lambda2) (FunctionRef) widgetPickCallback;
            boolean itemClickChanged = composer.changedInstance(viewModel);
            Object itemClickCallback = composer.rememberedValue();
            if (itemClickChanged || itemClickCallback == empty) {
                itemClickCallback = new HomeCallback(3, viewModel);
                composer.updateRememberedValue(itemClickCallback);
            }
            Lambda1 onItemClick = (Lambda1) (FunctionRef) itemClickCallback;
            Object itemLongClickCallback = composer.rememberedValue();
            MutableStateValue appMenuTarget = this.appMenuTarget;
            // No key check here: the callback is built on the first pass and kept, bound to the
            // appMenuTarget holder it first received.
            if (itemLongClickCallback == empty) {
                itemLongClickCallback = new StateCallback(4, appMenuTarget);
                composer.updateRememberedValue(itemLongClickCallback);
            }
            Lambda3 onItemLongClick = (Lambda3) itemLongClickCallback;
            boolean itemMoveChanged = composer.changedInstance(viewModel);
            Object itemMoveCallback = composer.rememberedValue();
            if (itemMoveChanged || itemMoveCallback == empty) {
                itemMoveCallback = new HomeMoveCallback(0, viewModel);
                composer.updateRememberedValue(itemMoveCallback);
            }
            Lambda5 onItemMove = (Lambda5) (FunctionRef) itemMoveCallback;
            boolean itemDropChanged = composer.changedInstance(viewModel);
            Object itemDropCallback = composer.rememberedValue();
            if (itemDropChanged || itemDropCallback == empty) {
                itemDropCallback = new HomeMoveCallback(1, viewModel);
                composer.updateRememberedValue(itemDropCallback);
            }
            Lambda5 onItemDrop = (Lambda5) (FunctionRef) itemDropCallback;
            boolean dropActionChanged = composer.changedInstance(viewModel);
            Object dropActionCallback = composer.rememberedValue();
            if (dropActionChanged || dropActionCallback == empty) {
                dropActionCallback = new HomeDropCallback(viewModel, 1);
                composer.updateRememberedValue(dropActionCallback);
            }
            Lambda2 onDropAction = (Lambda2) dropActionCallback;
            boolean pageSelectedChanged = composer.changedInstance(viewModel);
            Object pageSelectedCallback = composer.rememberedValue();
            if (pageSelectedChanged || pageSelectedCallback == empty) {
                pageSelectedCallback = new ActionDispatcher(viewModel, 4);
                composer.updateRememberedValue(pageSelectedCallback);
            }
            Lambda1 onPageSelected = (Lambda1) pageSelectedCallback;
            Object widgetLongClickCallback = composer.rememberedValue();
            MutableStateValue selectedWidgetId = this.selectedWidgetId;
            // Like the item long-click callback, this one is built once and bound to the first
            // selectedWidgetId holder.
            if (widgetLongClickCallback == empty) {
                widgetLongClickCallback = new StateUpdater(selectedWidgetId, 6);
                composer.updateRememberedValue(widgetLongClickCallback);
            }
            Lambda1 onWidgetLongClick = (Lambda1) widgetLongClickCallback;
            boolean dragStartChanged = composer.changedInstance(viewModel);
            Object dragStartCallback = composer.rememberedValue();
            if (dragStartChanged || dragStartCallback == empty) {
                dragStartCallback = new ActionDispatcher(viewModel, 5);
                composer.updateRememberedValue(dragStartCallback);
            }
            Lambda1 onDragStart = (Lambda1) dragStartCallback;
            boolean dragEndChanged = composer.changedInstance(viewModel);
            Object dragEndCallback = composer.rememberedValue();
            if (dragEndChanged || dragEndCallback == empty) {
                dragEndCallback = new ActionDispatcher(viewModel, 6);
                composer.updateRememberedValue(dragEndCallback);
            }
            Lambda1 onDragEnd = (Lambda1) dragEndCallback;
            boolean dragCancelChanged = composer.changedInstance(viewModel);
            Object dragCancelCallback = composer.rememberedValue();
            if (dragCancelChanged || dragCancelCallback == empty) {
                dragCancelCallback = new ActionDispatcher(viewModel, 7);
                composer.updateRememberedValue(dragCancelCallback);
            }
            Lambda1 onDragCancel = (Lambda1) dragCancelCallback;
            boolean packageActionChanged = composer.changedInstance(viewModel);
            String packageName = this.packageName;
            // Keyed on both the view model and the package name, since the callback captures both.
            packageActionChanged = packageActionChanged | composer.changed(packageName);
            Object packageActionCallback = composer.rememberedValue();
            if (packageActionChanged || packageActionCallback == empty) {
                packageActionCallback = new PairCallback(12, viewModel, packageName);
                composer.updateRememberedValue(packageActionCallback);
            }
            Lambda2 onPackageAction = (Lambda2) packageActionCallback;
            boolean itemDroppedChanged = composer.changedInstance(viewModel);
            Object itemDroppedCallback = composer.rememberedValue();
            if (itemDroppedChanged || itemDroppedCallback == empty) {
                itemDroppedCallback = new HomeDropCallback(viewModel, 0);
                composer.updateRememberedValue(itemDroppedCallback);
            }
            Lambda2 onItemDropped = (Lambda2) itemDroppedCallback;
            Object emptyLongPressCallback = composer.rememberedValue();
            MutableStateValue homeOptionsMenu = this.homeOptionsMenu;
            // Built once around the homeOptionsMenu holder; the grid calls it for long presses on
            // empty space.
            if (emptyLongPressCallback == empty) {
                emptyLongPressCallback = new MenuStateCallback(homeOptionsMenu, 3);
                composer.updateRememberedValue(emptyLongPressCallback);
            }
            Lambda2 onEmptyLongPress = (Lambda2) emptyLongPressCallback;
            // Keyed on the settings object, context and message text. The callback itself receives
            // settings.stored rather than the settings object.
            boolean doubleTapLockChanged = composer.changedInstance(settings) | composer.changedInstance(context)
                    | composer.changed(serviceMessage);
            Object doubleTapLockCallback = composer.rememberedValue();
            if (doubleTapLockChanged || doubleTapLockCallback == empty) {
                doubleTapLockCallback = new ActionRunner(settings.stored, context, serviceMessage);
                composer.updateRememberedValue(doubleTapLockCallback);
            }
            Lambda0 onDoubleTapLock = (Lambda0) doubleTapLockCallback;
            boolean widgetHostActionChanged = composer.changedInstance(appWidgetHost)
                    | composer.changedInstance(viewModel);
            Object widgetHostActionCallback = composer.rememberedValue();
            if (widgetHostActionChanged || widgetHostActionCallback == empty) {
                widgetHostActionCallback = new PairCallback(13, viewModel, appWidgetHost);
                composer.updateRememberedValue(widgetHostActionCallback);
            }
            Lambda2 onWidgetHostAction = (Lambda2) widgetHostActionCallback;
            // Same key set as the pick callback; the resize callback also captures pendingWidget,
            // which is not a key.
            boolean widgetResizeChanged = composer.changedInstance(appWidgetManager) | composer.changed(pageOffset)
                    | composer.changedInstance(appWidgetHost) | composer.changedInstance(context)
                    | composer.changed(onWidgetClick) | composer.changedInstance(widgetHost)
                    | composer.changedInstance(viewModel) | composer.changedInstance(actions);
            Object widgetResizeCallback = composer.rememberedValue();
            if (widgetResizeChanged || widgetResizeCallback == empty) {
                widgetResizeCallback = new WidgetResizeCallback(appWidgetManager, appWidgetHost, pageOffset,
                        pendingWidget, context, onWidgetClick, widgetHost, viewModel, actions, 0);
                composer.updateRememberedValue(widgetResizeCallback);
            }
            Lambda1 onWidgetResize = (Lambda1) widgetResizeCallback;
            boolean widgetRemoveChanged = composer.changedInstance(viewModel);
            Object widgetRemoveCallback = composer.rememberedValue();
            if (widgetRemoveChanged || widgetRemoveCallback == empty) {
                widgetRemoveCallback = new HomeActionCallback(viewModel, 0);
                composer.updateRememberedValue(widgetRemoveCallback);
            }
            Lambda1 onWidgetRemove = (Lambda1) widgetRemoveCallback;
            boolean widgetBoundsChanged = composer.changedInstance(viewModel);
            Object widgetBoundsReference = composer.rememberedValue();
            if (widgetBoundsChanged || widgetBoundsReference == empty) {
                // Bound to the view model's suspending setWidgetBounds method, whose descriptor
                // takes a long and five ints.
                widgetBoundsReference = new SuspendMethodReference(7, viewModel, HomeViewModel.class,
                        "setWidgetBounds",
                        "setWidgetBounds(JIIIIILkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0);
                composer.updateRememberedValue(widgetBoundsReference);
            }
            Lambda7 onWidgetBounds = (Lambda7) (FunctionRef) widgetBoundsReference;
            boolean widgetConfigureChanged = composer.changedInstance(appWidgetManager);
            ResultLauncher dockActions = this.dockActions;
            // Rebuilt when either the widget manager or the dock actions launcher changes.
            widgetConfigureChanged = widgetConfigureChanged | composer.changedInstance(dockActions);
            Object widgetConfigureCallback = composer.rememberedValue();
            if (widgetConfigureChanged || widgetConfigureCallback == empty) {
                widgetConfigureCallback = new PairAction(16, appWidgetManager, dockActions);
                composer.updateRememberedValue(widgetConfigureCallback);
            }
            Lambda1 onWidgetConfigure = (Lambda1) widgetConfigureCallback;
            // Weight 1 makes the grid take the column height left over by the status bar, search
            // bar and dock.
            UiModifier gridModifier = SizeModifiers.fillMaxWidth(new WeightModifier(1.0F, true));
            UiModifier insetsModifier;
            // System-bar insets are applied to the grid only when the search bar is hidden; with
            // the bar shown, the grid gets no inset padding here.
            if (showSearchBar) {
                insetsModifier = emptyModifier;
            } else {
                insetsModifier = InsetsModifiers.insetsPadding(emptyModifier, systemBars);
            }
            UiModifier paddedGridModifier = UiUtils.padding(gridModifier.then(insetsModifier), 0.0F, 12.0F, 1);
            Map widgetPositions = this.widgetPositions;
            boolean isTablet = this.isTablet;
            float density = this.density;
            LauncherSettings gridSettings = this.gridSettings;
            PagerController pagerState = this.pagerState;
            ScrollController scrollState = this.scrollState;
            // Every callback built above goes to the grid, together with the counts, items, label
            // styling, lock state and home page; the grid decides when to call each one.
            UiKit.HomeGrid(pageCount, columns, rows, items, widgetPositions, isTablet, density, showLabels,
                    labelColor, labelShadows, locked, gridSettings, homePage, pagerState, launcherViewModel,
                    scrollState, onWidgetPicked, onItemClick, onItemLongClick, onItemMove, onItemDrop, onDropAction,
                    onPageSelected, onWidgetLongClick, onDragStart, onDragEnd, onDragCancel, onPackageAction,
                    onItemDropped, onEmptyLongPress, onDoubleTapLock, onWidgetHostAction, onWidgetResize,
                    onWidgetRemove, onWidgetBounds, onWidgetConfigure, dockState, homeActions, layoutSpec,
                    paddedGridModifier, composer, 0);
            // Dock branch with its own replace group key, so its slots are created or removed as a
            // unit when dockEnabled flips.
            if (settings.dockEnabled) {
                composer.startReplaceGroup(976951381);
                List dockItems = HomeDialogs.uiState(homeUiState).dockItems;
                boolean showDockLabels = settings.showDockLabels;
                long dockLabelColor = UiKit.colorFromInt(textColor);
                float dockScale = settings.dockScale;
                // Uses the same lock state as the grid, read again from settings.
                boolean dockLocked = settings.isLocked();
                boolean dockClickChanged = composer.changedInstance(viewModel);
                Object dockClickCallback = composer.rememberedValue();
                if (dockClickChanged || dockClickCallback == empty) {
                    dockClickCallback = new HomeCallback(2, viewModel);
                    composer.updateRememberedValue(dockClickCallback);
                }
                FunctionRef dockClickReference = (FunctionRef) dockClickCallback;
                boolean dockLongClickChanged = composer.changedInstance(viewModel);
                Object dockLongClickCallback = composer.rememberedValue();
                if (dockLongClickChanged || dockLongClickCallback == empty) {
                    dockLongClickCallback = new ReorderDockHandler(viewModel);
                    composer.updateRememberedValue(dockLongClickCallback);
                }
                Lambda1 onDockLongClick = (Lambda1) dockLongClickCallback;
                // Full width, padded by the navigation-bar insets and then 14 on both axes.
                UiModifier dockModifier = UiUtils.paddingXY(InsetsModifiers.insetsPadding(
                        SizeModifiers.fillMaxWidth(emptyModifier), InsetsModifiers.navigationBars), 14.0F, 14.0F);
                Lambda1 onDockClick = (Lambda1) dockClickReference;
                boolean dockReorderChanged = composer.changedInstance(viewModel);
                Object dockReorderCallback = composer.rememberedValue();
                if (dockReorderChanged || dockReorderCallback == empty) {
                    dockReorderCallback = new DockCallback(3, viewModel);
                    composer.updateRememberedValue(dockReorderCallback);
                }
                Lambda4 onDockReorder = (Lambda4) dockReorderCallback;
                boolean dockDropChanged = composer.changedInstance(viewModel);
                Object dockDropCallback = composer.rememberedValue();
                if (dockDropChanged || dockDropCallback == empty) {
                    dockDropCallback = new ActionDispatcher(viewModel, 1);
                    composer.updateRememberedValue(dockDropCallback);
                }
                Lambda1 onDockDrop = (Lambda1) dockDropCallback;
                int pageIndex = this.pageIndex;
                boolean pageIndexChanged = composer.changedInt(pageIndex);
                Object pageIndexCallback = composer.rememberedValue();
                if (pageIndexChanged || pageIndexCallback == empty) {
                    // Captures the current page index and the appMenuTarget holder, and is passed
                    // as the dock's last callback.
                    pageIndexCallback = new PageIndexCallback(pageIndex, appMenuTarget, 1);
                    composer.updateRememberedValue(pageIndexCallback);
                }
                DockUi.Dock(dockItems, widgetPositions, isTablet, density, showDockLabels, dockLabelColor, dockScale,
                        dockLocked, launcherViewModel, onDockClick, onDockLongClick, onDockReorder, onDockDrop,
                        dockModifier, (Lambda2) pageIndexCallback, composer, 134217728);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(978056965);
                composer.endReplaceGroup();
            }
            // Closes the column; the handle, bottom bar and toolbar below are box children drawn
            // over it.
            composer.endNode();
            // Derived state that recomputes from the launcher view model. It is remembered across
            // passes and rebuilt only when changed reports a different view model.
            boolean handleKeyChanged = composer.changed(launcherViewModel);
            Object handleState = composer.rememberedValue();
            if (handleKeyChanged || handleState == empty) {
                handleState = StateHelpers.derivedState(new LauncherStateCallback(launcherViewModel, 2));
                composer.updateRememberedValue(handleState);
            }
            StateValue handleHighlighted = (StateValue) handleState;
            boolean launcherVisible = launcherViewModel.isVisible();
            LauncherScreen dockScreen = LauncherScreen.Dock;
            BoxArea box = BoxArea.INSTANCE;
            // Precedence is (visible and screen is Home or Dock) or showHandle. For example, a
            // hidden launcher with showHandle true still draws the handle, and a visible launcher
            // on another screen draws it only if showHandle is true.
            if (launcherVisible && (launcherViewModel.currentScreen() == LauncherScreen.Home
                    || launcherViewModel.currentScreen() == dockScreen)
                    || (Boolean) launcherViewModel.showHandle.getValue()) {
                composer.startReplaceGroup(860649002);
                // A highlighted handle uses the fixed ARGB constant; otherwise it uses black at
                // 0.55 alpha.
                long handleColor = ((Boolean) handleHighlighted.getValue()).booleanValue()
                        ? UiKit.colorFromLong(4292030255L)
                        : Colors.withAlpha(0.55F, Colors.BLACK);
                RoundedShape handleShape = Shapes.rounded(24.0F);
                // Top-centred under the system bars, with top padding of 44 when the search bar is
                // shown and 16 when it is hidden.
                UiModifier handleModifier = UiUtils.paddingEach(InsetsModifiers.insetsPadding(
                        box.align(emptyModifier, Alignments.topCenter), systemBars), 0.0F,
                        showSearchBar ? 44.0F : 16.0F, 0.0F, 0.0F, 13);
                boolean handleClickChanged = composer.changedInstance(launcherViewModel);
                Object handleClick = composer.rememberedValue();
                if (handleClickChanged || handleClick == empty) {
                    handleClick = new LauncherStateClick(launcherViewModel, 2);
                    composer.updateRememberedValue(handleClick);
                }
                // Clickable rounded surface with empty content; the click goes to a
                // LauncherStateClick built around the launcher view model.
                SurfaceUi.Surface(UiElements.clickable(handleModifier, (Lambda1) handleClick), handleShape,
                        handleColor, 0L, 0.0F, 0.0F, UiElements.emptyContent, composer, 12582912, 120);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(861986063);
                composer.endReplaceGroup();
            }
            // The bottom bar appears only while the drawer is closed and edit mode is off; either
            // one hides it.
            if (!(Boolean) drawerOpen.getValue() && !(Boolean) isEditing.getValue()) {
                composer.startReplaceGroup(862273774);
                long surfaceColor = ((ThemeColors) composer.consume(ThemeLocals.colors)).surfaceContainer;
                RoundedShape barShape = Shapes.rounded(28.0F);
                SurfaceUi.Surface(UiUtils.padding(InsetsModifiers.insetsPadding(
                        box.align(emptyModifier, Alignments.bottomCenter), systemBars), 28.0F, 0.0F, 2),
                        barShape, surfaceColor, 0L, 0.0F, 8.0F,
                        UiKit.composableLambda(-471994426, new PairCallback(14, drawerLauncher, context), composer),
                        composer, 12779520, 88);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(863729999);
                composer.endReplaceGroup();
            }
            // Edit toolbar as the last box child, filling the box; its three actions are memoized
            // separately.
            if ((Boolean) isEditing.getValue()) {
                composer.startReplaceGroup(864011758);
                boolean firstActionChanged = composer.changedInstance(viewModel);
                Object firstAction = composer.rememberedValue();
                if (firstActionChanged || firstAction == empty) {
                    firstAction = new EditToolbarAction(viewModel, 0);
                    composer.updateRememberedValue(firstAction);
                }
                Lambda0 onFirstAction = (Lambda0) firstAction;
                // Uses changed, an equality check, rather than changedInstance for the lambda key.
                boolean secondActionChanged = composer.changed(this.onOpenSettings);
                Object secondAction = composer.rememberedValue();
                if (secondActionChanged || secondAction == empty) {
                    // The second action is the settings request (its label is Settings).
                    secondAction = new OptionAction(0, this.onOpenSettings);
                    composer.updateRememberedValue(secondAction);
                }
                Lambda0 onSecondAction = (Lambda0) secondAction;
                boolean doneActionChanged = composer.changedInstance(viewModel);
                Object doneAction = composer.rememberedValue();
                if (doneActionChanged || doneAction == empty) {
                    // The done action wraps the same view model class as the first action but with
                    // a different integer.
                    doneAction = new EditToolbarAction(viewModel, 2);
                    composer.updateRememberedValue(doneAction);
                }
                EditUi.EditToolbar(onFirstAction, onSecondAction, (Lambda0) doneAction,
                        SizeModifiers.fillMaxSize(emptyModifier), composer, 3072);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(864320239);
                composer.endReplaceGroup();
            }
            // Closes the box; the menus and dialogs below are emitted after it at the caller's
            // level.
            composer.endNode();
            // The menu appears only while the holder is non-null; its app, anchor and side come
            // from that target.
            AppMenuTarget menuTarget = (AppMenuTarget) appMenuTarget.getValue();
            MutableStateValue renameTarget = this.renameTarget;
            if (menuTarget != null) {
                composer.startReplaceGroup(-1275767142);
                AppItem app = menuTarget.app;
                long anchor = menuTarget.position;
                boolean anchorAbove = menuTarget.anchorAbove;
                String infoLabel = ResourceStrings.stringResource(R.string.app_info, composer);
                Integer infoIcon = R.drawable.ic_info;
                // Info and uninstall actions are rebuilt when the context or the menu target
                // object changes.
                boolean infoChanged = composer.changedInstance(context) | composer.changedInstance(menuTarget);
                Object infoAction = composer.rememberedValue();
                if (infoChanged || infoAction == empty) {
                    infoAction = new AppInfoAction(context, menuTarget, 0);
                    composer.updateRememberedValue(infoAction);
                }
                Lambda0 onInfo = (Lambda0) infoAction;
                MenuItem infoItem = new MenuItem(infoLabel, infoIcon, onInfo);
                String renameLabel = ResourceStrings.stringResource(R.string.rename, composer);
                Integer renameIcon = R.drawable.ic_edit;
                boolean renameChanged = composer.changedInstance(menuTarget);
                Object renameAction = composer.rememberedValue();
                if (renameChanged || renameAction == empty) {
                    // Rename action gets the target and the renameTarget holder, which opens the
                    // rename dialog further down.
                    renameAction = new AppMenuAction(19, menuTarget, renameTarget);
                    composer.updateRememberedValue(renameAction);
                }
                Lambda0 onRename = (Lambda0) renameAction;
                MenuItem renameItem = new MenuItem(renameLabel, renameIcon, onRename);
                // The remove label depends on where the item lives: the dock string for the Dock
                // screen, the home string otherwise.
                String removeLabel = ResourceStrings.stringResource(
                        menuTarget.screen == dockScreen ? R.string.dock_remove : R.string.home_remove, composer);
                Integer removeIcon = R.drawable.ic_close;
                boolean removeChanged = composer.changedInstance(menuTarget) | composer.changedInstance(viewModel);
                Object removeAction = composer.rememberedValue();
                if (removeChanged || removeAction == empty) {
                    removeAction = new AppMenuAction(20, menuTarget, viewModel);
                    composer.updateRememberedValue(removeAction);
                }
                Lambda0 onRemove = (Lambda0) removeAction;
                MenuItem removeItem = new MenuItem(removeLabel, removeIcon, onRemove);
                String uninstallLabel = ResourceStrings.stringResource(R.string.uninstall, composer);
                Integer uninstallIcon = R.drawable.ic_delete;
                boolean uninstallChanged = composer.changedInstance(context) | composer.changedInstance(menuTarget);
                Object uninstallAction = composer.rememberedValue();
                if (uninstallChanged || uninstallAction == empty) {
                    uninstallAction = new AppInfoAction(context, menuTarget, 1);
                    composer.updateRememberedValue(uninstallAction);
                }
                // Menu order is fixed: info, rename, remove, uninstall.
                MenuItem[] menuItems = new MenuItem[4];
                menuItems[0] = infoItem;
                menuItems[1] = renameItem;
                menuItems[2] = removeItem;
                Lambda0 onUninstall = (Lambda0) uninstallAction;
                menuItems[3] = new MenuItem(uninstallLabel, uninstallIcon, onUninstall);
                List menuList = UiUtils.listOf(menuItems);
                Object dismissAction = composer.rememberedValue();
                // Dismiss is built once around the appMenuTarget holder.
                if (dismissAction == empty) {
                    dismissAction = new StateAction(appMenuTarget, 10);
                    composer.updateRememberedValue(dismissAction);
                }
                Lambda0 onDismiss = (Lambda0) dismissAction;
                boolean appActionChanged = composer.changedInstance(viewModel);
                Object appAction = composer.rememberedValue();
                if (appActionChanged || appAction == empty) {
                    // A shortcut pinned from the menu goes to home (ActionDispatcher kind 2).
                    appAction = new ActionDispatcher(viewModel, 2);
                    composer.updateRememberedValue(appAction);
                }
                HomeDialogs.AppMenu(app, anchor, anchorAbove, menuList, onDismiss, (Lambda1) appAction, composer,
                        24576);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1274553399);
                composer.endReplaceGroup();
            }
            // A non-null pair opens the options menu: the first half is a packed offset, the
            // second a flag passed through to HomeOptionsMenu.
            ValuePair optionsMenu = (ValuePair) homeOptionsMenu.getValue();
            if (optionsMenu == null) {
                composer.startReplaceGroup(-1274441118);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1274441117);
                long menuOffset = ((PackedOffset) optionsMenu.first).packed;
                boolean menuFlag = (Boolean) optionsMenu.second;
                composer.startReplaceGroup(-1288033028);
                // Options are collected in a mutable list inside their own group, then built into
                // the final list before the group ends.
                List options = UiUtils.newList();
                // A locked home omits the widgets entry; settings and wallpaper are always
                // present.
                if (!settings.isLocked()) {
                    composer.startReplaceGroup(-428694514);
                    String widgetsLabel = ResourceStrings.stringResource(R.string.home_options_widgets, composer);
                    Object widgetsAction = composer.rememberedValue();
                    if (widgetsAction == empty) {
                        widgetsAction = new StateAction(showWidgetPicker, 11);
                        composer.updateRememberedValue(widgetsAction);
                    }
                    Lambda0 onWidgets = (Lambda0) widgetsAction;
                    options.add(new OptionItem(R.drawable.ic_widgets, widgetsLabel, onWidgets));
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-428503275);
                    composer.endReplaceGroup();
                }
                String settingsLabel = ResourceStrings.stringResource(R.string.home_options_settings, composer);
                Lambda0 onOpenSettings = this.onOpenSettings;
                boolean settingsChanged = composer.changed(onOpenSettings);
                Object settingsAction = composer.rememberedValue();
                if (settingsChanged || settingsAction == empty) {
                    settingsAction = new OptionAction(0, onOpenSettings);
                    composer.updateRememberedValue(settingsAction);
                }
                Lambda0 onSettings = (Lambda0) settingsAction;
                options.add(new OptionItem(R.drawable.ic_home_settings, settingsLabel, onSettings));
                String wallpaperLabel = ResourceStrings.stringResource(R.string.home_options_wallpaper, composer);
                // Wallpaper action keyed on the options list instance and context, and constructed
                // with both.
                boolean wallpaperChanged = composer.changedInstance(options) | composer.changedInstance(context);
                Object wallpaperAction = composer.rememberedValue();
                if (wallpaperChanged || wallpaperAction == empty) {
                    wallpaperAction = new ContextCallback(options, context);
                    composer.updateRememberedValue(wallpaperAction);
                }
                Lambda0 onWallpaper = (Lambda0) wallpaperAction;
                options.add(new OptionItem(R.drawable.ic_wallpaper, wallpaperLabel, onWallpaper));
                // The current page is clamped into the valid range. For example, with pageCount 3,
                // page 5 becomes 2 and page -1 becomes 0.
                int currentPage = Ranges.clamp(((Number) launcherViewModel.currentPage.getValue()).intValue(), 0,
                        HomeDialogs.uiState(homeUiState).pageCount - 1);
                // The add-left and add-right page entries exist only when unlocked. They share a
                // class and keys and differ only in the final integer.
                if (!settings.isLocked()) {
                    composer.startReplaceGroup(-427386004);
                    String pageLeftLabel = ResourceStrings.stringResource(R.string.home_options_page_left, composer);
                    boolean pageLeftChanged = composer.changedInstance(widgetHost)
                            | composer.changedInstance(pagerState) | composer.changedInstance(context)
                            | composer.changedInstance(viewModel) | composer.changedInt(currentPage);
                    Object pageLeftAction = composer.rememberedValue();
                    if (pageLeftChanged || pageLeftAction == empty) {
                        pageLeftAction = new PageAction(widgetHost, viewModel, currentPage, pagerState, context, 0);
                        composer.updateRememberedValue(pageLeftAction);
                    }
                    Lambda0 onPageLeft = (Lambda0) pageLeftAction;
                    options.add(new OptionItem(R.drawable.ic_page_add_left, pageLeftLabel, onPageLeft));
                    String pageRightLabel = ResourceStrings.stringResource(R.string.home_options_page_right,
                            composer);
                    boolean pageRightChanged = composer.changedInstance(widgetHost)
                            | composer.changedInstance(pagerState) | composer.changedInstance(context)
                            | composer.changedInstance(viewModel) | composer.changedInt(currentPage);
                    Object pageRightAction = composer.rememberedValue();
                    if (pageRightChanged || pageRightAction == empty) {
                        pageRightAction = new PageAction(widgetHost, viewModel, currentPage, pagerState, context, 1);
                        composer.updateRememberedValue(pageRightAction);
                    }
                    Lambda0 onPageRight = (Lambda0) pageRightAction;
                    options.add(new OptionItem(R.drawable.ic_page_add_right, pageRightLabel, onPageRight));
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-426916075);
                    composer.endReplaceGroup();
                }
                // Set-home is offered only when the clamped page differs from the stored home
                // page. For example, page 1 with home page 0 adds the entry.
                if (currentPage != HomeDialogs.uiState(homeUiState).homePage) {
                    composer.startReplaceGroup(-426863065);
                    String setHomeLabel = ResourceStrings.stringResource(R.string.home_options_set_home, composer);
                    boolean setHomeChanged = composer.changedInstance(viewModel) | composer.changedInt(currentPage);
                    Object setHomeAction = composer.rememberedValue();
                    if (setHomeChanged || setHomeAction == empty) {
                        setHomeAction = new SetHomePageAction(viewModel, currentPage, 0);
                        composer.updateRememberedValue(setHomeAction);
                    }
                    Lambda0 onSetHome = (Lambda0) setHomeAction;
                    options.add(new OptionItem(R.drawable.ic_home_page, setHomeLabel, onSetHome));
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-426665099);
                    composer.endReplaceGroup();
                }
                if (!settings.isLocked()) {
                    // Page removal needs an unlocked home, more than one page and the view model's
                    // canRemovePage(currentPage) to be true. For example, a single page never
                    // offers it.
                    if (HomeDialogs.uiState(homeUiState).pageCount > 1 && viewModel.canRemovePage(currentPage)) {
                        composer.startReplaceGroup(-426545501);
                        String removePageLabel = ResourceStrings.stringResource(R.string.home_options_page_remove,
                                composer);
                        boolean removePageChanged = composer.changedInstance(widgetHost)
                                | composer.changedInstance(viewModel) | composer.changedInt(currentPage)
                                | composer.changedInstance(context) | composer.changedInstance(pagerState);
                        Object removePageAction = composer.rememberedValue();
                        if (removePageChanged || removePageAction == empty) {
                            removePageAction = new PageAction(widgetHost, viewModel, currentPage, pagerState,
                                    context, 2);
                            composer.updateRememberedValue(removePageAction);
                        }
                        Lambda0 onRemovePage = (Lambda0) removePageAction;
                        options.add(new OptionItem(R.drawable.ic_delete, removePageLabel, onRemovePage));
                        composer.endReplaceGroup();
                    } else {
                        // Both non-removal cases open the same empty group key, since they emit
                        // nothing.
                        composer.startReplaceGroup(-425974667);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.startReplaceGroup(-425974667);
                    composer.endReplaceGroup();
                }
                List builtOptions = UiUtils.build(options);
                composer.endReplaceGroup();
                Object dismissOptions = composer.rememberedValue();
                if (dismissOptions == empty) {
                    dismissOptions = new StateAction(homeOptionsMenu, 12);
                    composer.updateRememberedValue(dismissOptions);
                }
                // The menu receives its offset, flag, built options and a dismiss built once
                // around the homeOptionsMenu holder.
                HomeDialogs.HomeOptionsMenu(menuOffset, menuFlag, builtOptions, (Lambda0) dismissOptions, composer,
                        3072);
                composer.endReplaceGroup();
            }
            if ((Boolean) showWidgetPicker.getValue()) {
                composer.startReplaceGroup(-1271497574);
                // The picker content is themed from settings.themeMode and receives the scroll
                // state plus every widget host object and holder it needs.
                Theming.apply(ThemeResolver.INSTANCE.resolve(settings.themeMode),
                        UiKit.composableLambda(462848263,
                                new WidgetPickerContent(scrollState, settings, context, pageOffset, appWidgetHost,
                                        appWidgetManager, onWidgetClick, widgetHost, viewModel, actions,
                                        showWidgetPicker, pendingWidget),
                                composer),
                        composer, 56);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1270898871);
                composer.endReplaceGroup();
            }
            // A non-null holder opens the rename dialog, which starts from the item's current
            // label.
            AppItem renaming = (AppItem) renameTarget.getValue();
            if (renaming == null) {
                composer.startReplaceGroup(-1270870662);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1270870661);
                String currentLabel = renaming.label;
                boolean renameConfirmChanged = composer.changedInstance(viewModel) | composer.changedInstance(renaming);
                Object renameConfirm = composer.rememberedValue();
                if (renameConfirmChanged || renameConfirm == empty) {
                    renameConfirm = new PairAction(17, viewModel, renaming);
                    composer.updateRememberedValue(renameConfirm);
                }
                Lambda1 onRenameConfirm = (Lambda1) renameConfirm;
                // The reset and confirm actions are keyed on both the view model and the item, so
                // a different item rebuilds them.
                boolean renameResetChanged = composer.changedInstance(viewModel) | composer.changedInstance(renaming);
                Object renameReset = composer.rememberedValue();
                if (renameResetChanged || renameReset == empty) {
                    renameReset = new AppMenuAction(21, viewModel, renaming);
                    composer.updateRememberedValue(renameReset);
                }
                Lambda0 onRenameReset = (Lambda0) renameReset;
                Object renameDismiss = composer.rememberedValue();
                if (renameDismiss == empty) {
                    renameDismiss = new StateAction(renameTarget, 13);
                    composer.updateRememberedValue(renameDismiss);
                }
                UiHelpers.RenameDialog(currentLabel, onRenameConfirm, onRenameReset, (Lambda0) renameDismiss,
                        composer, 3072);
                composer.endReplaceGroup();
            }
            // Finds the widget for the selected id. Items are first filtered to WidgetItem, then
            // searched in order for the first matching id. For example, id 7 over [app, widget 3,
            // widget 7] picks widget 7, and no match leaves null.
            Number selectedId = (Long) selectedWidgetId.getValue();
            WidgetItem selectedWidget;
            if (selectedId != null) {
                long widgetId = selectedId.longValue();
                Iterable allItems = HomeDialogs.uiState(homeUiState).items;
                ArrayList widgets = new ArrayList<>();
                for (Object item : allItems) {
                    if (item instanceof WidgetItem) {
                        widgets.add(item);
                    }
                }
                int size = widgets.size();
                selectedWidget = null;
                for (int index = 0; index < size; index++) {
                    Object candidate = widgets.get(index);
                    if (((WidgetItem) candidate).id == widgetId) {
                        selectedWidget = (WidgetItem) candidate;
                        break;
                    }
                }
            } else {
                selectedWidget = null;
            }
            Long widgetKey = (Long) selectedWidgetId.getValue();
            // True when no widget matched, including when the id itself is null.
            Boolean widgetMissing = selectedWidget == null;
            boolean widgetChanged = composer.changedInstance(selectedWidget);
            Object widgetEffect = composer.rememberedValue();
            if (widgetChanged || widgetEffect == empty) {
                // The effect captures the found widget and the id holder, and is rebuilt when the
                // found widget instance changes.
                widgetEffect = new WidgetMenuEffect(selectedWidget, selectedWidgetId, null, 7);
                composer.updateRememberedValue(widgetEffect);
            }
            // Effect keyed on the id and the missing flag, so it restarts when either changes, for
            // example when the selected widget disappears from items.
            Effects.launched(widgetKey, widgetMissing, (Lambda2) widgetEffect, composer);
            // The widget menu is emitted only for a widget that was found, never for an id without
            // a match.
            if (selectedWidget != null) {
                composer.startReplaceGroup(-1270208811);
                boolean firstWidgetActionChanged = composer.changedInstance(viewModel)
                        | composer.changedInstance(selectedWidget);
                Object firstWidgetAction = composer.rememberedValue();
                if (firstWidgetActionChanged || firstWidgetAction == empty) {
                    firstWidgetAction = new WidgetAction(viewModel, selectedWidget, 0);
                    composer.updateRememberedValue(firstWidgetAction);
                }
                Lambda1 onFirstWidgetAction = (Lambda1) firstWidgetAction;
                boolean widgetUpdateChanged = composer.changedInstance(viewModel);
                Object widgetUpdate = composer.rememberedValue();
                if (widgetUpdateChanged || widgetUpdate == empty) {
                    widgetUpdate = new HomeActionCallback(viewModel, 3);
                    composer.updateRememberedValue(widgetUpdate);
                }
                Lambda1 onWidgetUpdate = (Lambda1) widgetUpdate;
                boolean secondWidgetActionChanged = composer.changedInstance(viewModel)
                        | composer.changedInstance(selectedWidget);
                Object secondWidgetAction = composer.rememberedValue();
                if (secondWidgetActionChanged || secondWidgetAction == empty) {
                    secondWidgetAction = new WidgetAction(viewModel, selectedWidget, 1);
                    composer.updateRememberedValue(secondWidgetAction);
                }
                Lambda1 onSecondWidgetAction = (Lambda1) secondWidgetAction;
                Object widgetMenuDismiss = composer.rememberedValue();
                if (widgetMenuDismiss == empty) {
                    widgetMenuDismiss = new StateAction(selectedWidgetId, 14);
                    composer.updateRememberedValue(widgetMenuDismiss);
                }
                // The menu receives the widget, layout inputs, three actions and a dismiss built
                // once around selectedWidgetId.
                HomeDialogs.WidgetMenu(selectedWidget, widgetPositions, isTablet, density, onFirstWidgetAction,
                        onWidgetUpdate, onSecondWidgetAction, (Lambda0) widgetMenuDismiss, composer, 12582920);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1269789815);
                composer.endReplaceGroup();
            }
        } else {
            // Skipped pass: the composer keeps the previous output for this whole group.
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
