/*
 * A single Callback class whose kind selects one of nine actions on a HomeViewModel. Kinds 0, 1,
 * 2, 4, 6 and 7 launch a coroutine task in the model's scope. Kind 3 calls launch on the model
 * directly. Kind 5 starts a shortcut through LauncherApps. Any other kind rechecks the phone-state
 * permission. Every action returns Unit except the last, which returns a new ResultHolder.
 */
package unnamed;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.os.UserHandle;
import android.os.UserManager;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.core.content.ContextCompat;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ActionDispatcher implements Callback {
    public final int kind;
    public final HomeViewModel controller;

    public ActionDispatcher(HomeViewModel homeViewModel, int i) {
        this.kind = i;
        this.controller = homeViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        boolean granted = false;
        Object obj2 = null;
        Object unit = Unit.INSTANCE;
        HomeViewModel homeViewModel = this.controller;
        // Kinds 0, 6 and 7 run the same ItemIdTask with modes 2, 1 and 0. Kinds 1 and 4 run
        // PageSubscriber with modes 0 and 1.
        switch (i) {
            case 0:
                long longValue = (Long) obj;
                CoroutineBuilder.launch(AppGridContent.scopeOf(homeViewModel), null, new ItemIdTask(homeViewModel, longValue, null, 2), 3);
                return unit;
            case 1:
                AppItem appItem1 = (AppItem) obj;
                // getClass acts as a null check: a null argument throws NullPointerException
                // before any work starts.
                appItem1.getClass();
                CoroutineBuilder.launch(AppGridContent.scopeOf(homeViewModel), null, new PageSubscriber(0, appItem1, null, homeViewModel), 3);
                return unit;
            case 2:
                Command command = (Command) obj;
                command.getClass();
                CoroutineBuilder.launch(AppGridContent.scopeOf(homeViewModel), null, new SuspendTask(homeViewModel, command, null, 2), 3);
                return unit;
            case 3:
                AppItem appItem = (AppItem) obj;
                appItem.getClass();
                homeViewModel.launch(appItem);
                return unit;
            case 4:
                AppItem appItem2 = (AppItem) obj;
                appItem2.getClass();
                CoroutineBuilder.launch(AppGridContent.scopeOf(homeViewModel), null, new PageSubscriber(1, appItem2, null, homeViewModel), 3);
                return unit;
            case 5:
                ShortcutInfo2 shortcutInfo2 = (ShortcutInfo2) obj;
                shortcutInfo2.getClass();
                Context context = homeViewModel.getContext();
                String str = shortcutInfo2.packageName;
                String str2 = shortcutInfo2.shortcutId;
                long j = shortcutInfo2.userSerial;
                context.getClass();
                str.getClass();
                str2.getClass();
                // When either system service is unavailable, the shortcut is not started.
                LauncherApps launcherApps = context.getSystemService(LauncherApps.class);
                if (launcherApps != null) {
                    UserManager userManager = context.getSystemService(UserManager.class);
                    if (userManager != null) {
                        try {
                            // A throw from the lookup is captured as a failure and then mapped to
                            // null. Either a throw or a null user skips the launch.
                            obj2 = userManager.getUserForSerialNumber(j);
                        } catch (Throwable th) {
                            obj2 = ResultKt.createFailure(th);
                        }
                        if (obj2 instanceof Result.Failure) {
                            obj2 = null;
                        }
                    }
                    if (obj2 != null) {
                        try {
                            // Any exception from starting the shortcut is swallowed, so a failed
                            // launch is silent.
                            launcherApps.startShortcut(str, str2, null, null, (UserHandle) obj2);
                        } catch (Throwable th2) {
                        }
                    }
                }
                return unit;
            case 6:
                long longValue2 = (Long) obj;
                CoroutineBuilder.launch(AppGridContent.scopeOf(homeViewModel), null, new ItemIdTask(homeViewModel, longValue2, null, 1), 3);
                return unit;
            case 7:
                long longValue3 = (Long) obj;
                CoroutineBuilder.launch(AppGridContent.scopeOf(homeViewModel), null, new ItemIdTask(homeViewModel, longValue3, null, 0), 3);
                return unit;
            default:
                ((DisposableEffectScope) obj).getClass();
                // The DisposableEffectScope argument is only null-checked. The probe comes from
                // the model's services.
                NetworkProbeContext probe = (NetworkProbeContext) homeViewModel.getServices().lazyComponent13.get();
                if (ContextCompat.checkSelfPermission(probe.context, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
                    granted = true;
                }
                // The counter moves only when the permission state flips. For example, false to
                // true turns 3 into 4, and collectors of checks see one new value.
                if (granted != probe.granted) {
                    probe.granted = granted;
                    MutableStateFlow counter = probe.checks;
                    counter.setValue(((Number) counter.getValue()).intValue() + 1);
                }
                return new ResultHolder();
        }
    }
}
