/*
 * Composable body for a settings screen that picks what to draw from Boolean state holders on
 * every call. While loading it shows only a loading screen. When the app-list flag is set it shows
 * a hidden-apps screen whose toggle is a reference to the repository's setAppHidden. Otherwise it
 * draws the themed settings list and then, in a fixed order, up to five dialogs, each gated by its
 * own flag. Callbacks live in the composer's remembered slots and are rebuilt only when the slot
 * is empty or, for repository callbacks, when h reports the repository changed.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Set;

import kotlin.Pair;

import kotlin.Unit;
import org.evreto.launcher.R;

/**
 * Inputs are captured once at construction and are only read in invoke.
 */
public final class NotificationSettingsContent implements ij0 {
    public final LayoutConfig modifier;
    public final CollectorHolder appRepository;
    public final ThemeColors theme;
    /**
     * Boolean; while true, invoke shows the loading screen and nothing else.
     */
    public final MutableStateHolder isLoading;
    /**
     * Boolean; when true and not loading, the hidden-apps screen takes the place of the settings
     * list.
     */
    public final MutableStateHolder isAppListVisible;
    /**
     * Read as a List of apps for the hidden-apps screen and the notification-dot dialog.
     */
    public final nf2 appList;
    /**
     * Read as a Set for the hidden-apps screen.
     */
    public final nf2 hiddenApps;
    public final ScreenNavigator navigator;
    public final SettingsActions actions;
    public final Context context;
    public final LauncherHost launcher;
    public final MutableStateHolder searchQuery;
    /**
     * Holds a LauncherSettings, read for the icon pack, widget count style, batch times and
     * privacy choice.
     */
    public final MutableStateHolder prefs;
    /**
     * This and the next three holders, plus showRecentApps, are Boolean flags that each gate one
     * dialog drawn over the list.
     */
    public final MutableStateHolder showNotificationDots;
    public final MutableStateHolder showWidgetCount;
    public final MutableStateHolder showPeoplePrivacy;
    public final MutableStateHolder showLabels;
    /**
     * Read as a List for the recent-apps dialog.
     */
    public final nf2 recentItems;
    public final MutableStateHolder showRecentApps;
    /**
     * Only passed on to the settings list content.
     */
    public final MutableStateHolder enabled;

