/*
 * Holds six captured values and a kind, and in invoke runs one of two flows on them. Kind 1
 * handles the activity result of a widget bind request: on success it either hands the widget to a
 * configuration step or launches LauncherTaskCoroutine in the task scope, and on any other result
 * it frees the widget id and clears the slot. Every kind except 0 and 1 refreshes five permission
 * states from a context and answers a fresh ResultHolder.
 */
package unnamed;

import android.appwidget.AppWidgetHost;
import android.content.Context;

import java.util.List;

public final class MultiActionHandler implements Callback {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    public final Object sixthArg;

    public MultiActionHandler(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, Object fifthArg, Object sixthArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
        this.sixthArg = sixthArg;
    }

    @Override
    public final Object invoke(Object arg) {
        Object unit = kotlin.Unit.INSTANCE;
        Object firstArg = this.firstArg;
        Object secondArg = this.secondArg;
        Object thirdArg = this.thirdArg;
        Object fourthArg = this.fourthArg;
        Object fifthArg = this.fifthArg;
        Object sixthArg = this.sixthArg;
        int i = this.kind;
        switch (i) {
            case 1:
                AppWidgetHost host = (AppWidgetHost) firstArg;
                MutableStateHolder boundWidgetId = (MutableStateHolder) secondArg;
                BiCallback appWidgetBinder = (BiCallback) thirdArg;
                kotlinx.coroutines.CoroutineScope taskScope = (kotlinx.coroutines.CoroutineScope) fourthArg;
                HomeViewModel viewModel = (HomeViewModel) fifthArg;
                Context context = (Context) sixthArg;

                androidx.activity.result.ActivityResult action = (androidx.activity.result.ActivityResult) arg;
                action.getClass();
                // Nothing happens when no widget slot is held, so a result that arrives after the
                // slot was cleared is ignored.
                WidgetSlot currentWidget = (WidgetSlot) boundWidgetId.getValue();
                if (currentWidget != null) {
                    int widgetId = currentWidget.appWidgetId;
                    // -1 is Activity.RESULT_OK; every other code, including cancel, takes the
                    // cleanup branch.
                    if (action.getResultCode() == -1) {
                        // A provider with a configure activity is routed through appWidgetBinder
                        // with a WidgetConfigured callback that gets the same host, slot holder,
                        // scope, view model and context. Without a binder, the configure step is
                        // skipped.
                        if (currentWidget.providerInfo.configure != null && appWidgetBinder != null) {
                            boundWidgetId.setValue(currentWidget);
                            appWidgetBinder.invoke(widgetId, new WidgetConfigured(host, boundWidgetId, taskScope, viewModel, context));
                        }
                        else {
                            // The coroutine gets the slot, a WidgetRepository over the view
                            // model's repository, the host, the context and the slot holder.
                            CoroutineBuilder.launch(taskScope, null, new LauncherTaskCoroutine(currentWidget, new WidgetRepository(viewModel.getRepository()), host, context, (ad1) boundWidgetId, null), 3);
                        }
                    }
                    else {
                        // The allocated id is returned to the host when a host exists, and then
                        // the slot is cleared so the next request starts empty.
                        if (host != null) {
                            host.deleteAppWidgetId(widgetId);
                        }

                        boundWidgetId.setValue(null);
                    }
                }

                return unit;
            case 0:
                // Kind 0 (a Box's child placement) waits in the piece pending/.../MultiActionHandler.2.java;
                // nothing in the build constructs it.
                return unit;
            default:
                // Any kind other than 0 and 1 lands here: the context comes first, then five
                // permission holders, in an order that must match the parameters of
                // refreshPermissionStates.
                Context context1 = (Context) firstArg;
                MutableStateHolder readStoragePermission = (MutableStateHolder) secondArg;
                MutableStateHolder accessibilityPermission = (MutableStateHolder) thirdArg;
                MutableStateHolder notificationsPermission = (MutableStateHolder) fourthArg;
                MutableStateHolder hasUsageStats = (MutableStateHolder) fifthArg;
                MutableStateHolder manageExternalStorage = (MutableStateHolder) sixthArg;
                androidx.compose.runtime.DisposableEffectScope request = (androidx.compose.runtime.DisposableEffectScope) arg;
                // Null check on the effect scope.
                request.getClass();
                OnboardingScreens.refreshPermissionStates(context1, (ad1) readStoragePermission, (ad1) accessibilityPermission, (ad1) notificationsPermission, (ad1) hasUsageStats, (ad1) manageExternalStorage);
                return new ResultHolder();
        }
    }

}
