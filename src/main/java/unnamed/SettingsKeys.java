/*
 * Declares the DataStore preference keys for the settings, each typed by the value it stores:
 * Integer, Float, Boolean, String or Long. A key is matched by its name string, so reads and
 * writes elsewhere pair with these keys through that string. The type argument decides what type
 * the caller gets back. Field order and assignment order differ, which has no effect, since the
 * static block sets every field before the class can be used.
 */
package unnamed;

import androidx.datastore.preferences.core.Preferences;

/**
 * Holds only static keys and is never instantiated, since the class is abstract. Each key is a
 * DataStore Preferences.Key built from a single string.
 */
public abstract class SettingsKeys {
    /**
     * The generic type is only checked at compile time. A value written under the same name with a
     * different type fails with a ClassCastException when read back through this key.
     */
    public static final Preferences.Key<Integer> appLabelColor;
    public static final Preferences.Key<Float> appLabelScale;
    public static final Preferences.Key<Integer> dockColumns;
    public static final Preferences.Key<Boolean> dockEnabled;
    /**
     * String keys each hold one string, and any structure inside it is defined solely by the code
     * that reads and writes it.
     */
    public static final Preferences.Key<String> dockFavorites;
    public static final Preferences.Key<Float> dockOpacity;
    public static final Preferences.Key<Boolean> defaultLayoutSeeded;
    public static final Preferences.Key<Boolean> desktopLocked;
    public static final Preferences.Key<Boolean> doubleTapLock;
    public static final Preferences.Key<Integer> drawerColumns;
    public static final Preferences.Key<String> drawerFolders;
    public static final Preferences.Key<Boolean> drawerOpensAtTop;
    /**
     * firstRunFresh holds a String, unlike defaultLayoutSeeded and onboardingDone, which are
     * Booleans.
     */
    public static final Preferences.Key<String> firstRunFresh;
    public static final Preferences.Key<String> hiddenApps;
    public static final Preferences.Key<Boolean> hideSystemStatusBar;
    public static final Preferences.Key<Integer> homeColumns;
    /**
     * homePage and homePageCount are independent keys, so nothing here keeps the stored page index
     * below the stored count.
     */
    public static final Preferences.Key<Integer> homePage;
    public static final Preferences.Key<Integer> homePageCount;
    public static final Preferences.Key<Integer> homeRows;
    public static final Preferences.Key<String> iconPackPackage;
    public static final Preferences.Key<Boolean> searchContacts;
    public static final Preferences.Key<String> customLabels;
    public static final Preferences.Key<String> leftSwipeAppKey;
    /**
     * localLastBackupTime is the only Long key, so it must be read and written as a long.
     */
    public static final Preferences.Key<Long> localLastBackupTime;
    public static final Preferences.Key<Boolean> networkPlaceNames;
    public static final Preferences.Key<Boolean> notifDotCount;
    public static final Preferences.Key<Float> notifDotScale;
    public static final Preferences.Key<String> notifWidgetCountStyle;
    /**
     * No relation between onboardingDone and defaultLayoutSeeded is enforced here; each flag is
     * stored on its own.
     */
    public static final Preferences.Key<Boolean> onboardingDone;
    public static final Preferences.Key<String> peopleAliases;
    public static final Preferences.Key<Boolean> peopleBatchEnabled;
    public static final Preferences.Key<String> peopleBatchTimes;
    public static final Preferences.Key<String> peopleHeldNotifications;
    public static final Preferences.Key<String> peoplePrivacy;
    public static final Preferences.Key<Boolean> peopleShowApps;
    public static final Preferences.Key<String> pinnedPeople;
    public static final Preferences.Key<Boolean> showDockLabels;
    public static final Preferences.Key<Boolean> showDrawerLabels;
    public static final Preferences.Key<Boolean> showDrawerSearch;
    public static final Preferences.Key<Boolean> showFrequentApps;
    public static final Preferences.Key<Boolean> showHomeLabels;
    public static final Preferences.Key<Boolean> showNotifDots;
    public static final Preferences.Key<Boolean> showPageIndicator;
    public static final Preferences.Key<Boolean> showStatusBar;
    public static final Preferences.Key<Boolean> showWeather;
    public static final Preferences.Key<Float> statusBarScrim;
    public static final Preferences.Key<Boolean> swipeDownNotif;
    public static final Preferences.Key<Boolean> swipeUpDrawer;
    public static final Preferences.Key<Boolean> twoLineDrawerLabels;
    public static final Preferences.Key<Boolean> twoLineHomeLabels;
    public static final Preferences.Key<Boolean> useThemedIcons;
    public static final Preferences.Key<Boolean> widgetTonalBackground;

