/*
 * Packs a click handler as a kind number plus three untyped arguments, and invoke dispatches on
 * kind. Depending on kind it starts shortcuts, copies text, launches coroutines, updates state
 * holders, locks the screen or unregisters listeners. Two constructors fix the kind (20 and 12),
 * and the third takes it as a parameter. Every branch returns Unit except 14, which returns a
 * float.
 */
package unnamed;

import android.accessibilityservice.AccessibilityService;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.LauncherApps;
import android.net.Uri;
import android.widget.Toast;

import androidx.compose.animation.core.Animatable;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import org.evreto.launcher.feature.home.LockAccessibilityService;

/**
 * Runs one of 23 actions picked by kind. first, second and third hold that action's arguments and
 * are cast only in invoke, so a kind paired with the wrong argument types fails with
 * ClassCastException on click, not at construction. Kinds 5, 8 to 10 and 16 to 19 (library
 * copies) are in the piece ActionRunner.2.java.
 */
public final class ActionRunner implements ClickAction {
    /**
     * Selects the switch branch in invoke; it is fixed at construction.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes kind 20: invoke reads a String from the holder in second, passes it to first, then
     * runs third.
     */
    public ActionRunner(Callback first, ClickAction third, MutableStateHolder second) {
        this.kind = 20;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        // Every throwable from a branch is caught here and thrown again unchanged by rethrow.
        try {
            int kind = this.kind;
            // Only case 11 reads flag, as the true result of its condition.
            boolean flag = true;
            Object result = null;
            Object unit = Unit.INSTANCE;
            Object third = this.third;
            Object second = this.second;
            Object first = this.first;
            switch (kind) {
                case 0:
                    {
                        Context context = (Context) first;
                        Command command = (Command) second;
                        ClickAction onDismiss = (ClickAction) third;
                        // getClass makes a null context throw NullPointerException before any
                        // service lookup.
                        context.getClass();
                        LauncherApps launcherApps = context.getSystemService(LauncherApps.class);
                        // Without a LauncherApps service the shortcut is skipped, but onDismiss
                        // still runs.
                        if (launcherApps != null) {
                            try {
                                // The null arguments leave the source bounds and start options
                                // unset.
                                launcherApps.startShortcut(command.packageName, command.shortcutId, null, null, command.user);
                            } catch (Throwable ignored) {
                                // failures to start the shortcut are ignored
                            }
                        }
                        onDismiss.invoke();
                        return unit;
                    }
                case 1:
                    {
                        Callback onItemHold = (Callback) first;
                        Command command = (Command) second;
                        ClickAction onDismiss = (ClickAction) third;
                        // The item is handed to onItemHold before the dismiss action runs.
                        onItemHold.invoke(command);
                        onDismiss.invoke();
                        return unit;
                    }
                case 2:
                    {
                        Context context = (Context) first;
                        TextResult textResult = (TextResult) second;
                        String message = (String) third;
                        // The text goes to the clipboard under the label "result" only when the
                        // service exists; the short toast shows either way.
                        ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
                        if (clipboard != null) {
                            clipboard.setPrimaryClip(ClipData.newPlainText("result", textResult.text));
                        }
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
                        long id = item.id;
                        // Launches DelayedDispatchJob with the item's id in the state's scope,
                        // then clears currentItem without waiting for the job.
                        CoroutineBuilder.launch(AppGridContent.scopeOf(state), null, new DelayedDispatchJob(state, id, null, 1), 3);
                        currentItem.setValue(null);
                        return unit;
                    }
                case 6:
                    {
                        BackupViewModel source = (BackupViewModel) first;
                        Uri imageUri = (Uri) second;
                        MutableStateHolder imagePickerLauncher = (MutableStateHolder) third;
                        // The image job is launched in the view model's scope, and the launcher
                        // holder is cleared right away.
                        CoroutineBuilder.launch(AppGridContent.scopeOf(source), null, new LauncherTaskContinuation(source, imageUri, null, 6), 3);
                        imagePickerLauncher.setValue(null);
                        return unit;
                    }
                case 7:
                    {
                        ClickEvent event = (ClickEvent) first;
                        CoroutineScope scope = (CoroutineScope) second;
                        MutableStateHolder visible = (MutableStateHolder) third;
                        // Nothing happens, not even hiding, unless event.canRun() returns true.
                        if (event.canRun()) {
                            CoroutineBuilder.launch(scope, null, new BackgroundTask(event, null, 1), 3);
                            visible.setValue(Boolean.FALSE);
                        }
                        return unit;
                    }
                case 11:
                    {
                        DragState dragState = (DragState) first;
                        LauncherSettings settings = (LauncherSettings) second;
                        StateHolder state = (MutableStateHolder) third;
                        // firstRowState takes the item count. enabledState is true only when the
                        // dock is on and there are fewer items than dockColumns. With the dock on
                        // and 5 columns, 3 items give true and 5 give false.
                        int size = ((AppListState) state.getValue()).items.size();
                        dragState.firstRowState.setValue(size);
                        boolean enabled = !settings.dockEnabled || ((AppListState) state.getValue()).items.size() >= settings.dockColumns ? false : flag;
                        dragState.enabledState.setValue(enabled);
                        return unit;
                    }
                case 12:
                    {
                        LauncherSettings settings = (LauncherSettings) second;
                        Context context = (Context) first;
                        String message = (String) third;
                        // With doubleTapToLock off, this branch does nothing.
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
                        // Both listeners are removed from the same holder, the first from its
                        // callbacks and the second from its context.
                        holder.callbacks.unregisterCallback(packageListener);
                        holder.context.unregisterComponentCallbacks(configListener);
                        return unit;
                    }
                case 14:
                    {
                        Animatable controller = (Animatable) first;
                        StateHolder animateSelection = (MutableStateHolder) second;
                        StateHolder startValue = (MutableStateHolder) third;
                        // Returns the stored start value while animateSelection is true, and
                        // otherwise the controller's current value.
                        return ((Boolean) animateSelection.getValue()).booleanValue() ? ((Number) startValue.getValue()).floatValue()
                                : ((Number) controller.getValue()).floatValue();
                    }
                case 15:
                    {
                        CoroutineScope scope = (CoroutineScope) first;
                        MutableStateHolder animateSelection = (MutableStateHolder) second;
                        Animatable controller = (Animatable) third;
                        // animateSelection is cleared before the AnimationStep coroutine is
                        // launched.
                        animateSelection.setValue(Boolean.FALSE);
                        CoroutineBuilder.launch(scope, null, new AnimationStep(controller, null, 0), 3);
                        return unit;
                    }
                case 20:
                    {
                        Callback onClick = (Callback) first;
                        ClickAction navigator = (ClickAction) third;
                        // The holder in second must contain a String or null at click time, or the
                        // cast throws.
                        onClick.invoke((String) ((MutableStateHolder) second).getValue());
                        navigator.invoke();
                        return unit;
                    }
                case 21:
                    {
                        QueryHandler handler = (QueryHandler) first;
                        String query = (String) second;
                        // The holder must contain a non-null Boolean; the query is submitted only
                        // while it is false.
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
                        // unregisterReceiver throws IllegalArgumentException for a receiver not
                        // registered on this context.
                        context.unregisterReceiver(receiver);
                        return unit;
                    }
                default:
                    {
                        FlagState flagState = (FlagState) first;
                        Callback onItemClick = (Callback) second;
                        MutableStateHolder selected = (MutableStateHolder) third;
                        Integer value = flagState.index;
                        // The index is passed on only when non-null, but selected is cleared
                        // either way.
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

    /**
     * Fixes kind 12; the parameters come in the order settings, context, message, unlike the
     * fields.
     */
    public ActionRunner(LauncherSettings second, Context first, String third) {
        this.kind = 12;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    /**
     * General form: the three arguments must match the types that the chosen branch of invoke
     * casts them to.
     */
    public ActionRunner(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is and nothing is ever
        // returned.
        throw (T) thrown;
    }
}
