/*
 * Hosts eight coroutine bodies in one class, chosen by classId: pinning a shortcut (0), bumping a
 * decaying usage score in preferences (1), launching two WidgetUpdateLambda jobs (2), merging
 * preference maps (3), listing widget providers grouped by app (4), building a widget preview (5),
 * pruning saved layout state against the current tiles (6) and setting a DragState's scrolling
 * flag (7). invoke calls create to get a fresh instance that holds the invoke argument in value,
 * then runs that instance's invokeSuspend once. value1 and value2 carry the captured inputs across
 * that copy.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.UserHandle;
import android.widget.RemoteViews;

import androidx.core.graphics.drawable.DrawableKt;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class WidgetRefreshLambda extends SuspendLambdaBase implements SuspendFunction2 {
    public final int classId;
    /**
     * value2 and value1 hold the captured inputs; their types differ per classId and are cast in
     * create and invokeSuspend.
     */
    public final Object value2;
    public final Object value1;
    /**
     * Per-run argument: create stores the invoke argument here, except in cases 6 and 7, where
     * value is captured at construction and passed on unchanged.
     */
    public Object value;

    /**
     * Used by cases 6 and 7, which set value at construction rather than from the invoke argument.
     */
    public WidgetRefreshLambda(Object obj, Object obj2, MutableStateHolder mutableStateHolder, Continuation continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.value = obj;
        this.value1 = obj2;
        this.value2 = mutableStateHolder;
    }

    /**
     * value stays null until create fills it with the invoke argument.
     */
    public WidgetRefreshLambda(Object obj, Object obj2, Continuation continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.value1 = obj;
        this.value2 = obj2;
    }

    /**
     * Case 5 only: the provider info goes to value2 and the context to value1, the reverse of the
     * argument order.
     */
    public WidgetRefreshLambda(AppWidgetProviderInfo appWidgetProviderInfo, Context context, Continuation continuation) {
        super(2, continuation);
        this.classId = 5;
        this.value2 = appWidgetProviderInfo;
        this.value1 = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Unit unit = UnitValue.INSTANCE;
        // Cases 1, 3, 6 and 7 discard invokeSuspend's result and return Unit. The others return
        // that result; for example, case 0 yields the pin Boolean and case 4 the provider list.
        switch (i) {
            case 0:
                return ((WidgetRefreshLambda) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
            case 1:
                ((WidgetRefreshLambda) create((Continuation) obj2, (MutablePreferences) obj)).invokeSuspend(unit);
                return unit;
            case 2:
                return ((WidgetRefreshLambda) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
            case 3:
                ((WidgetRefreshLambda) create((Continuation) obj2, (MutablePreferences) obj)).invokeSuspend(unit);
                return unit;
            case 4:
                return ((WidgetRefreshLambda) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
            case 5:
                return ((WidgetRefreshLambda) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
            case 6:
                ((WidgetRefreshLambda) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
                return unit;
            default:
                ((WidgetRefreshLambda) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        int i = this.classId;
        Object obj2 = this.value2;
        Object obj3 = this.value1;
        switch (i) {
            case 0:
                WidgetRefreshLambda widgetRefreshLambda = new WidgetRefreshLambda((Context) obj3, (Command) obj2, continuation, 0);
                widgetRefreshLambda.value = obj;
                return widgetRefreshLambda;
            case 1:
                WidgetRefreshLambda widgetRefreshLambda2 = new WidgetRefreshLambda((PrefsStore) obj3, (String) obj2, continuation, 1);
                widgetRefreshLambda2.value = obj;
                return widgetRefreshLambda2;
            case 2:
                WidgetRefreshLambda widgetRefreshLambda3 = new WidgetRefreshLambda((WidgetProviderSource) obj3, (Callback) obj2, continuation, 2);
                widgetRefreshLambda3.value = obj;
                return widgetRefreshLambda3;
            case 3:
                WidgetRefreshLambda widgetRefreshLambda4 = new WidgetRefreshLambda((MutablePreferences) obj3, (MutablePreferences) obj2, continuation, 3);
                widgetRefreshLambda4.value = obj;
                return widgetRefreshLambda4;
            case 4:
                WidgetRefreshLambda widgetRefreshLambda5 = new WidgetRefreshLambda((Context) obj3, (MutableStateHolder) obj2, continuation, 4);
                widgetRefreshLambda5.value = obj;
                return widgetRefreshLambda5;
            case 5:
                WidgetRefreshLambda widgetRefreshLambda6 = new WidgetRefreshLambda((AppWidgetProviderInfo) obj2, (Context) obj3, continuation);
                widgetRefreshLambda6.value = obj;
                return widgetRefreshLambda6;
            case 6:
                // Cases 6 and 7 ignore obj and pass this.value on, so every run works on the
                // holders captured at construction.
                return new WidgetRefreshLambda((MutableStateHolder) this.value, (List) obj3, (MutableStateHolder) obj2, continuation, 6);
            default:
                return new WidgetRefreshLambda((DragState) this.value, (MutableStateHolder) obj3, (MutableStateHolder) obj2, continuation, 7);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.classId;
        // Used as the fallback when the shortcut query returns null (case 0) and as the result
        // when listing providers fails (case 4).
        List list = EmptyListHolder.INSTANCE;
        Object obj2 = this.value2;
        Object obj3 = this.value1;
        Unit unit = UnitValue.INSTANCE;
        // Each case first rethrows a failed resume result. None stores a label, so each body runs
        // from start to finish within one call.
        switch (i) {
            case 0:
                CoroutineScope jobScope = (CoroutineScope) this.value;
                ResultUtils.throwOnFailure(obj);
                LauncherApps launcherApps = ((Context) obj3).getSystemService(LauncherApps.class);
                // Without LauncherApps the shortcut cannot be pinned, so the result is false.
                if (launcherApps == null) {
                    return Boolean.FALSE;
                }
                Command command = (Command) obj2;
                Object obj4;
                try {
                    LauncherApps.ShortcutQuery flags = new LauncherApps.ShortcutQuery().setPackage(command.packageName).setQueryFlags(2);
                    UserHandle userHandle = command.user;
                    List<ShortcutInfo> shortcuts = launcherApps.getShortcuts(flags, userHandle);
                    if (shortcuts != null) {
                        list = shortcuts;
                    }
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        arrayList.add(((ShortcutInfo) it.next()).getId());
                    }
                    // pinShortcuts replaces the package's pinned set, so the ids from the query
                    // are kept alongside command.shortcutId. The set drops the new id if it is
                    // already among them.
                    List ids = CollectionsKt.toList(CollectionsKt.toSet(CollectionsKt.plus(arrayList, command.shortcutId)));
                    launcherApps.pinShortcuts(command.packageName, ids, userHandle);
                    obj4 = Boolean.TRUE;
                } catch (Throwable th) {
                    obj4 = ResultKt.createFailure(th);
                }
                // Any exception from the query or the pin becomes false instead of propagating.
                return obj4 instanceof Result.Failure ? Boolean.FALSE : obj4;
            case 1:
                MutablePreferences preferencesMap = (MutablePreferences) this.value;
                ResultUtils.throwOnFailure(obj);
                PrefsStore prefsStore = (PrefsStore) obj3;
                Preferences.Key<String> stringKey = AppUsageKeys.appUsageKey;
                // Copied into a LinkedHashMap so the parsed usage can be updated; existing keys
                // keep their order and a new app is appended at the end.
                LinkedHashMap linkedHashMap = new LinkedHashMap(PrefsStore.parseUsage(prefsStore, (String) preferencesMap.get(stringKey)));
                String str = (String) obj2;
                UsageStat usageStat = (UsageStat) linkedHashMap.get(str);
                long currentTimeMillis = System.currentTimeMillis();
                float f = 0.0f;
                if (usageStat != null) {
                    long j = currentTimeMillis - usageStat.timestamp;
                    // A timestamp in the future counts as zero elapsed time, so decay never raises
                    // the score.
                    if (j < 0) {
                        j = 0;
                    }
                    // Old usage decays with a half-life of one week
                    f = (float) (usageStat.score * Math.pow(0.5d, j / 604800000.0d));
                }
                // The app gets the decayed score plus one, stamped now. For example, a score of 3
                // recorded 14 days ago decays to 0.75 and is stored as 1.75; an app with no entry
                // starts at 1.
                linkedHashMap.put(str, new UsageStat(f + 1.0f, currentTimeMillis));
                // All entries are written back as one string, one entry per line, in the form
                // LambdaJoiner(19) produces.
                preferencesMap.set(stringKey, CollectionsKt.joinToString((Iterable) linkedHashMap.entrySet(), "\n", "", "", -1, "...", new LambdaJoiner(19)));
                return unit;
            case 2:
                ResultUtils.throwOnFailure(obj);
                CoroutineScope jobScope2 = (CoroutineScope) this.value;
                WidgetProviderSource widgetProviderSource = (WidgetProviderSource) obj3;
                Callback callback = (Callback) obj2;
                // Starts two WidgetUpdateLambda jobs (variants 1 and 2) in the given scope with
                // the same source and callback; only the second launch's result is returned.
                CoroutineBuilder.launch(jobScope2, null, new WidgetUpdateLambda(widgetProviderSource, callback, null, 1), 1);
                return CoroutineBuilder.launch(jobScope2, null, new WidgetUpdateLambda(widgetProviderSource, callback, null, 2), 1);
            case 3:
                // Three-way merge: value is the map being edited, value1 holds the incoming values
                // and value2 the baseline they are compared against.
                MutablePreferences preferencesMap2 = (MutablePreferences) this.value;
                ResultUtils.throwOnFailure(obj);
                MutablePreferences preferencesMap3 = (MutablePreferences) obj3;
                Set keySet = preferencesMap3.asMap().keySet();
                MutablePreferences preferencesMap4 = (MutablePreferences) obj2;
                // Keys found only in the edited map are outside this union and stay untouched.
                Iterator it2 = ((LinkedHashSet) CollectionsKt.union(keySet, (Iterable) preferencesMap4.asMap().keySet())).iterator();
                while (it2.hasNext()) {
                    Preferences.Key stringKey2 = (Preferences.Key) it2.next();
                    stringKey2.getClass();
                    // A key is overwritten only while the edited map still matches the baseline,
                    // so local changes win. For example, with baseline a=1, edited a=1 and
                    // incoming a=2, the result is a=2; an edited a=5 stays 5. An incoming absence
                    // removes the key.
                    if (ComposeUtils.objectsEqual(preferencesMap2.get(stringKey2), preferencesMap4.get(stringKey2))) {
                        Object obj5 = preferencesMap3.get(stringKey2);
                        if (obj5 == null) {
                            // remove checks that the preferences are still mutable.
                            preferencesMap2.remove(stringKey2);
                        } else {
                            preferencesMap2.set(stringKey2, obj5);
                        }
                    }
                }
                return unit;
            case 4:
                CoroutineScope jobScope3 = (CoroutineScope) this.value;
                ResultUtils.throwOnFailure(obj);
                Context context = (Context) obj3;
                Object obj7;
                try {
                    PackageManager packageManager = context.getPackageManager();
                    ArrayList arrayList2 = new ArrayList();
                    for (Object obj6 : AppWidgetManager.getInstance(context).getInstalledProviders()) {
                        if ((((AppWidgetProviderInfo) obj6).widgetCategory & 1) != 0) {
                            arrayList2.add(obj6);
                        }
                    }
                    // Groups providers by package name; the LinkedHashMap keeps packages in the
                    // order their first provider was seen, before the final sort.
                    LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                    int size = arrayList2.size();
                    int i2 = 0;
                    while (i2 < size) {
                        Object obj8 = arrayList2.get(i2);
                        i2++;
                        String packageName = ((AppWidgetProviderInfo) obj8).provider.getPackageName();
                        List list2 = (List) linkedHashMap2.get(packageName);
                        if (list2 == null) {
                            list2 = new ArrayList();
                            linkedHashMap2.put(packageName, list2);
                        }
                        list2.add(obj8);
                    }
                    ArrayList arrayList3 = new ArrayList(linkedHashMap2.size());
                    for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap2.entrySet()) {
                        String str2 = (String) entry.getKey();
                        List list3 = (List) entry.getValue();
                        Object obj9;
                        try {
                            // The app label falls back to the package name if the lookup throws,
                            // for example for a package that cannot be found.
                            obj9 = packageManager.getApplicationLabel(packageManager.getApplicationInfo(str2, 0)).toString();
                        } catch (Throwable th2) {
                            obj9 = ResultKt.createFailure(th2);
                        }
                        String str3 = (String) (obj9 instanceof Result.Failure ? str2 : obj9);
                        ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list3, 10));
                        Iterator it3 = list3.iterator();
                        while (it3.hasNext()) {
                            AppWidgetProviderInfo appWidgetProviderInfo = (AppWidgetProviderInfo) it3.next();
                            // Objects.requireNonNull throws on a null provider entry, and the
                            // outer catch turns that into the failure path.
                            AppWidgetEntry widgetInfoRef = new AppWidgetEntry(Objects.requireNonNull(appWidgetProviderInfo));
                            Object obj10;
                            try {
                                obj10 = appWidgetProviderInfo.loadLabel(packageManager);
                            } catch (Throwable th3) {
                                obj10 = ResultKt.createFailure(th3);
                            }
                            // A widget whose own label cannot be loaded is listed under its app's
                            // label.
                            if (obj10 instanceof Result.Failure) {
                                obj10 = str3;
                            }
                            arrayList4.add(new WidgetOption(widgetInfoRef, (String) obj10));
                        }
                        // Widgets within each package are sorted with ComparatorById(25), and the
                        // package groups with ComparatorById(24).
                        List list4 = CollectionsKt.sortedWith(arrayList4, new ComparatorById(25));
                        arrayList3.add(new PackageGroup(str2, str3, list4));
                    }
                    obj7 = CollectionsKt.sortedWith(arrayList3, new ComparatorById(24));
                } catch (Throwable th4) {
                    obj7 = ResultKt.createFailure(th4);
                }
                MutableStateHolder mutableStateHolder = (MutableStateHolder) obj2;
                Object obj11 = list;
                // A failure anywhere outside the per-label fallbacks yields the empty list and
                // sets the holder to TRUE; on success the holder is not touched.
                if (ResultChecks.exceptionOrNull(obj7) == null) {
                    obj11 = obj7;
                } else {
                    mutableStateHolder.setValue(Boolean.TRUE);
                }
                return obj11;
            case 5:
                AppWidgetProviderInfo appWidgetProviderInfo2 = (AppWidgetProviderInfo) obj2;
                Context context2 = (Context) obj3;
                CoroutineScope jobScope4 = (CoroutineScope) this.value;
                ResultUtils.throwOnFailure(obj);
                RemoteViews remoteViews = null;
                // On API 35 and up, first tries the generated home-screen preview from
                // AppWidgetManager; any exception leaves remoteViews null.
                if (Build.VERSION.SDK_INT >= 35) {
                    Object generated;
                    try {
                        generated = AppWidgetManager.getInstance(context2).getWidgetPreview(appWidgetProviderInfo2.provider, appWidgetProviderInfo2.getProfile(), AppWidgetProviderInfo.WIDGET_CATEGORY_HOME_SCREEN);
                    } catch (Throwable th5) {
                        generated = ResultKt.createFailure(th5);
                    }
                    remoteViews = (RemoteViews) (generated instanceof Result.Failure ? null : generated);
                }
                // Otherwise, on API 31 and up, builds RemoteViews from the provider's
                // previewLayout. This happens only for a nonzero layout and only when the
                // provider's profile equals this process's user handle.
                if (remoteViews == null && Build.VERSION.SDK_INT >= 31 && appWidgetProviderInfo2.previewLayout != 0 && ComposeUtils.objectsEqual(appWidgetProviderInfo2.getProfile(), android.os.Process.myUserHandle())) {
                    Object layout;
                    try {
                        layout = new RemoteViews(appWidgetProviderInfo2.provider.getPackageName(), appWidgetProviderInfo2.previewLayout);
                    } catch (Throwable th6) {
                        layout = ResultKt.createFailure(th6);
                    }
                    remoteViews = (RemoteViews) (layout instanceof Result.Failure ? null : layout);
                }
                Object bitmap;
                try {
                    Drawable drawable = appWidgetProviderInfo2.loadPreviewImage(context2, 0);
                    // Falls back to the provider icon when there is no preview image. If both are
                    // null, the call on drawable throws and bitmap becomes null.
                    if (drawable == null) {
                        drawable = appWidgetProviderInfo2.loadIcon(context2, 0);
                    }
                    int intrinsicWidth = drawable.getIntrinsicWidth();
                    // Intrinsic sizes below 1, such as -1 for a drawable with no fixed size, are
                    // clamped to 1 so the scale division and the bitmap size stay valid.
                    if (intrinsicWidth < 1) {
                        intrinsicWidth = 1;
                    }
                    int intrinsicHeight = drawable.getIntrinsicHeight();
                    if (intrinsicHeight < 1) {
                        intrinsicHeight = 1;
                    }
                    // Scale down so the longer side is at most 640 px
                    float min = Math.min(1.0f, 640.0f / Math.max(intrinsicWidth, intrinsicHeight));
                    // For example, 1280x720 gives scale 0.5 and a 640x360 bitmap, while 300x200
                    // keeps scale 1, since images are never enlarged.
                    int i3 = (int) (intrinsicWidth * min);
                    int i4 = (int) (intrinsicHeight * min);
                    bitmap = DrawableKt.toBitmap(drawable, i3 < 1 ? 1 : i3, i4 < 1 ? 1 : i4, null);
                } catch (Throwable th7) {
                    bitmap = ResultKt.createFailure(th7);
                }
                // Either part of the preview may be null; the result is returned even when both
                // are.
                return new WidgetPreview(remoteViews, (Bitmap) (bitmap instanceof Result.Failure ? null : bitmap));
            case 6:
                MutableStateHolder mutableStateHolder2 = (MutableStateHolder) obj2;
                List list5 = (List) obj3;
                ResultUtils.throwOnFailure(obj);
                // value holds a map from app key to a (page, cellX, cellY) triple, value2 a set of
                // app keys, and value1 the current tiles.
                MutableStateHolder mutableStateHolder3 = (MutableStateHolder) this.value;
                if (!((Map) mutableStateHolder3.getValue()).isEmpty()) {
                    Map map = (Map) mutableStateHolder3.getValue();
                    Map linkedHashMap3 = new LinkedHashMap();
                    entries:
                    for (Map.Entry entry2 : (Set<Map.Entry>) map.entrySet()) {
                        String key = (String) entry2.getKey();
                        Triple triple = (Triple) entry2.getValue();
                        if (list5 != null && list5.isEmpty()) {
                            continue;
                        }
                        Iterator it4 = list5.iterator();
                        while (it4.hasNext()) {
                            // An entry survives only if its app still has a tile and no tile for
                            // that app sits at the stored page and cell. So an app still at its
                            // saved position is dropped, one that has moved is kept, and one with
                            // no tile or an empty tile list is dropped.
                            if (((AppTile) it4.next()).app.getKey().equals(key)) {
                                if (!list5.isEmpty()) {
                                    for (AppTile tile : (List<AppTile>) list5) {
                                        if (tile.app.getKey().equals(key) && tile.getPage() == ((Number) triple.getFirst()).intValue()
                                                && tile.cellX == ((Number) triple.getSecond()).intValue()
                                                && tile.cellY == ((Number) triple.getThird()).intValue()) {
                                            continue entries;
                                        }
                                    }
                                }
                                linkedHashMap3.put(entry2.getKey(), entry2.getValue());
                                break;
                            }
                        }
                    }
                    mutableStateHolder3.setValue(linkedHashMap3);
                }
                // The key set is cut down to apps that still have a tile. An empty set, like an
                // empty map above, is left as it is without a new write.
                if (!((Collection) (Set) mutableStateHolder2.getValue()).isEmpty()) {
                    Iterable iterable = (Set) mutableStateHolder2.getValue();
                    Collection linkedHashSet = new LinkedHashSet();
                    for (Object obj12 : iterable) {
                        String str4 = (String) obj12;
                        if (list5 != null && list5.isEmpty()) {
                            continue;
                        }
                        Iterator it5 = list5.iterator();
                        while (it5.hasNext()) {
                            if (((AppTile) it5.next()).app.getKey().equals(str4)) {
                                linkedHashSet.add(obj12);
                                break;
                            }
                        }
                    }
                    mutableStateHolder2.setValue(linkedHashSet);
                }
                return unit;
            default:
                // Sets scrolling to true while either captured holder has a non-null value, and to
                // false when both are null.
                ResultUtils.throwOnFailure(obj);
                ((DragState) this.value).setScrolling(((FlagState) ((MutableStateHolder) obj2).getValue()) != null || ((MutableStateHolder) obj3).getValue() != null);
                return unit;
        }
    }
}
