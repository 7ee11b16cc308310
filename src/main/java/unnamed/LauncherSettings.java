/*
 * Immutable value object for 41 launcher settings. The no-argument constructor fills in defaults
 * through the full constructor, which stores each argument unchanged. equals, hashCode and
 * toString cover the same fields in declaration order, so any new field has to be added to all
 * four places and to the default list.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LauncherSettings {
    /**
     * Every field is public and final. The declaration order matches the constructor parameters,
     * the equals checks, the hash steps and the toString entries.
     */
    public final boolean dockEnabled;
    public final int dockColumns;
    public final int homeColumns;
    public final int homeRows;
    public final int drawerColumns;
    public final boolean showDrawerSearch;
    public final boolean swipeUpForDrawer;
    public final boolean swipeDownForNotifications;
    public final boolean showDockLabels;
    public final boolean showHomeLabels;
    public final boolean showDrawerLabels;
    /**
     * This is one of four float fields, with notificationDotScale, appLabelTextScale and
     * statusBarScrimOpacity. None of them is range-checked in this class.
     */
    public final float dockBackgroundOpacity;
    public final boolean showPageIndicator;
    public final boolean showNotificationDots;
    public final boolean notificationDotCount;
    public final float notificationDotScale;
    public final boolean useThemedIcons;
    /**
     * This is one of five String fields, with leftSwipeAppKey, notificationWidgetCountStyle,
     * peoplePrivacy and peopleBatchTimes. The constructor checks none of them for null or content.
     */
    public final String iconPackPackage;
    public final boolean searchContacts;
    public final String leftSwipeAppKey;
    public final boolean desktopLocked;
    public final boolean showFrequentApps;
    public final boolean drawerOpensAtTop;
    public final float appLabelTextScale;
    public final boolean twoLineHomeLabels;
    public final boolean twoLineDrawerLabels;
    /**
     * Stored as a raw int, compared with == and hashed with hashInt. The default passes -1.
     */
    public final int appLabelColor;
    public final boolean showStatusBar;
    public final boolean showWeather;
    public final boolean networkPlaceNames;
    public final boolean hideSystemStatusBar;
    public final float statusBarScrimOpacity;
    public final boolean widgetTonalBackground;
    /**
     * Nothing in this class restricts it to a fixed set of values; the default is "number".
     */
    public final String notificationWidgetCountStyle;
    public final boolean doubleTapToLock;
    public final String peoplePrivacy;
    public final boolean peopleBatchEnabled;
    /**
     * Kept as one comma-separated string and never split or parsed here.
     */
    public final String peopleBatchTimes;
    public final boolean peopleShowApps;
    /**
     * homePage and homePageCount are plain ints and are not checked against each other; both
     * default to 0.
     */
    public final int homePage;
    public final int homePageCount;

    /**
     * This is the only accessor; the other fields are read directly.
     */
    public boolean getDesktopLocked() {
        return this.desktopLocked;
    }

    /**
     * Arguments are passed by position, so two neighbouring parameters of the same type could be
     * swapped without a compile error. The inline names show which value goes where.
     */
    public LauncherSettings() {
        this(
            true,  // dockEnabled: true
            4,     // dockColumns: 4
            4,     // homeColumns: 4
            6,     // homeRows: 6
            4,     // drawerColumns: 4
            true,  // showDrawerSearch: true
            true,  // swipeUpForDrawer: true
            true,  // swipeDownForNotifications: true
            false, // showDockLabels: false
            true,  // showHomeLabels: true
            true,  // showDrawerLabels: true
            0.35f, // dockBackgroundOpacity: 0.35
            true,  // showPageIndicator: true
            true,  // showNotificationDots: true
            true,  // notificationDotCount: true
            1.0f,  // notificationDotScale: 1.0
            false, // useThemedIcons: false
            "",    // iconPackPackage: ""
            false, // searchContacts: false
            "",    // leftSwipeAppKey: ""
            false, // desktopLocked: false
            false, // showFrequentApps: false
            true,  // drawerOpensAtTop: true
            1.0f,  // appLabelTextScale: 1.0
            false, // twoLineHomeLabels: false
            true,  // twoLineDrawerLabels: true
            -1,    // appLabelColor: -1
            false, // showStatusBar: false
            true,  // showWeather: true
            false, // networkPlaceNames: false
            false, // hideSystemStatusBar: false
            0.6f,  // statusBarScrimOpacity: 0.6
            false, // widgetTonalBackground: false
            "number", // notificationWidgetCountStyle: "number"
            false, // doubleTapToLock: false
            "all", // peoplePrivacy: "all"
            false, // peopleBatchEnabled: false
            "08:00,12:00,17:00", // peopleBatchTimes: "08:00,12:00,17:00"
            true,  // peopleShowApps: true
            0,     // homePage: 0
            0      // homePageCount: 0
        );
    }

    /**
     * Stores all 41 arguments with no validation, so out-of-range numbers and null strings are
     * accepted as given.
     */
    public LauncherSettings(boolean dockEnabled, int dockColumns, int homeColumns, int homeRows, int drawerColumns, boolean showDrawerSearch, boolean swipeUpForDrawer, boolean swipeDownForNotifications, boolean showDockLabels, boolean showHomeLabels, boolean showDrawerLabels, float dockBackgroundOpacity, boolean showPageIndicator, boolean showNotificationDots, boolean notificationDotCount, float notificationDotScale, boolean useThemedIcons, String iconPackPackage, boolean searchContacts, String leftSwipeAppKey, boolean desktopLocked, boolean showFrequentApps, boolean drawerOpensAtTop, float appLabelTextScale, boolean twoLineHomeLabels, boolean twoLineDrawerLabels, int appLabelColor, boolean showStatusBar, boolean showWeather, boolean networkPlaceNames, boolean hideSystemStatusBar, float statusBarScrimOpacity, boolean widgetTonalBackground, String notificationWidgetCountStyle, boolean doubleTapToLock, String peoplePrivacy, boolean peopleBatchEnabled, String peopleBatchTimes, boolean peopleShowApps, int homePage, int homePageCount) {
        this.dockEnabled = dockEnabled;
        this.dockColumns = dockColumns;
        this.homeColumns = homeColumns;
        this.homeRows = homeRows;
        this.drawerColumns = drawerColumns;
        this.showDrawerSearch = showDrawerSearch;
        this.swipeUpForDrawer = swipeUpForDrawer;
        this.swipeDownForNotifications = swipeDownForNotifications;
        this.showDockLabels = showDockLabels;
        this.showHomeLabels = showHomeLabels;
        this.showDrawerLabels = showDrawerLabels;
        this.dockBackgroundOpacity = dockBackgroundOpacity;
        this.showPageIndicator = showPageIndicator;
        this.showNotificationDots = showNotificationDots;
        this.notificationDotCount = notificationDotCount;
        this.notificationDotScale = notificationDotScale;
        this.useThemedIcons = useThemedIcons;
        this.iconPackPackage = iconPackPackage;
        this.searchContacts = searchContacts;
        this.leftSwipeAppKey = leftSwipeAppKey;
        this.desktopLocked = desktopLocked;
        this.showFrequentApps = showFrequentApps;
        this.drawerOpensAtTop = drawerOpensAtTop;
        this.appLabelTextScale = appLabelTextScale;
        this.twoLineHomeLabels = twoLineHomeLabels;
        this.twoLineDrawerLabels = twoLineDrawerLabels;
        this.appLabelColor = appLabelColor;
        this.showStatusBar = showStatusBar;
        this.showWeather = showWeather;
        this.networkPlaceNames = networkPlaceNames;
        this.hideSystemStatusBar = hideSystemStatusBar;
        this.statusBarScrimOpacity = statusBarScrimOpacity;
        this.widgetTonalBackground = widgetTonalBackground;
        this.notificationWidgetCountStyle = notificationWidgetCountStyle;
        this.doubleTapToLock = doubleTapToLock;
        this.peoplePrivacy = peoplePrivacy;
        this.peopleBatchEnabled = peopleBatchEnabled;
        this.peopleBatchTimes = peopleBatchTimes;
        this.peopleShowApps = peopleShowApps;
        this.homePage = homePage;
        this.homePageCount = homePageCount;
    }

    /**
     * Stops at the first mismatch. Booleans and ints are compared with ==, and floats with
     * Float.compare.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LauncherSettings)) {
            return false;
        }
        LauncherSettings other = (LauncherSettings) obj;
        if (this.dockEnabled != other.dockEnabled) return false;
        if (this.dockColumns != other.dockColumns) return false;
        if (this.homeColumns != other.homeColumns) return false;
        if (this.homeRows != other.homeRows) return false;
        if (this.drawerColumns != other.drawerColumns) return false;
        if (this.showDrawerSearch != other.showDrawerSearch) return false;
        if (this.swipeUpForDrawer != other.swipeUpForDrawer) return false;
        if (this.swipeDownForNotifications != other.swipeDownForNotifications) return false;
        if (this.showDockLabels != other.showDockLabels) return false;
        if (this.showHomeLabels != other.showHomeLabels) return false;
        if (this.showDrawerLabels != other.showDrawerLabels) return false;
        // Float.compare returns 0 for NaN against NaN, so two settings with NaN here count as
        // equal. It returns non-zero for 0.0f against -0.0f, so those differ even though == treats
        // them as equal.
        if (Float.compare(this.dockBackgroundOpacity, other.dockBackgroundOpacity) != 0) return false;
        if (this.showPageIndicator != other.showPageIndicator) return false;
        if (this.showNotificationDots != other.showNotificationDots) return false;
        if (this.notificationDotCount != other.notificationDotCount) return false;
        if (Float.compare(this.notificationDotScale, other.notificationDotScale) != 0) return false;
        if (this.useThemedIcons != other.useThemedIcons) return false;
        // Strings are compared by content through Intrinsics.areEqual, not by reference.
        if (!Intrinsics.areEqual(this.iconPackPackage, other.iconPackPackage)) return false;
        if (this.searchContacts != other.searchContacts) return false;
        if (!Intrinsics.areEqual(this.leftSwipeAppKey, other.leftSwipeAppKey)) return false;
        if (this.desktopLocked != other.desktopLocked) return false;
        if (this.showFrequentApps != other.showFrequentApps) return false;
        if (this.drawerOpensAtTop != other.drawerOpensAtTop) return false;
        if (Float.compare(this.appLabelTextScale, other.appLabelTextScale) != 0) return false;
        if (this.twoLineHomeLabels != other.twoLineHomeLabels) return false;
        if (this.twoLineDrawerLabels != other.twoLineDrawerLabels) return false;
        if (this.appLabelColor != other.appLabelColor) return false;
        if (this.showStatusBar != other.showStatusBar) return false;
        if (this.showWeather != other.showWeather) return false;
        if (this.networkPlaceNames != other.networkPlaceNames) return false;
        if (this.hideSystemStatusBar != other.hideSystemStatusBar) return false;
        if (Float.compare(this.statusBarScrimOpacity, other.statusBarScrimOpacity) != 0) return false;
        if (this.widgetTonalBackground != other.widgetTonalBackground) return false;
        if (!Intrinsics.areEqual(this.notificationWidgetCountStyle, other.notificationWidgetCountStyle)) return false;
        if (this.doubleTapToLock != other.doubleTapToLock) return false;
        if (!Intrinsics.areEqual(this.peoplePrivacy, other.peoplePrivacy)) return false;
        if (this.peopleBatchEnabled != other.peopleBatchEnabled) return false;
        if (!Intrinsics.areEqual(this.peopleBatchTimes, other.peopleBatchTimes)) return false;
        if (this.peopleShowApps != other.peopleShowApps) return false;
        if (this.homePage != other.homePage) return false;
        if (this.homePageCount != other.homePageCount) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode(true) is 1231, so with the default dockEnabled the running value starts
        // at 1231 * 31 = 38161. Each later step passes 31 and the running result to a LayerUtils
        // helper.
        int result = Boolean.hashCode(this.dockEnabled) * 31;
        // hashInt and hashFloat take the field first, while hashBoolean and hashString take it
        // last. Keep that argument order when adding a field.
        result = LayerUtils.hashInt(this.dockColumns, result, 31);
        result = LayerUtils.hashInt(this.homeColumns, result, 31);
        result = LayerUtils.hashInt(this.homeRows, result, 31);
        result = LayerUtils.hashInt(this.drawerColumns, result, 31);
        result = LayerUtils.hashBoolean(result, 31, this.showDrawerSearch);
        result = LayerUtils.hashBoolean(result, 31, this.swipeUpForDrawer);
        result = LayerUtils.hashBoolean(result, 31, this.swipeDownForNotifications);
        result = LayerUtils.hashBoolean(result, 31, this.showDockLabels);
        result = LayerUtils.hashBoolean(result, 31, this.showHomeLabels);
        result = LayerUtils.hashBoolean(result, 31, this.showDrawerLabels);
        result = LayerUtils.hashFloat(this.dockBackgroundOpacity, result, 31);
        result = LayerUtils.hashBoolean(result, 31, this.showPageIndicator);
        result = LayerUtils.hashBoolean(result, 31, this.showNotificationDots);
        result = LayerUtils.hashBoolean(result, 31, this.notificationDotCount);
        result = LayerUtils.hashFloat(this.notificationDotScale, result, 31);
        result = LayerUtils.hashBoolean(result, 31, this.useThemedIcons);
        result = LayerUtils.hashString(result, 31, this.iconPackPackage);
        result = LayerUtils.hashBoolean(result, 31, this.searchContacts);
        result = LayerUtils.hashString(result, 31, this.leftSwipeAppKey);
        result = LayerUtils.hashBoolean(result, 31, this.desktopLocked);
        result = LayerUtils.hashBoolean(result, 31, this.showFrequentApps);
        result = LayerUtils.hashBoolean(result, 31, this.drawerOpensAtTop);
        result = LayerUtils.hashFloat(this.appLabelTextScale, result, 31);
        result = LayerUtils.hashBoolean(result, 31, this.twoLineHomeLabels);
        result = LayerUtils.hashBoolean(result, 31, this.twoLineDrawerLabels);
        result = LayerUtils.hashInt(this.appLabelColor, result, 31);
        result = LayerUtils.hashBoolean(result, 31, this.showStatusBar);
        result = LayerUtils.hashBoolean(result, 31, this.showWeather);
        result = LayerUtils.hashBoolean(result, 31, this.networkPlaceNames);
        result = LayerUtils.hashBoolean(result, 31, this.hideSystemStatusBar);
        result = LayerUtils.hashFloat(this.statusBarScrimOpacity, result, 31);
        result = LayerUtils.hashBoolean(result, 31, this.widgetTonalBackground);
        result = LayerUtils.hashString(result, 31, this.notificationWidgetCountStyle);
        result = LayerUtils.hashBoolean(result, 31, this.doubleTapToLock);
        result = LayerUtils.hashString(result, 31, this.peoplePrivacy);
        result = LayerUtils.hashBoolean(result, 31, this.peopleBatchEnabled);
        result = LayerUtils.hashString(result, 31, this.peopleBatchTimes);
        result = LayerUtils.hashBoolean(result, 31, this.peopleShowApps);
        result = LayerUtils.hashInt(this.homePage, result, 31);
        // The last field is added without another multiply by 31, which ends the chain.
        return Integer.hashCode(this.homePageCount) + result;
    }

    @Override
    public String toString() {
        // Strings are joined without quotes, and floats use Java's float text form; for example,
        // 0.35f prints as 0.35.
        return "LauncherSettings(dockEnabled=" + this.dockEnabled +
                ", dockColumns=" + this.dockColumns +
                ", homeColumns=" + this.homeColumns +
                ", homeRows=" + this.homeRows +
                ", drawerColumns=" + this.drawerColumns +
                ", showDrawerSearch=" + this.showDrawerSearch +
                ", swipeUpForDrawer=" + this.swipeUpForDrawer +
                ", swipeDownForNotifications=" + this.swipeDownForNotifications +
                ", showDockLabels=" + this.showDockLabels +
                ", showHomeLabels=" + this.showHomeLabels +
                ", showDrawerLabels=" + this.showDrawerLabels +
                ", dockBackgroundOpacity=" + this.dockBackgroundOpacity +
                ", showPageIndicator=" + this.showPageIndicator +
                ", showNotificationDots=" + this.showNotificationDots +
                ", notificationDotCount=" + this.notificationDotCount +
                ", notificationDotScale=" + this.notificationDotScale +
                ", useThemedIcons=" + this.useThemedIcons +
                ", iconPackPackage=" + this.iconPackPackage +
                ", searchContacts=" + this.searchContacts +
                ", leftSwipeAppKey=" + this.leftSwipeAppKey +
                ", desktopLocked=" + this.desktopLocked +
                ", showFrequentApps=" + this.showFrequentApps +
                ", drawerOpensAtTop=" + this.drawerOpensAtTop +
                ", appLabelTextScale=" + this.appLabelTextScale +
                ", twoLineHomeLabels=" + this.twoLineHomeLabels +
                ", twoLineDrawerLabels=" + this.twoLineDrawerLabels +
                ", appLabelColor=" + this.appLabelColor +
                ", showStatusBar=" + this.showStatusBar +
                ", showWeather=" + this.showWeather +
                ", networkPlaceNames=" + this.networkPlaceNames +
                ", hideSystemStatusBar=" + this.hideSystemStatusBar +
                ", statusBarScrimOpacity=" + this.statusBarScrimOpacity +
                ", widgetTonalBackground=" + this.widgetTonalBackground +
                ", notificationWidgetCountStyle=" + this.notificationWidgetCountStyle +
                ", doubleTapToLock=" + this.doubleTapToLock +
                ", peoplePrivacy=" + this.peoplePrivacy +
                ", peopleBatchEnabled=" + this.peopleBatchEnabled +
                ", peopleBatchTimes=" + this.peopleBatchTimes +
                ", peopleShowApps=" + this.peopleShowApps +
                ", homePage=" + this.homePage +
                ", homePageCount=" + this.homePageCount +
                ")";
    }
}
