/*
 * Keeps a shared boolean state in step with whether this app holds the home role. The home-check
 * branches write the current answer directly. The default branch instead hands state to a
 * broadcast receiver and a settings observer. The check asks RoleManager when the home role is
 * available. Otherwise it compares this app's own package with the package of the activity that
 * resolves a MAIN intent in the HOME category. Every kind other than 0 to 3 takes the listener
 * branch.
 */
package unnamed;

import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.compose.runtime.DisposableEffectScope;
import kotlin.Unit;

/**
 * kind selects the work: 0 to 3 recompute whether this app is the default home, 4 and 5 store z1.W
 * or z1.Y, and any other value registers change listeners. Kinds 4 and 5 wait in the piece
 * pending/.../SettingsTask.2.java (README).
 */
public final class SettingsTask implements ValueListener, ej0 {
    /**
     * Fixed at construction and not range-checked; it picks one switch branch on every invoke.
     */
    public final int kind;
    public final Context context;
    /**
     * Written by the home-check branches. The default branch only passes it to the receiver and
     * the observer it creates.
     */
    public final ad1 state;

    public SettingsTask(Context context, ad1 state, int kind) {
        this.kind = kind;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        Context context = this.context;
        ad1 state = this.state;
        // Cases 0 to 3 run the same check; only case 2 returns a new hp0 instead of Unit.INSTANCE.
        switch (kind) {
            case 0: {
                // getSystemService can return null; the check then falls back to resolving the
                // home intent.
                RoleManager roleManager = context.getSystemService(RoleManager.class);
                boolean isDefaultHome;
                // isRoleHeld is asked only when the home role is available on this device;
                // otherwise the same fallback runs.
                if (roleManager != null && roleManager.isRoleAvailable("android.app.role.HOME")) {
                    isDefaultHome = roleManager.isRoleHeld("android.app.role.HOME");
                } else {
                    String homePackage = null;
                    // With flags 0 this returns the activity the system would launch. When no
                    // default home is set and several apps match, that activity belongs to another
                    // package, so the result is false.
                    ResolveInfo info = context.getPackageManager()
                            .resolveActivity(new Intent("android.intent.action.MAIN")
                            .addCategory("android.intent.category.HOME"), 0);
                    // A null ResolveInfo or activityInfo leaves homePackage null, and that null is
                    // still compared with the app's package name.
                    if (info != null) {
                        ActivityInfo activityInfo = info.activityInfo;
                        if (activityInfo != null) {
                            homePackage = activityInfo.packageName;
                        }
                    }
                    isDefaultHome = dw0.v(homePackage, context.getPackageName());
                }
                // The answer replaces the previous value in state each time invoke runs.
                state.setValue(isDefaultHome);
                return Unit.INSTANCE;
            }
            case 1: {
                RoleManager roleManager = context.getSystemService(RoleManager.class);
                boolean isDefaultHome;
                if (roleManager != null && roleManager.isRoleAvailable("android.app.role.HOME")) {
                    isDefaultHome = roleManager.isRoleHeld("android.app.role.HOME");
                } else {
                    String homePackage = null;
                    ResolveInfo info = context.getPackageManager()
                            .resolveActivity(new Intent("android.intent.action.MAIN")
                            .addCategory("android.intent.category.HOME"), 0);
                    if (info != null) {
                        ActivityInfo activityInfo = info.activityInfo;
                        if (activityInfo != null) {
                            homePackage = activityInfo.packageName;
                        }
                    }
                    isDefaultHome = dw0.v(homePackage, context.getPackageName());
                }
                state.setValue(isDefaultHome);
                return Unit.INSTANCE;
            }
            case 2: {
                RoleManager roleManager = context.getSystemService(RoleManager.class);
                boolean isDefaultHome;
                if (roleManager != null && roleManager.isRoleAvailable("android.app.role.HOME")) {
                    isDefaultHome = roleManager.isRoleHeld("android.app.role.HOME");
                } else {
                    String homePackage = null;
                    ResolveInfo info = context.getPackageManager()
                            .resolveActivity(new Intent("android.intent.action.MAIN")
                            .addCategory("android.intent.category.HOME"), 0);
                    if (info != null) {
                        ActivityInfo activityInfo = info.activityInfo;
                        if (activityInfo != null) {
                            homePackage = activityInfo.packageName;
                        }
                    }
                    isDefaultHome = dw0.v(homePackage, context.getPackageName());
                }
                state.setValue(isDefaultHome);
                return new hp0();
            }
            case 3: {
                RoleManager roleManager = context.getSystemService(RoleManager.class);
                boolean isDefaultHome;
                if (roleManager != null && roleManager.isRoleAvailable("android.app.role.HOME")) {
                    isDefaultHome = roleManager.isRoleHeld("android.app.role.HOME");
                } else {
                    String homePackage = null;
                    ResolveInfo info = context.getPackageManager()
                            .resolveActivity(new Intent("android.intent.action.MAIN")
                            .addCategory("android.intent.category.HOME"), 0);
                    if (info != null) {
                        ActivityInfo activityInfo = info.activityInfo;
                        if (activityInfo != null) {
                            homePackage = activityInfo.packageName;
                        }
                    }
                    isDefaultHome = dw0.v(homePackage, context.getPackageName());
                }
                state.setValue(isDefaultHome);
                return Unit.INSTANCE;
            }
            default: {
                // Refreshes the state when time, time zone, locale or the 12/24-hour setting change.
                DisposableEffectScope scope = (DisposableEffectScope) obj;
                // The receiver is built with 2 and state, and is registered below for the three
                // actions added to the filter.
                eg1 receiver = new eg1(2, state);
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.intent.action.TIME_SET");
                filter.addAction("android.intent.action.TIMEZONE_CHANGED");
                filter.addAction("android.intent.action.LOCALE_CHANGED");
                kr.e0(context, receiver, filter, 4);
                // A Handler on the main looper makes the ContentObserver deliver onChange on the
                // main thread.
                Handler handler = new Handler(Looper.getMainLooper());
                SettingsObserver observer = new SettingsObserver(state, handler, 1);
                // With notifyForDescendants false, only changes to the time_12_24 setting URI
                // itself reach the observer.
                context.getContentResolver().registerContentObserver(Settings.System.getUriFor("time_12_24"), false, observer);
                // The returned l41 receives the scope, the context and both registered listeners.
                return new l41(scope, context, observer, receiver);
            }
        }
    }
}
