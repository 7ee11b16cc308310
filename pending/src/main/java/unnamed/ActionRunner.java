package unnamed;

import android.accessibilityservice.AccessibilityService;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.LauncherApps;
import android.net.Uri;
import android.widget.Toast;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.evreto.launcher.feature.home.LockAccessibilityService;

/**
 * Runs one of 23 actions picked by kind. first, second and third hold that action's arguments and
 * are cast only in invoke, so a kind paired with the wrong argument types fails with
 * ClassCastException on click, not at construction.
 */
public final class ActionRunner implements ClickAction {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Always selects kind 20. The parameter order differs from the field order, and second must be
     * the holder whose value is read as the string passed to onClick.
     */
    public ActionRunner(Callback first, ClickAction third, MutableStateHolder second) {
        this.kind = 20;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        try {
            int kind = this.kind;
            boolean flag = true;
            Object result = null;
            ur2 unit = ur2.a;
            Object third = this.third;
            Object second = this.second;
            Object first = this.first;
            switch (kind) {
                case 0:
                    {
                        Context context = (Context) first;
                        Command command = (Command) second;
                        ClickAction onDismiss = (ClickAction) third;
                        // Calling getClass throws NullPointerException at once if context is null.
                        context.getClass();
                        LauncherApps launcherApps = context.getSystemService(LauncherApps.class);
                        if (launcherApps != null) {
                            try {
                                // Any failure to start the shortcut is swallowed, so the dismissal
                                // below still runs.
                                launcherApps.startShortcut(command.packageName, command.shortcutId, null, null, command.user);
                            } catch (Throwable ignored) {
                                // failures to start the shortcut are ignored
                            }
                        }
                        // Runs whether or not LauncherApps was available and whether or not the
                        // start succeeded.
                        onDismiss.invoke();
                        return unit;
                    }
                case 1:
                    {
                        Callback onItemHold = (Callback) first;
                        Command command = (Command) second;
                        ClickAction onDismiss = (ClickAction) third;
                        // The hold callback gets the command before the dismissal runs.
                        onItemHold.invoke(command);
                        onDismiss.invoke();
                        return unit;
                    }
                case 2:
                    {
                        Context context = (Context) first;
                        TextResult textResult = (TextResult) second;
                        String message = (String) third;
                        ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
                        if (clipboard != null) {
                            clipboard.setPrimaryClip(ClipData.newPlainText("result", textResult.text));
                        }
                        // Shown even when no clipboard service exists, in which case nothing was
                        // copied. Duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(context, message, 0).show();
                        return unit;
                    }
                case 3:
                    {
                        ((SuspendFunction2) first).invoke((AppItem) second, (Bounds2) ((MutableStateHolder) third).getValue());
                        return unit;
                    }
                case 4:
                    {
                        AppState state = (AppState) first;
                        DockItem item = (DockItem) second;
                        MutableStateHolder currentItem = (MutableStateHolder) third;
                        // The id is read from item, not from currentItem, so clearing currentItem
                        // below does not change what the job receives.
                        long id = item.id;
                        CoroutineBuilder.launch(AppGridContent.scopeOf(state), null, new DelayedDispatchJob(state, id, null, 1), 3);
                        currentItem.setValue(null);
                        return unit;
                    }
                case 5:
                    {
                        ResourceHandle handle = (ResourceHandle) first;
                        CounterHolder holder = (CounterHolder) second;
                        IntHolder reservedId = (IntHolder) third;
                        // The handle is released before the counter is touched.
                        handle.release();
                        AtomicInteger counter = (AtomicCounter) holder.counter;
                        // Example: current 0x18000005 has (current >>> 27 & 0xf) == 3. With a
                        // reserved id of 3 it becomes 0x18000004. Any other id writes the same
                        // value back. The loop retries only when another thread changed the
                        // counter between get and compareAndSet.
                        int id = reservedId.value;
                        int current;
                        // decrement only while bits 27..30 still hold the reserved id
                        do {
                            current = counter.get();
                        } while (!counter.compareAndSet(current, (current >>> 27 & 0xf) == id ? current - 1 : current));
                        return unit;
                    }
                case 6:
                    {
                        UriSource source = (UriSource) first;
                        Uri imageUri = (Uri) second;
                        MutableStateHolder imagePickerLauncher = (MutableStateHolder) third;
                        CoroutineBuilder.launch(AppGridContent.scopeOf(source), null, new LauncherTaskContinuation(source, imageUri, null, 6), 3);
                        // Cleared right after the job is launched, as in kind 4.
                        imagePickerLauncher.setValue(null);
                        return unit;
                    }
                case 7:
                    {
                        ClickEvent event = (ClickEvent) first;
                        mz scope = (mz) second;
                        MutableStateHolder visible = (MutableStateHolder) third;
                        // When canRun is false, no job starts and visible keeps its value.
                        if (event.canRun()) {
                            CoroutineBuilder.launch(scope, null, new BackgroundTask(event, null, 1), 3);
                            visible.setValue(Boolean.FALSE);
                        }
                        return unit;
                    }
                case 8:
                    {
                        ScrollNode scrollNode = (ScrollNode) first;
                        Bounds2 bounds = ScrollNode.computeBounds(scrollNode, (Affine) second, (NodeCoordinates) third);
                        // Without bounds, nothing is translated and null is returned.
                        if (bounds != null) {
                            BringIntoViewNode node = scrollNode.node;
                            // Only warns. The offset is still computed from whatever size is
                            // recorded.
                            if (PackedPair.isUnspecified(node.placedSize, -1L)) {
                                Diagnostics.warn("Expected BringIntoViewRequester to not be used before parents are placed.");
                            }
                            // flipping both sign bits negates the packed offset
                            result = bounds.translate(node.calculateScrollOffset(bounds, node.getTargetRect(), 0L) ^ 0x8000000080000000L);
                        }
                        return result;
                    }
                case 9:
                    {
                        BringIntoViewNode node = (BringIntoViewNode) first;
                        LongHolder offset = (LongHolder) second;
                        Viewport viewport = (Viewport) third;
                        RequestQueue queue = node.pendingRequests;
                        // resume queued requests from the end while their bounds are already visible
                        while (true) {
                            ItemVector requests = queue.requests;
                            int size = requests.size;
                            if (size == 0) {
                                break;
                            }
                            if (size == 0) {
                                ErrorReporter.report("MutableVector is empty.");
                                return result;
                            }
                            // Requests are examined from the last index down.
                            size--;
                            Bounds2 bounds = (Bounds2) ((ScrollRequest) requests.content[size]).boundsProvider.invoke();
                            boolean visible;
                            // A request whose provider returns null bounds counts as visible and
                            // is resumed and removed.
                            if (bounds == null) {
                                visible = true;
                            } else {
                                visible = BringIntoViewNode.isVisible(node, bounds, 0L, 0L, 3);
                            }
                            // Stops at the first request from the end that is not yet visible, so
                            // it and all earlier ones stay queued.
                            if (!visible) {
                                break;
                            }
                            ItemVector current = queue.requests;
                            ((ScrollRequest) current.removeAt(current.size - 1)).continuation.resume(unit);
                        }
                        // Focus tracking ends only once the focused bounds exist and are visible.
                        // Null bounds leave it on.
                        if (node.trackingFocus) {
                            Bounds2 bounds = (Bounds2) node.focusedBounds.invoke();
                            if (bounds != null && BringIntoViewNode.isVisible(node, bounds, 0L, 0L, 3)) {
                                node.trackingFocus = false;
                            }
                        }
                        // Always written, whether or not any request was resumed.
                        offset.value = BringIntoViewNode.computeOffset(node, viewport, 0L);
                        result = unit;
                        return result;
                    }
                case 10:
                    {
                        ak0 composer = (ak0) first;
                        Checker checker = (Checker) second;
                        GroupTable group = (GroupTable) third;
                        // Each field swapped below is put back by its matching finally block,
                        // innermost first, whatever the body does.
                        ComposerHolder holder = composer.M;
                        Checker savedChecker = holder.checker;
                        try {
                            holder.checker = checker;
                            GroupTable savedGroup = composer.G;
                            int[] savedSlots = composer.o;
                            bc1 savedTable = composer.v;
                            composer.o = null;
                            composer.v = null;
                            try {
                                composer.G = group;
                                boolean savedChecking = holder.checking;
                                try {
                                    holder.checking = false;
                                    throw null;
                                } finally {
                                    holder.checking = savedChecking;
                                }
                            } finally {
                                composer.G = savedGroup;
                                composer.o = savedSlots;
                                composer.v = savedTable;
                            }
                        } finally {
                            holder.checker = savedChecker;
                        }
                    }
                case 11:
                    {
                        DragState dragState = (DragState) first;
                        LauncherSettings settings = (LauncherSettings) second;
                        StateHolder state = (MutableStateHolder) third;
                        // The item count always goes to the first-row state, regardless of dock
                        // settings.
                        int size = ((AppListState) state.getValue()).items.size();
                        dragState.firstRowState.setValue(size);
                        // True only when the dock is enabled and the list has fewer items than
                        // dockColumns. For example, with 5 columns, 4 items gives true and 5 items
                        // gives false.
                        boolean enabled = !settings.dockEnabled || ((AppListState) state.getValue()).items.size() >= settings.dockColumns ? false : flag;
                        dragState.enabledState.setValue(enabled);
                        return unit;
                    }
                case 12:
                    {
                        LauncherSettings settings = (LauncherSettings) second;
                        Context context = (Context) first;
                        String message = (String) third;
                        // Does nothing when double-tap locking is off.
                        if (settings.doubleTapToLock) {
                            AccessibilityService service = LockAccessibilityService.instance;
                            // 8 is the lock-screen global action
                            if (service != null ? !service.performGlobalAction(8) : true) {
                                Toast.makeText(context, message, 0).show();
                            }
                        }
                        return unit;
                    }
                case 13:
                    {
                        CoroutineScopeHolder holder = (CoroutineScopeHolder) first;
                        PackageChangeListener packageListener = (PackageChangeListener) second;
                        ConfigListener configListener = (ConfigListener) third;
                        holder.callbacks.unregisterCallback(packageListener);
                        holder.context.unregisterComponentCallbacks(configListener);
                        return unit;
                    }
                case 14:
                    {
                        AnimationController controller = (AnimationController) first;
                        StateHolder animateSelection = (MutableStateHolder) second;
                        StateHolder startValue = (MutableStateHolder) third;
                        // While animateSelection is true, the stored start value wins over the
                        // controller's current value.
                        return ((Boolean) animateSelection.getValue()).booleanValue() ? ((Number) startValue.getValue()).floatValue()
                                : ((Number) controller.currentValue()).floatValue();
                    }
                case 15:
                    {
                        mz scope = (mz) first;
                        MutableStateHolder animateSelection = (MutableStateHolder) second;
                        AnimationController controller = (AnimationController) third;
                        // The flag is cleared before the animation job is launched.
                        animateSelection.setValue(Boolean.FALSE);
                        CoroutineBuilder.launch(scope, null, new AnimationStep(controller, null, 0), 3);
                        return unit;
                    }
                case 16:
                    {
                        StateHolder content = (MutableStateHolder) first;
                        StateHolder onClick = (MutableStateHolder) second;
                        ClickAction count = (ClickAction) third;
                        // count is invoked on every call, so each spec carries its current value.
                        return new ContentSpec((ItemContent) content.getValue(), (Callback) onClick.getValue(), ((Number) count.invoke()).intValue());
                    }
                case 17:
                    {
                        DeferredValue deferred = (DeferredValue) first;
                        LayoutOwner owner = (LayoutOwner) second;
                        MeasureContext context = (MeasureContext) third;
                        ItemLayout value = (ItemLayout) deferred.getValue();
                        MeasureHelper helper = new MeasureHelper((SizeSpec) owner.parent.sizeState.getValue(), value);
                        return new MeasuredLayout(owner, value, context, helper);
                    }
                case 18:
                    {
                        DataService current = (DataService) first;
                        mz scope = (mz) second;
                        DataService service = (DataService) third;
                        // Launches only when the anchor state reports true for Expanded. The click
                        // counts as handled either way.
                        if ((Boolean) current.anchor.state.invoke(ExpansionState.Expanded)) {
                            CoroutineBuilder.launch(scope, null, new ServiceSuspendLambda(service, null, 6), 3);
                        }
                        return Boolean.TRUE;
                    }
                case 19:
                    {
                        Anchor lastItemKey = (Anchor) first;
                        LayoutCursor cursor = (LayoutCursor) second;
                        ItemsSource source = (ItemsSource) third;
                        // With no last item key the cursor stays where it is. Otherwise it
                        // advances by the key's offset minus one spacing.
                        if (lastItemKey != null) {
                            cursor.advance(cursor.offsetOf(lastItemKey) - cursor.spacing);
                        }
                        List derivedItems = LayoutUtil.collectItems(cursor, null, cursor.spacing, null);
                        StackTraceFrameKey firstDerived = (StackTraceFrameKey) jr.B0(derivedItems);
                        Integer groupOffset;
                        // groupOffset is null when no derived item was found, and the source is
                        // then fetched with null.
                        if (firstDerived != null) {
                            groupOffset = firstDerived.groupOffset;
                        } else {
                            groupOffset = null;
                        }
                        List originalItems = source.fetch(groupOffset);
                        // With an offset and a non-empty fetch, the head item is replaced by a new
                        // key that keeps its groupKey, has a null middle value and carries
                        // groupOffset. The remaining items are kept after it.
                        if (groupOffset != null && !originalItems.isEmpty()) {
                            StackTraceFrameKey firstItem = (StackTraceFrameKey) jr.u0(originalItems);
                            List restItems = jr.s0(1, originalItems);
                            int groupKey = firstItem.groupKey;
                            originalItems = jr.E0(kr.R(new StackTraceFrameKey(groupKey, null, groupOffset)), restItems);
                        }
                        return new ItemsResult(jr.E0(derivedItems, originalItems), source.sizeHint());
                    }
                case 20:
                    {
                        Callback onClick = (Callback) first;
                        ClickAction navigator = (ClickAction) third;
                        // onClick gets the holder's current string before navigator runs.
                        onClick.invoke((String) ((MutableStateHolder) second).getValue());
                        navigator.invoke();
                        return unit;
                    }
                case 21:
                    {
                        QueryHandler handler = (QueryHandler) first;
                        String query = (String) second;
                        // Submits only while the holder's flag is false.
                        if (!(Boolean) ((MutableStateHolder) third).getValue()) {
                            handler.submit(query);
                        }
                        return unit;
                    }
                case 22:
                    {
                        DeviceStateScope scope = (DeviceStateScope) first;
                        SettingsObserver settingsObserver = (SettingsObserver) second;
                        ReceiverHolder receiver = (ReceiverHolder) third;
                        Context context = scope.context;
                        context.getContentResolver().unregisterContentObserver(settingsObserver);
                        context.unregisterReceiver(receiver);
                        return unit;
                    }
                default:
                    {
                        FlagState flagState = (FlagState) first;
                        Callback onItemClick = (Callback) second;
                        MutableStateHolder selected = (MutableStateHolder) third;
                        Integer value = flagState.value;
                        // onItemClick is skipped for a null value, but selected is cleared in both
                        // cases.
                        if (value != null) {
                            onItemClick.invoke(value);
                        }
                        selected.setValue(null);
                        return unit;
                    }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public ActionRunner(ak0 first, Checker second, GroupTable third, Key key) {
        // Always selects kind 10.
        this.kind = 10;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public ActionRunner(LauncherSettings second, Context first, String third) {
        // Always selects kind 12. Parameters arrive as second, first, third.
        this.kind = 12;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    public ActionRunner(Object first, Object second, Object third, int kind) {
        // kind must match the argument types that invoke casts to. Any value outside 0 to 22 runs
        // the default branch.
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape invoke, which declares none.
        throw (T) thrown;
    }
}