    public NotificationSettingsContent(LayoutConfig modifier, CollectorHolder appRepository, ThemeColors theme, MutableStateHolder isLoading, MutableStateHolder isAppListVisible, nf2 appList, nf2 hiddenApps, ScreenNavigator navigator, SettingsActions actions, Context context, LauncherHost launcher, MutableStateHolder searchQuery, MutableStateHolder prefs, MutableStateHolder showNotificationDots, MutableStateHolder showWidgetCount, MutableStateHolder showPeoplePrivacy, MutableStateHolder showLabels, nf2 recentItems, MutableStateHolder showRecentApps, MutableStateHolder enabled) {
        this.modifier = modifier;
        this.appRepository = appRepository;
        this.theme = theme;
        this.isLoading = isLoading;
        this.isAppListVisible = isAppListVisible;
        this.appList = appList;
        this.hiddenApps = hiddenApps;
        this.navigator = navigator;
        this.actions = actions;
        this.context = context;
        this.launcher = launcher;
        this.searchQuery = searchQuery;
        this.prefs = prefs;
        this.showNotificationDots = showNotificationDots;
        this.showWidgetCount = showWidgetCount;
        this.showPeoplePrivacy = showPeoplePrivacy;
        this.showLabels = showLabels;
        this.recentItems = recentItems;
        this.showRecentApps = showRecentApps;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        ak0 composer = (ak0) composerObj;
        int changed = (Integer) changedObj;
        // S receives bit 0 of changed and whether the low two bits differ from 2; e.g. changed 2
        // passes 0 and false. When S returns false the body is skipped and only V runs.
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            MutableStateHolder isLoading = this.isLoading;
            boolean z = ((Boolean) isLoading.getValue()).booleanValue();
            LayoutConfig modifier = this.modifier;
            Object empty = ComposerHelpers.empty;
            if (z) {
                // Each branch opens a group with its own key through b0 and closes it with
                // p(false) before going on.
                composer.b0(705435366);
                // P reads the next remembered slot. On first composition it holds the empty
                // marker, so the back action is built once, stored with k0, and reused on later
                // calls.
                Object p = composer.P();
                if (p == empty) {
                    p = new StateAction(isLoading, 4);
                    composer.k0(p);
                }
                ClickAction onBack = (ClickAction) p;
                LoadingScreen.show(onBack, modifier.combine(Spacing.fillMax), null, composer, 6);
                composer.p(false);
            } else {
                composer.b0(705577594);
                composer.p(false);
                MutableStateHolder isAppListVisible = this.isAppListVisible;
                boolean jb = ((Boolean) isAppListVisible.getValue()).booleanValue();
                CollectorHolder appRepository = this.appRepository;
                nf2 appList = this.appList;
                nf2 hiddenApps = this.hiddenApps;
                if (jb) {
                    composer.b0(705620715);
                    List apps = (List) appList.getValue();
                    Set hidden = (Set) hiddenApps.getValue();
                    // When h is true for the repository or the slot is empty, a new reference is
                    // built and stored, so the toggle targets the current repository.
                    boolean q = composer.h(appRepository);
                    Object p2 = composer.P();
                    if (q || p2 == empty) {
                        // Per the descriptor, the reference takes a String and a boolean and
                        // returns void.
                        p2 = new AppHiddenReference(2, appRepository, CollectorHolder.class, "setAppHidden", "setAppHidden(Ljava/lang/String;Z)V", 0, 0, 8);
                        composer.k0(p2);
                    }
                    ij0 onToggleHidden = (ij0) ((AdaptedFunction) p2);
                    Object p3 = composer.P();
                    if (p3 == empty) {
                        p3 = new StateAction(isAppListVisible, 7);
                        composer.k0(p3);
                    }
                    ClickAction onBack2 = (ClickAction) p3;
                    // This path draws no dialogs, since they are only reached through the list
                    // branch.
                    SettingsDialogs.hiddenAppsScreen(apps, hidden, onToggleHidden, onBack2, modifier.combine(Spacing.fillMax), composer, 3072);
                    composer.p(false);
                } else {
                    composer.b0(705942650);
                    composer.p(false);
                    LayoutConfig modifier2 = modifier.combine(Spacing.fillMax);
                    // The list content receives the same holders that gate the dialogs below,
                    // together with the loading and app-list flags.
                    ThemedSurface.show(modifier2, null, this.theme.surfaceContainer, 0L, 0.0f, 0.0f, ComposableLambdas.rememberLambda(1284803405, new SettingsListContent(this.navigator, this.theme, this.actions, this.context, appRepository, this.launcher, this.searchQuery, this.prefs, appList, this.showNotificationDots, hiddenApps, isAppListVisible, this.showWidgetCount, this.showPeoplePrivacy, this.showLabels, this.recentItems, this.showRecentApps, this.enabled, isLoading), composer), composer, 12582912, 122);
                    MutableStateHolder showNotificationDots = this.showNotificationDots;
                    // Each dialog is drawn after the list and only while its flag is true. The
                    // checks are independent, so more than one can be drawn in the same pass.
                    if (((Boolean) showNotificationDots.getValue()).booleanValue()) {
                        composer.b0(719641705);
                        List apps2 = (List) appList.getValue();
                        boolean q2 = composer.h(appRepository);
                        Object p4 = composer.P();
                        if (q2 || p4 == empty) {
                            // The callback gets the repository, this dialog's flag and an index: 0
                            // here, then 1 to 4 in the dialogs that follow.
                            p4 = new SettingUpdateCallback(appRepository, showNotificationDots, 0);
                            composer.k0(p4);
                        }
                        ej0 onToggleNotifDot = (ej0) p4;
                        Object p5 = composer.P();
                        if (p5 == empty) {
                            // The back action is built only from the flag holder, so it is
                            // remembered once without checking the repository.
                            p5 = new StateAction(showNotificationDots, 24);
                            composer.k0(p5);
                        }
                        ClickAction onBack3 = (ClickAction) p5;
                        SettingsDialogs.appListDialog(apps2, onToggleNotifDot, onBack3, composer, 384);
                        composer.p(false);
                    } else {
                        composer.b0(719934810);
                        composer.p(false);
                    }
                    MutableStateHolder showRecentApps = this.showRecentApps;
                    if (((Boolean) showRecentApps.getValue()).booleanValue()) {
                        composer.b0(719978117);
                        List recentNotifs = (List) recentItems.getValue();
                        // The recent items are shown with the icon pack package taken from the
                        // current settings.
                        String iconPack = ((LauncherSettings) prefs.getValue()).iconPackPackage;
                        boolean q3 = composer.h(appRepository);
                        Object p6 = composer.P();
                        if (q3 || p6 == empty) {
                            p6 = new SettingUpdateCallback(appRepository, showRecentApps, 1);
                            composer.k0(p6);
                        }
                        ej0 onToggle = (ej0) p6;
                        Object p7 = composer.P();
                        if (p7 == empty) {
                            p7 = new StateAction(showRecentApps, 25);
                            composer.k0(p7);
                        }
                        ClickAction onBack4 = (ClickAction) p7;
                        SettingsDialogs.itemListDialog(recentNotifs, iconPack, onToggle, onBack4, composer, 3072);
                        composer.p(false);
                    } else {
                        composer.b0(720305818);
                        composer.p(false);
                    }
                    MutableStateHolder showWidgetCount = this.showWidgetCount;
                    if (((Boolean) showWidgetCount.getValue()).booleanValue()) {
                        composer.b0(720363230);
                        // Each option pairs a stored value with a string resource; the current
                        // choice comes from notificationWidgetCountStyle.
                        List modes = kr.S(new Pair("number", R.string.settings_notif_widget_count_number), new Pair("dot", R.string.settings_notif_widget_count_dot), new Pair("none", R.string.settings_notif_widget_count_none));
                        String selected = ((LauncherSettings) prefs.getValue()).notificationWidgetCountStyle;
                        boolean q4 = composer.h(appRepository);
                        Object p8 = composer.P();
                        if (q4 || p8 == empty) {
                            p8 = new SettingUpdateCallback(appRepository, showWidgetCount, 2);
                            composer.k0(p8);
                        }
                        ej0 onSelectionChange = (ej0) p8;
                        Object p9 = composer.P();
                        if (p9 == empty) {
                            p9 = new StateAction(showWidgetCount, 26);
                            composer.k0(p9);
                        }
                        ClickAction onBack5 = (ClickAction) p9;
                        SettingsDialogs.choiceDialog(R.string.settings_notif_widget_count, modes, selected, onSelectionChange, onBack5, composer, 24576);
                        composer.p(false);
                    } else {
                        composer.b0(721066682);
                        composer.p(false);
                    }
                    MutableStateHolder showLabels = this.showLabels;
                    if (((Boolean) showLabels.getValue()).booleanValue()) {
                        composer.b0(721111663);
                        // Adds a space after each comma for the input field, e.g. "9,18" becomes
                        // "9, 18".
                        String value = ((LauncherSettings) prefs.getValue()).peopleBatchTimes.replace(",", ", ");
                        boolean q5 = composer.h(appRepository);
                        Object p10 = composer.P();
                        if (q5 || p10 == empty) {
                            p10 = new SettingUpdateCallback(appRepository, showLabels, 3);
                            composer.k0(p10);
                        }
                        ej0 onSave = (ej0) p10;
                        Object p11 = composer.P();
                        if (p11 == empty) {
                            p11 = new StateAction(showLabels, 5);
                            composer.k0(p11);
                        }
                        ClickAction onBack6 = (ClickAction) p11;
                        SettingsDialogs.textInputDialog(value, onSave, onBack6, composer, 384);
                        composer.p(false);
                    } else {
                        composer.b0(721429754);
                        composer.p(false);
                    }
                    MutableStateHolder showPeoplePrivacy = this.showPeoplePrivacy;
                    if (((Boolean) showPeoplePrivacy.getValue()).booleanValue()) {
                        composer.b0(721489150);
                        // The same choice dialog as the widget count, here over the people privacy
                        // values, with the current choice from peoplePrivacy.
                        List modes2 = kr.S(new Pair("all", R.string.settings_people_privacy_all), new Pair("sender", R.string.settings_people_privacy_sender), new Pair("count", R.string.settings_people_privacy_count));
                        String selected2 = ((LauncherSettings) prefs.getValue()).peoplePrivacy;
                        boolean q6 = composer.h(appRepository);
                        Object p12 = composer.P();
                        if (q6 || p12 == empty) {
                            p12 = new SettingUpdateCallback(appRepository, showPeoplePrivacy, 4);
                            composer.k0(p12);
                        }
                        ej0 onSelectionChange2 = (ej0) p12;
                        Object p13 = composer.P();
                        if (p13 == empty) {
                            p13 = new StateAction(showPeoplePrivacy, 6);
                            composer.k0(p13);
                        }
                        ClickAction onBack7 = (ClickAction) p13;
                        SettingsDialogs.choiceDialog(R.string.settings_people_privacy, modes2, selected2, onSelectionChange2, onBack7, composer, 24576);
                        composer.p(false);
                        // Returns early after the last dialog. The empty group below is opened
                        // only when the privacy dialog is hidden, and both exits return Unit.
                        return Unit.INSTANCE;
                    }
                    composer.b0(722161850);
                    composer.p(false);
                }
            }
            return Unit.INSTANCE;
        }
        // Reached only when S returned false; no content is emitted and Unit is still returned.
        composer.V();
        return Unit.INSTANCE;
    }
}
