package unnamed;

/**
 * Holds only static keys and is never instantiated, since the class is abstract. Each key is an
 * xt1 built from a single string.
 */
public abstract class SettingsKeys {
    public static final xt1 appLabelColor;
    public static final xt1 appLabelScale;
    public static final xt1 dockColumns;
    public static final xt1 dockEnabled;
    public static final xt1 dockFavorites;
    public static final xt1 dockOpacity;
    public static final xt1 defaultLayoutSeeded;
    public static final xt1 desktopLocked;
    public static final xt1 doubleTapLock;
    public static final xt1 drawerColumns;
    public static final xt1 drawerFolders;
    public static final xt1 drawerOpensAtTop;
    public static final xt1 firstRunFresh;
    public static final xt1 hiddenApps;
    public static final xt1 hideSystemStatusBar;
    public static final xt1 homeColumns;
    public static final xt1 homePage;
    public static final xt1 homePageCount;
    public static final xt1 homeRows;
    public static final xt1 iconPackPackage;
    public static final xt1 searchContacts;
    public static final xt1 customLabels;
    public static final xt1 leftSwipeAppKey;
    public static final xt1 localLastBackupTime;
    public static final xt1 networkPlaceNames;
    public static final xt1 notifDotCount;
    public static final xt1 notifDotScale;
    public static final xt1 notifWidgetCountStyle;
    public static final xt1 onboardingDone;
    public static final xt1 peopleAliases;
    public static final xt1 peopleBatchEnabled;
    public static final xt1 peopleBatchTimes;
    public static final xt1 peopleHeldNotifications;
    public static final xt1 peoplePrivacy;
    public static final xt1 peopleShowApps;
    public static final xt1 pinnedPeople;
    public static final xt1 showDockLabels;
    public static final xt1 showDrawerLabels;
    public static final xt1 showDrawerSearch;
    public static final xt1 showFrequentApps;
    public static final xt1 showHomeLabels;
    public static final xt1 showNotifDots;
    public static final xt1 showPageIndicator;
    public static final xt1 showStatusBar;
    public static final xt1 showWeather;
    public static final xt1 statusBarScrim;
    public static final xt1 swipeDownNotif;
    public static final xt1 swipeUpDrawer;
    public static final xt1 twoLineDrawerLabels;
    public static final xt1 twoLineHomeLabels;
    public static final xt1 useThemedIcons;
    public static final xt1 widgetTonalBackground;

    static {
        // Each string is its field name in snake_case, for example dockColumns and "dock_columns".
        // Keep that pattern for new keys.
        dockEnabled = new xt1("dock_enabled");
        dockColumns = new xt1("dock_columns");
        homeColumns = new xt1("home_columns");
        homeRows = new xt1("home_rows");
        drawerColumns = new xt1("drawer_columns");
        showDrawerSearch = new xt1("show_drawer_search");
        swipeUpDrawer = new xt1("swipe_up_drawer");
        swipeDownNotif = new xt1("swipe_down_notif");
        // All strings in this block are distinct. A duplicate would give two fields the same
        // string.
        dockFavorites = new xt1("dock_favorites");
        hiddenApps = new xt1("hidden_apps");
        customLabels = new xt1("custom_labels");
        drawerFolders = new xt1("drawer_folders");
        showDockLabels = new xt1("show_dock_labels");
        showHomeLabels = new xt1("show_home_labels");
        showDrawerLabels = new xt1("show_drawer_labels");
        dockOpacity = new xt1("dock_opacity");
        showPageIndicator = new xt1("show_page_indicator");
        showNotifDots = new xt1("show_notif_dots");
        notifDotCount = new xt1("notif_dot_count");
        notifDotScale = new xt1("notif_dot_scale");
        widgetTonalBackground = new xt1("widget_tonal_background");
        notifWidgetCountStyle = new xt1("notif_widget_count_style");
        useThemedIcons = new xt1("use_themed_icons");
        iconPackPackage = new xt1("icon_pack_package");
        searchContacts = new xt1("search_contacts");
        leftSwipeAppKey = new xt1("left_swipe_app_key");
        desktopLocked = new xt1("desktop_locked");
        doubleTapLock = new xt1("double_tap_lock");
        showFrequentApps = new xt1("show_frequent_apps");
        drawerOpensAtTop = new xt1("drawer_opens_at_top");
        localLastBackupTime = new xt1("local_last_backup_time");
        appLabelScale = new xt1("app_label_scale");
        appLabelColor = new xt1("app_label_color");
        twoLineHomeLabels = new xt1("two_line_home_labels");
        twoLineDrawerLabels = new xt1("two_line_drawer_labels");
        showStatusBar = new xt1("show_status_bar");
        showWeather = new xt1("show_weather");
        networkPlaceNames = new xt1("network_place_names");
        hideSystemStatusBar = new xt1("hide_system_status_bar");
        statusBarScrim = new xt1("status_bar_scrim");
        defaultLayoutSeeded = new xt1("default_layout_seeded");
        onboardingDone = new xt1("onboarding_done");
        firstRunFresh = new xt1("first_run_fresh");
        peoplePrivacy = new xt1("people_privacy");
        pinnedPeople = new xt1("pinned_people");
        peopleAliases = new xt1("people_aliases");
        peopleBatchEnabled = new xt1("people_batch_enabled");
        peopleBatchTimes = new xt1("people_batch_times");
        peopleShowApps = new xt1("people_show_apps");
        peopleHeldNotifications = new xt1("people_held_notifications");
        // The block builds keys in a different order from the field declarations above, so look a
        // key up by name rather than by position.
        homePage = new xt1("home_page");
        homePageCount = new xt1("home_page_count");
    }
}
