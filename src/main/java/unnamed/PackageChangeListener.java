/*
 * Forwards LauncherApps package events to SuspendTask.refreshKeys with the held state and scope,
 * passing the affected package names and a boolean flag. Added, removed and unavailable events
 * pass false, changed passes true, and available passes on the replacing value it receives. Before
 * refreshing, removal also emits a pair of package name and user serial number to the state's
 * entries flow.
 */
package unnamed;

import android.content.pm.LauncherApps;
import android.os.UserHandle;
import android.os.UserManager;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class PackageChangeListener extends LauncherApps.Callback {
    public final CoroutineScopeHolder state;
    public final CoroutineScope scope;

    public PackageChangeListener(CoroutineScopeHolder state, StateListener listener, CoroutineScope scope) {
        this.state = state;
        this.scope = scope;
    }

    @Override
    public final void onPackageAdded(String packageName, UserHandle user) {
        // getClass() on each argument throws NullPointerException for a null package name or user
        // before any work starts; the other callbacks use the same check.
        packageName.getClass();
        user.getClass();
        String str = packageName;
        SuspendTask.refreshKeys(state, scope, new String[]{str}, false);
    }

    @Override
    public final void onPackageChanged(String packageName, UserHandle user) {
        packageName.getClass();
        user.getClass();
        SuspendTask.refreshKeys(state, scope, new String[]{packageName}, true);
    }

    @Override
    public final void onPackageRemoved(String packageName, UserHandle user) {
        packageName.getClass();
        user.getClass();
        Object serialResult;
        CoroutineScopeHolder coroutineScopeHolder = state;
        try {
            UserManager userManager = coroutineScopeHolder.userManager;
            // A null userManager makes serialResult null, which also ends up as serial number 0
            // below.
            serialResult = (userManager != null ? Long.valueOf(userManager.getSerialNumberForUser(user)) : null);
        } catch (Throwable exception) {
            serialResult = ResultKt.createFailure(exception);
        }
        // A failed lookup falls back to serial number 0.
        Long l = (Long) (true ^ (serialResult instanceof Result.Failure) ? serialResult : null);
        MutableSharedFlow entries = coroutineScopeHolder.entries;
        // tryEmit does not suspend, and its boolean result is ignored, so an emission the flow
        // cannot accept right away is lost without any error.
        entries.tryEmit(new Pair(packageName, Long.valueOf(l != null ? l.longValue() : 0L)));
        String str = packageName;
        SuspendTask.refreshKeys(state, scope, new String[]{str}, false);
    }

    @Override
    public final void onPackagesAvailable(String[] packageNames, UserHandle user, boolean replacing) {
        packageNames.getClass();
        user.getClass();
        // Arrays.copyOf gives refreshKeys its own array instead of the one the callback received.
        String[] list = Arrays.copyOf(packageNames, packageNames.length);
        SuspendTask.refreshKeys(state, scope, list, replacing);
    }

    @Override
    public final void onPackagesUnavailable(String[] packageNames, UserHandle user, boolean replacing) {
        packageNames.getClass();
        user.getClass();
        String[] list = Arrays.copyOf(packageNames, packageNames.length);
        SuspendTask.refreshKeys(state, scope, list, false);
    }
}
