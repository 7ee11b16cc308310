package unnamed;

import kotlin.Unit;

/**
 * Adapts one receiver method chosen by selector. The constructor passes its class, name and JVM
 * descriptor to the base, and invoke makes the matching call. Selectors 0, 4 and 5 (library
 * copies) wait in the piece pending/.../LauncherActionHandler.2.java (README).
 */
public final class LauncherActionHandler extends AdaptedFunction implements ej0, Callback {
    /**
     * Chooses both the metadata passed to the base class at construction and the branch invoke
     * takes; fixed for the object's life.
     */
    public final int selector;

    /**
     * Selectors 22 through 29 map to CollectorHolder; every other value, negatives included, maps
     * to HomeViewModel.
     */
    private static Class targetClass(int selector) {
        switch(selector) {
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29: {
                return CollectorHolder.class;
            }
            default: {
                return HomeViewModel.class;
            }
        }
    }

    /**
     * Each name here matches the start of the descriptor targetSignature returns for the same
     * selector.
     */
    private static String targetName(int selector) {
        switch(selector) {
            case 22: {
                return "setPeopleShowApps";
            }
            case 23: {
                return "setPeopleBatchEnabled";
            }
            case 24: {
                return "setShowStatusBar";
            }
            case 25: {
                return "setStatusBarScrimOpacity";
            }
            case 26: {
                return "setAppLabelTextScale";
            }
            case 27: {
                return "setAppLabelColor";
            }
            case 28: {
                return "setUseThemedIcons";
            }
            case 29: {
                return "setShowNotificationDots";
            }
            default: {
                return "launch";
            }
        }
    }

    private static String targetSignature(int selector) {
        switch(selector) {
            case 22: {
                return "setPeopleShowApps(Z)V";
            }
            case 23: {
                return "setPeopleBatchEnabled(Z)V";
            }
            case 24: {
                return "setShowStatusBar(Z)V";
            }
            case 25: {
                return "setStatusBarScrimOpacity(F)V";
            }
            case 26: {
                return "setAppLabelTextScale(F)V";
            }
            case 27: {
                return "setAppLabelColor(I)V";
            }
            case 28: {
                return "setUseThemedIcons(Z)V";
            }
            case 29: {
                return "setShowNotificationDots(Z)V";
            }
            default: {
                return "launch(Lorg/evreto/launcher/model/AppItem;)V";
            }
        }
    }