    static {
        // Each name string is the stored identity. Changing one leaves values saved under the old
        // name unread, and giving two fields one name makes them share a value. Names follow the
        // field names in snake case; for example, dockEnabled is dock_enabled.
        dockEnabled = new Preferences.Key<>("dock_enabled");
        dockColumns = new Preferences.Key<>("dock_columns");
        homeColumns = new Preferences.Key<>("home_columns");
        homeRows = new Preferences.Key<>("home_rows");
        drawerColumns = new Preferences.Key<>("drawer_columns");
        showDrawerSearch = new Preferences.Key<>("show_drawer_search");
        swipeUpDrawer = new Preferences.Key<>("swipe_up_drawer");
        swipeDownNotif = new Preferences.Key<>("swipe_down_notif");
        dockFavorites = new Preferences.Key<>("dock_favorites");
        hiddenApps = new Preferences.Key<>("hidden_apps");
        customLabels = new Preferences.Key<>("custom_labels");
        drawerFolders = new Preferences.Key<>("drawer_folders");
        showDockLabels = new Preferences.Key<>("show_dock_labels");
        showHomeLabels = new Preferences.Key<>("show_home_labels");
        showDrawerLabels = new Preferences.Key<>("show_drawer_labels");
        dockOpacity = new Preferences.Key<>("dock_opacity");
        showPageIndicator = new Preferences.Key<>("show_page_indicator");
        showNotifDots = new Preferences.Key<>("show_notif_dots");
        notifDotCount = new Preferences.Key<>("notif_dot_count");
        notifDotScale = new Preferences.Key<>("notif_dot_scale");
        widgetTonalBackground = new Preferences.Key<>("widget_tonal_background");
        notifWidgetCountStyle = new Preferences.Key<>("notif_widget_count_style");
        useThemedIcons = new Preferences.Key<>("use_themed_icons");
        iconPackPackage = new Preferences.Key<>("icon_pack_package");
        searchContacts = new Preferences.Key<>("search_contacts");
        // The name keeps the key suffix of the field, as in left_swipe_app_key, so code looking it
        // up must use that full string.
        leftSwipeAppKey = new Preferences.Key<>("left_swipe_app_key");
        desktopLocked = new Preferences.Key<>("desktop_locked");
        doubleTapLock = new Preferences.Key<>("double_tap_lock");
        showFrequentApps = new Preferences.Key<>("show_frequent_apps");
        drawerOpensAtTop = new Preferences.Key<>("drawer_opens_at_top");
        localLastBackupTime = new Preferences.Key<>("local_last_backup_time");
        appLabelScale = new Preferences.Key<>("app_label_scale");
        appLabelColor = new Preferences.Key<>("app_label_color");
        twoLineHomeLabels = new Preferences.Key<>("two_line_home_labels");
        twoLineDrawerLabels = new Preferences.Key<>("two_line_drawer_labels");
        showStatusBar = new Preferences.Key<>("show_status_bar");
        showWeather = new Preferences.Key<>("show_weather");
        networkPlaceNames = new Preferences.Key<>("network_place_names");
        hideSystemStatusBar = new Preferences.Key<>("hide_system_status_bar");
        statusBarScrim = new Preferences.Key<>("status_bar_scrim");
        defaultLayoutSeeded = new Preferences.Key<>("default_layout_seeded");
        onboardingDone = new Preferences.Key<>("onboarding_done");
        firstRunFresh = new Preferences.Key<>("first_run_fresh");
        peoplePrivacy = new Preferences.Key<>("people_privacy");
        pinnedPeople = new Preferences.Key<>("pinned_people");
        peopleAliases = new Preferences.Key<>("people_aliases");
        peopleBatchEnabled = new Preferences.Key<>("people_batch_enabled");
        peopleBatchTimes = new Preferences.Key<>("people_batch_times");
        peopleShowApps = new Preferences.Key<>("people_show_apps");
        peopleHeldNotifications = new Preferences.Key<>("people_held_notifications");
        // homePage and homePageCount are assigned last, but like every key they exist once class
        // loading finishes.
        homePage = new Preferences.Key<>("home_page");
        homePageCount = new Preferences.Key<>("home_page_count");
    }
}
