/*
 * Holds one immutable snapshot of the app drawer's display state: the app and folder lists, the
 * search query with its calculation, setting and contact results, the grid and dock layout, home
 * keys, label and notification-dot options, icon theming and frequent apps. The mask constructor
 * fills the chosen parameters with defaults, starts folders, badges, the result lists and frequent
 * apps empty, and leaves calc null. copy builds a new snapshot that swaps only the list, map and
 * result fields and carries every setting over unchanged. equals, hashCode and toString each cover
 * all 24 fields in declaration order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

public final class AppDrawerUiState {

    public final List apps;
    public final List folders;
    /**
     * Empty string when built by the mask constructor with bit 0x4 set.
     */
    public final String query;
    /**
     * Grid column count; 4 when the mask constructor's 0x8 bit is set.
     */
    public final int columns;
    public final Set dockKeys;
    /**
     * Also 4 by default, through bit 0x20.
     */
    public final int dockColumns;
    public final Set homeKeys;
    public final boolean showLabels;
    public final boolean showSearch;
    public final Map badges;
    public final boolean showNotificationDots;
    public final boolean notificationDotCount;
    /**
     * Defaults to 1.0 through bit 0x1000.
     */
    public final float notificationDotScale;
    public final boolean useThemedIcons;
    public final String iconPackPackage;
    /**
     * The only field that may be null: the mask constructor always leaves it null, and hashCode
     * maps null to 0.
     */
    public final CalculationResult calc;
    public final List settingResults;
    public final List contactResults;
    public final boolean desktopLocked;
    public final boolean showFrequentApps;
    public final List frequentApps;
    /**
     * Defaults to 1.0 through bit 0x200000.
     */
    public final float appLabelTextScale;
    public final boolean twoLineLabels;
    public final boolean drawerOpensAtTop;

    // Each bit of mask selects the default value for the matching parameter
    public AppDrawerUiState(List apps, String query, int columns, LinkedHashSet dockKeys, int dockColumns, Set homeKeys,
            boolean showLabels, boolean showSearch, boolean showNotificationDots, boolean notificationDotCount,
            float notificationDotScale, boolean useThemedIcons, String iconPackPackage, boolean desktopLocked,
            boolean showFrequentApps, float appLabelTextScale, boolean twoLineLabels, boolean drawerOpensAtTop,
            int mask)
    {
        // Bit values follow each parameter's position in the full constructor, from 0x1 for apps
        // up to 0x800000 for drawerOpensAtTop. Bits 0x2, 0x200, 0x8000, 0x10000, 0x20000 and
        // 0x100000 therefore change nothing here, because folders, badges, calc and the three
        // result lists take fixed empty or null values. Defaults: true for showLabels, showSearch,
        // both dot flags, twoLineLabels and drawerOpensAtTop; false for useThemedIcons,
        // desktopLocked and showFrequentApps. Example: mask 0x28 gives columns 4 and dockColumns 4
        // and passes every other argument through. The dockColumns test is written the other way
        // round (== 0 keeps the argument) but gives the same outcome.
        this(
        	(mask & 1) != 0 ? CollectionsKt.emptyList() : apps,
        	CollectionsKt.emptyList(),
        	(mask & 4) != 0 ? "" : query,
        	(mask & 8) != 0 ? 4 : columns,
        	(mask & 0x10) != 0 ? SetsKt.emptySet() : dockKeys,
        	(mask & 0x20) == 0 ? dockColumns : 4,
        	(mask & 0x40) != 0 ? SetsKt.emptySet() : homeKeys,
        	(mask & 0x80) != 0 ? true : showLabels,
        	(mask & 0x100) != 0 ? true : showSearch,
        	MapsKt.emptyMap(),
        	(mask & 0x400) != 0 ? true : showNotificationDots,
        	(mask & 0x800) != 0 ? true : notificationDotCount,
        	(mask & 0x1000) != 0 ? 1.0F : notificationDotScale,
        	(mask & 0x2000) != 0 ? false : useThemedIcons,
        	(mask & 0x4000) != 0 ? "" : iconPackPackage,
        	null,
        	CollectionsKt.emptyList(),
        	CollectionsKt.emptyList(),
        	(mask & 0x40000) != 0 ? false : desktopLocked,
        	(mask & 0x80000) != 0 ? false : showFrequentApps,
        	CollectionsKt.emptyList(),
        	(mask & 0x200000) != 0 ? 1.0F : appLabelTextScale,
        	(mask & 0x400000) != 0 ? true : twoLineLabels,
        	(mask & 0x800000) != 0 ? true : drawerOpensAtTop
        );
    }

    /**
     * Stores every argument as given, with no copies or null checks. apps, folders, dockKeys,
     * homeKeys, badges, settingResults, contactResults and frequentApps must be non-null, because
     * hashCode calls their hashCode directly.
     */
    public AppDrawerUiState(List apps, List folders, String query, int columns, Set dockKeys, int dockColumns, Set homeKeys,
            boolean showLabels, boolean showSearch, Map badges, boolean showNotificationDots, boolean notificationDotCount,
            float notificationDotScale, boolean useThemedIcons, String iconPackPackage, CalculationResult calc,
            List settingResults, List contactResults, boolean desktopLocked, boolean showFrequentApps, List frequentApps,
            float appLabelTextScale, boolean twoLineLabels, boolean drawerOpensAtTop)
    {
        this.apps = apps;
        this.folders = folders;
        this.query = query;
        this.columns = columns;
        this.dockKeys = dockKeys;
        this.dockColumns = dockColumns;
        this.homeKeys = homeKeys;
        this.showLabels = showLabels;
        this.showSearch = showSearch;
        this.badges = badges;
        this.showNotificationDots = showNotificationDots;
        this.notificationDotCount = notificationDotCount;
        this.notificationDotScale = notificationDotScale;
        this.useThemedIcons = useThemedIcons;
        this.iconPackPackage = iconPackPackage;
        this.calc = calc;
        this.settingResults = settingResults;
        this.contactResults = contactResults;
        this.desktopLocked = desktopLocked;
        this.showFrequentApps = showFrequentApps;
        this.frequentApps = frequentApps;
        this.appLabelTextScale = appLabelTextScale;
        this.twoLineLabels = twoLineLabels;
        this.drawerOpensAtTop = drawerOpensAtTop;
    }

    // A set bit in mask keeps the value of appDrawerUiState instead of the given argument
    public static AppDrawerUiState copy(
    	AppDrawerUiState appDrawerUiState,
    	List apps,
    	List folders,
    	Map map,
    	CalculationResult calc,
    	List settingResults,
    	List contactResults,
    	ArrayList frequentApps, 
    	int mask
    ){
        // The seven replaceable fields use the same bit values as the mask constructor: 0x1 apps,
        // 0x2 folders, 0x200 badges, 0x8000 calc, 0x10000 settingResults, 0x20000 contactResults
        // and 0x100000 frequentApps. Any other bit has no effect, and the other seventeen fields
        // always come from appDrawerUiState. Example: mask 0x3 keeps apps and folders and takes
        // badges, calc, both result lists and frequentApps from the arguments, so a null list
        // passed there would later make hashCode throw.
        return new AppDrawerUiState(
        	(mask & 1) != 0 ? appDrawerUiState.apps : apps,
        	(mask & 2) != 0 ? appDrawerUiState.folders : folders,
        	appDrawerUiState.query, 
        	appDrawerUiState.columns, 
        	appDrawerUiState.dockKeys, 
        	appDrawerUiState.dockColumns, 
        	appDrawerUiState.homeKeys, 
        	appDrawerUiState.showLabels, 
        	appDrawerUiState.showSearch, 
        	(mask & 512) != 0 ? appDrawerUiState.badges : map, 
        	appDrawerUiState.showNotificationDots, 
        	appDrawerUiState.notificationDotCount, 
        	appDrawerUiState.notificationDotScale, 
        	appDrawerUiState.useThemedIcons, 
        	appDrawerUiState.iconPackPackage, 
        	(mask & 32768) != 0 ? appDrawerUiState.calc : calc, 
        	(mask & 65536) != 0 ? appDrawerUiState.settingResults : settingResults, 
        	(mask & 131072) != 0 ? appDrawerUiState.contactResults : contactResults, 
        	appDrawerUiState.desktopLocked, 
        	appDrawerUiState.showFrequentApps, 
        	(mask & 0x100000) != 0 ? appDrawerUiState.frequentApps : frequentApps, 
        	appDrawerUiState.appLabelTextScale, 
        	appDrawerUiState.twoLineLabels, 
        	appDrawerUiState.drawerOpensAtTop
        );
    }

    @Override
    public final boolean equals(Object obj){
        // Same reference is equal without comparing the 24 fields.
        if (this == obj){
            return true;
        }
        // instanceof is false for null, so a null argument returns false here.
        if (!(obj instanceof AppDrawerUiState))
        {
            return false;
        }
        // obj keeps its static type Object after this assignment, so each comparison below casts
        // it again.
        obj = (AppDrawerUiState)obj;
        if (!ComposeUtils.objectsEqual(apps, ((AppDrawerUiState) (obj)).apps))
        {
            return false;
        }
        if (!ComposeUtils.objectsEqual(folders, ((AppDrawerUiState) (obj)).folders))
        {
            return false;
        }
        if (!ComposeUtils.objectsEqual(query, ((AppDrawerUiState) (obj)).query))
        {
            return false;
        }
        if (columns != ((AppDrawerUiState) (obj)).columns)
        {
            return false;
        }
        if (!ComposeUtils.objectsEqual(dockKeys, ((AppDrawerUiState) (obj)).dockKeys))
        {
            return false;
        }
        if (dockColumns != ((AppDrawerUiState) (obj)).dockColumns)
        {
            return false;
        }
        if (!ComposeUtils.objectsEqual(homeKeys, ((AppDrawerUiState) (obj)).homeKeys))
        {
            return false;
        }
        if (showLabels != ((AppDrawerUiState) (obj)).showLabels)
        {
            return false;
        }
        if (showSearch != ((AppDrawerUiState) (obj)).showSearch)
        {
            return false;
        }
        if (!ComposeUtils.objectsEqual(badges, ((AppDrawerUiState) (obj)).badges))
        {
            return false;
        }
        if (showNotificationDots != ((AppDrawerUiState) (obj)).showNotificationDots)
        {
            return false;
        }
        if (notificationDotCount != ((AppDrawerUiState) (obj)).notificationDotCount)
        {
            return false;
        }
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f.
        if (Float.compare(notificationDotScale, ((AppDrawerUiState) (obj)).notificationDotScale) != 0)
        {
            return false;
        }
        if (useThemedIcons != ((AppDrawerUiState) (obj)).useThemedIcons)
        {
            return false;
        }
        if (!ComposeUtils.objectsEqual(iconPackPackage, ((AppDrawerUiState) (obj)).iconPackPackage))
        {
            return false;
        }
        if (!ComposeUtils.objectsEqual(calc, ((AppDrawerUiState) (obj)).calc))
        {
            return false;
        }
        if (!ComposeUtils.objectsEqual(settingResults, ((AppDrawerUiState) (obj)).settingResults))
        {
            return false;
        }
        if (!ComposeUtils.objectsEqual(contactResults, ((AppDrawerUiState) (obj)).contactResults))
        {
            return false;
        }
        if (desktopLocked != ((AppDrawerUiState) (obj)).desktopLocked)
        {
            return false;
        }
        if (showFrequentApps != ((AppDrawerUiState) (obj)).showFrequentApps)
        {
            return false;
        }
        if (!ComposeUtils.objectsEqual(frequentApps, ((AppDrawerUiState) (obj)).frequentApps))
        {
            return false;
        }
        if (Float.compare(appLabelTextScale, ((AppDrawerUiState) (obj)).appLabelTextScale) != 0)
        {
            return false;
        }
        // The final field's comparison is returned directly once all earlier fields match.
        if (twoLineLabels != ((AppDrawerUiState) (obj)).twoLineLabels)
        {
            return false;
        } else
        {
            return drawerOpensAtTop == ((AppDrawerUiState) (obj)).drawerOpensAtTop;
        }
    }

    @Override
    public final int hashCode(){
        // Adds fields in declaration order and multiplies the running value by 31 between them,
        // either inline as (field.hashCode() + hash) * 31 or through the HashUtils helpers, so
        // reordering steps changes the result. Any field added to equals needs a matching step
        // here to keep equal states hashing alike.
        int hash = apps.hashCode() * 31;
        hash = HashUtils.combineString((folders.hashCode() + hash) * 31, 31, query);
        hash = HashUtils.combineInt(columns, hash, 31);
        hash = (dockKeys.hashCode() + hash) * 31;
        hash = HashUtils.combineInt(dockColumns, hash, 31);
        hash = HashUtils.combineBoolean(HashUtils.combineBoolean((homeKeys.hashCode() + hash) * 31, 31, showLabels), 31, showSearch);
        hash = HashUtils.combineBoolean(HashUtils.combineBoolean((badges.hashCode() + hash) * 31, 31, showNotificationDots), 31, notificationDotCount);
        hash = HashUtils.combineString(HashUtils.combineBoolean(HashUtils.combineFloat(notificationDotScale, hash, 31), 31, useThemedIcons), 31, iconPackPackage);
        // calc is the only reference field checked for null here; null adds 0 before the multiply.
        hash = (hash + (calc == null ? 0 : calc.hashCode())) * 31;
        hash = (settingResults.hashCode() + hash) * 31;
        hash = HashUtils.combineBoolean(HashUtils.combineBoolean((contactResults.hashCode() + hash) * 31, 31, desktopLocked), 31, showFrequentApps);
        hash = (frequentApps.hashCode() + hash) * 31;
        hash = HashUtils.combineBoolean(HashUtils.combineFloat(appLabelTextScale, hash, 31), 31, twoLineLabels);
        // The last field is added without a trailing multiply; Boolean.hashCode gives 1231 for
        // true and 1237 for false.
        return Boolean.hashCode(drawerOpensAtTop) + hash;
    }

    @Override
    public final String toString()
    {
        // Prints every field as name=value in declaration order inside AppDrawerUiState(...), and
        // each collection prints through its own toString.
        return (new StringBuilder("AppDrawerUiState(apps=")).append(apps).append(", folders=").append(folders).append(", query=").append(query).append(", columns=").append(columns).append(", dockKeys=").append(dockKeys).append(", dockColumns=").append(dockColumns).append(", homeKeys=").append(homeKeys).append(", showLabels=").append(showLabels).append(", showSearch=").append(showSearch).append(", badges=").append(badges).append(", showNotificationDots=").append(showNotificationDots).append(", notificationDotCount=").append(notificationDotCount).append(", notificationDotScale=").append(notificationDotScale).append(", useThemedIcons=").append(useThemedIcons).append(", iconPackPackage=").append(iconPackPackage).append(", calc=").append(calc).append(", settingResults=").append(settingResults).append(", contactResults=").append(contactResults).append(", desktopLocked=").append(desktopLocked).append(", showFrequentApps=").append(showFrequentApps).append(", frequentApps=").append(frequentApps).append(", appLabelTextScale=").append(appLabelTextScale).append(", twoLineLabels=").append(twoLineLabels).append(", drawerOpensAtTop=").append(drawerOpensAtTop).append(")").toString();
    }
}