    public LauncherActionHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int selector) {
        // The selector is stored only after the base constructor returns.
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        this.selector = selector;
    }

    /**
     * Arity is 1 because invoke always takes a single argument. Both flag values are 0.
     */
    public LauncherActionHandler(int selector, Object receiver) {
        // The three lookups are static because they run inside the this(...) call, before the
        // object exists; for selector 25 they yield CollectorHolder, setStatusBarScrimOpacity and
        // setStatusBarScrimOpacity(F)V.
        this(1, receiver, LauncherActionHandler.targetClass(selector), LauncherActionHandler.targetName(selector), LauncherActionHandler.targetSignature(selector), 0, 0, selector);
    }

    @Override
    public final Object invoke(Object p) {
        // Any selector without its own case, such as 0, 4, 5 or 29, takes the default branch and
        // is handled as a Boolean setting.
        switch(this.selector) {
            case 1: {
                // Each branch casts p to its own type, so a wrong argument type throws
                // ClassCastException.
                String key = (String)p;
                AppState appState = (AppState)this.receiver;
                appState.onQueryChange(key);
                // Every branch returns Unit.INSTANCE, so callers get no result from the action.
                return Unit.INSTANCE;
            }
            case 2: {
                AppItem app = (AppItem)p;
                ((HomeViewModel)this.receiver).launch(app);
                return Unit.INSTANCE;
            }
            case 3: {
                // Same call as selector 2.
                AppItem app = (AppItem)p;
                ((HomeViewModel)this.receiver).launch(app);
                return Unit.INSTANCE;
            }
            case 6: {
                // Casting to Number accepts any boxed numeric type; intValue truncates, so 2.7
                // becomes 2.
                int value = ((Number)p).intValue();
                CollectorHolder collectorHolder = (CollectorHolder)this.receiver;
                // The trailing 2 picks a variant inside ChunkedSyncContinuation; selector 27 uses
                // the same class with 0.
                collectorHolder.updateSettings(new ChunkedSyncContinuation(collectorHolder, value, null, 2));
                return Unit.INSTANCE;
            }
            case 7: {
                // Unboxing the Boolean throws NullPointerException if p is null; the same holds in
                // every boolean branch.
                boolean enabled = (Boolean)p;
                CollectorHolder collectorHolder = (CollectorHolder)this.receiver;
                // Selectors 7 to 24, 28 and the default all build a CollectSuspendLambda with the
                // received flag; only the trailing number differs, and it does not follow selector
                // order, since 7 passes 11 and 8 passes 21.
                collectorHolder.updateSettings(new CollectSuspendLambda(collectorHolder, enabled, null, 11));
                return Unit.INSTANCE;
            }
            case 8: {
                boolean enabled = (Boolean)p;
                CollectorHolder collectorHolder = (CollectorHolder)this.receiver;
                collectorHolder.updateSettings(new CollectSuspendLambda(collectorHolder, enabled, null, 21));
                return Unit.INSTANCE;
            }
            case 9: {
                boolean enabled = (Boolean)p;
                CollectorHolder collectorHolder = (CollectorHolder)this.receiver;
                collectorHolder.updateSettings(new CollectSuspendLambda(collectorHolder, enabled, null, 12));
                return Unit.INSTANCE;
            }
            case 10: {
                boolean enabled = (Boolean)p;
                CollectorHolder collectorHolder = (CollectorHolder)this.receiver;
                collectorHolder.updateSettings(new CollectSuspendLambda(collectorHolder, enabled, null, 13));
                return Unit.INSTANCE;
            }
            case 11: {
                boolean enabled = (Boolean)p;
                CollectorHolder collectorHolder = (CollectorHolder)this.receiver;
                collectorHolder.updateSettings(new CollectSuspendLambda(collectorHolder, enabled, null, 3));
                return Unit.INSTANCE;
            }
            case 12: {
                boolean enabled = (Boolean)p;
                CollectorHolder collectorHolder = (CollectorHolder)this.receiver;
                collectorHolder.updateSettings(new CollectSuspendLambda(collectorHolder, enabled, null, 20));
                return Unit.INSTANCE;
            }
            case 13: {
                boolean enabled = (Boolean)p;
                CollectorHolder collectorHolder = (CollectorHolder)this.receiver;
                collectorHolder.updateSettings(new CollectSuspendLambda(collectorHolder, enabled, null, 14));
                return Unit.INSTANCE;
            }
            case 14: {
                boolean enabled = (Boolean)p;
                CollectorHolder collectorHolder = (CollectorHolder)this.receiver;
                collectorHolder.updateSettings(new CollectSuspendLambda(collectorHolder, enabled, null, 22));
                return Unit.INSTANCE;
            }
            case 15: {
                boolean enabled = (Boolean)p;
                CollectorHolder collectorHolder = (CollectorHolder)this.receiver;
                collectorHolder.updateSettings(new CollectSuspendLambda(collectorHolder, enabled, null, 16));
                return Unit.INSTANCE;
            }
            case 16: {
                boolean enabled = (Boolean)p;
                CollectorHolder collectorHolder = (CollectorHolder)this.receiver;
                collectorHolder.updateSettings(new CollectSuspendLambda(collectorHolder, enabled, null, 0));
                return Unit.INSTANCE;
            }
            case 17: {
                boolean enabled = (Boolean)p;
                CollectorHolder collectorHolder = (CollectorHolder)this.receiver;
                collectorHolder.updateSettings(new CollectSuspendLambda(collectorHolder, enabled, null, 4));
                return Unit.INSTANCE;
            }
            case 18: {
                boolean enabled = (Boolean)p;
                CollectorHolder collectorHolder = (CollectorHolder)this.receiver;
                collectorHolder.updateSettings(new CollectSuspendLambda(collectorHolder, enabled, null, 24));
                return Unit.INSTANCE;
            }
            case 19: {
                boolean enabled = (Boolean)p;
                CollectorHolder collectorHolder = (CollectorHolder)this.receiver;
                collectorHolder.updateSettings(new CollectSuspendLambda(collectorHolder, enabled, null, 18));
                return Unit.INSTANCE;
            }
            case 20: {
                boolean enabled = (Boolean)p;
                CollectorHolder collectorHolder = (CollectorHolder)this.receiver;
                collectorHolder.updateSettings(new CollectSuspendLambda(collectorHolder, enabled, null, 5));
                return Unit.INSTANCE;
            }
            case 21: {
                boolean enabled = (Boolean)p;
                CollectorHolder collectorHolder = (CollectorHolder)this.receiver;
                collectorHolder.updateSettings(new CollectSuspendLambda(collectorHolder, enabled, null, 19));
                return Unit.INSTANCE;
            }
            case 22: {
                boolean enabled = (Boolean)p;
                CollectorHolder collectorHolder = (CollectorHolder)this.receiver;
                collectorHolder.updateSettings(new CollectSuspendLambda(collectorHolder, enabled, null, 8));
                return Unit.INSTANCE;
            }
            case 23: {
                boolean enabled = (Boolean)p;
                CollectorHolder collectorHolder = (CollectorHolder)this.receiver;
                collectorHolder.updateSettings(new CollectSuspendLambda(collectorHolder, enabled, null, 7));
                return Unit.INSTANCE;
            }
            case 24: {
                boolean enabled = (Boolean)p;
                CollectorHolder collectorHolder = (CollectorHolder)this.receiver;
                collectorHolder.updateSettings(new CollectSuspendLambda(collectorHolder, enabled, null, 17));
                return Unit.INSTANCE;
            }
            case 25: {
                // An integer argument is accepted here as well: 1 becomes 1.0f.
                float value = ((Number)p).floatValue();
                CollectorHolder collectorHolder = (CollectorHolder)this.receiver;
                collectorHolder.updateSettings(new SettingsUpdateStep(collectorHolder, value, null, 3));
                return Unit.INSTANCE;
            }
            case 26: {
                float value = ((Number)p).floatValue();
                CollectorHolder collectorHolder = (CollectorHolder)this.receiver;
                // Step 2 is the label scale in SettingsUpdateStep (0 would be the dock opacity).
                collectorHolder.updateSettings(new SettingsUpdateStep(collectorHolder, value, null, 2));
                return Unit.INSTANCE;
            }
            case 27: {
                int value = ((Number)p).intValue();
                CollectorHolder collectorHolder = (CollectorHolder)this.receiver;
                // Uses ChunkedSyncContinuation like selector 6, with trailing number 0 instead of
                // 2.
                collectorHolder.updateSettings(new ChunkedSyncContinuation(collectorHolder, value, null, 0));
                return Unit.INSTANCE;
            }
            case 28: {
                boolean enabled = (Boolean)p;
                CollectorHolder collectorHolder = (CollectorHolder)this.receiver;
                // Selector 28 falls under the setUseThemedIcons lookup at construction and passes
                // trailing number 23 here.
                collectorHolder.updateSettings(new CollectSuspendLambda(collectorHolder, enabled, null, 23));
                return Unit.INSTANCE;
            }
            default: {
                boolean enabled = (Boolean)p;
                CollectorHolder collectorHolder = (CollectorHolder)this.receiver;
                // Also reached by selector 29, whose lookup names setShowNotificationDots; it
                // passes trailing number 15.
                collectorHolder.updateSettings(new CollectSuspendLambda(collectorHolder, enabled, null, 15));
                return Unit.INSTANCE;
            }
        }
    }
}
