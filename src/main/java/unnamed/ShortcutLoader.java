/*
 * Runs one of several short coroutine bodies, chosen by the variant number fixed at construction.
 * The bodies load an app's launcher shortcuts, load one shortcut's label and icon, reset UI state
 * that has gone stale, push notification-dot settings into the listener service, import a settings
 * map into preferences, and measure the top display cutout. invoke always calls create with the
 * continuation and argument, then runs invokeSuspend on that new instance with Unit as the resume
 * value. create copies receiver and capture into the new instance; for variants 10 and 12 it also
 * stores the argument as the receiver. No body suspends, so each call finishes inside
 * invokeSuspend.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.UserHandle;
import android.os.UserManager;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import org.evreto.launcher.notifications.NotificationDotListenerService;

/**
 * Variants 0 and 8 return a value from their body; every other variant returns Unit from invoke
 * whatever its body produced.
 */
public final class ShortcutLoader extends SuspendLambdaBase implements SuspendFunction2 {
    /**
     * Selects the body in invokeSuspend, invoke and create; any number not listed there falls to
     * the default cutout body, and create rebuilds that case as variant 13.
     */
    public final int variant;
    public final Object capture;
    /**
     * Not final, because variants 10 and 12 receive it from create after construction rather than
     * through a constructor.
     */
    public Object receiver;

    /**
     * Leaves receiver unset; create uses this form for variants 10 and 12 and then assigns the
     * call argument as receiver.
     */
    public ShortcutLoader(Object capture, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.capture = capture;
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        // Every body reads its inputs from receiver and capture, which create filled; only variant
        // 10 reads the Triple, and only variant 12 reads the preferences, that came in as the
        // argument.
        switch (this.variant) {
            case 0: {
                ResultUtils2.throwOnFailure(resumeValue);
                Context context = (Context) this.receiver;
                AppItem item = (AppItem) this.capture;
                // The empty list is both the starting result and the fallback, so a missing
                // LauncherApps service or any exception while querying yields an empty list rather
                // than null.
                EmptyList empty = EmptyList.INSTANCE;
                Object result = empty;
                LauncherApps launcherApps = context.getSystemService(LauncherApps.class);
                if (launcherApps != null) {
                    UserManager userManager = context.getSystemService(UserManager.class);
                    Object loaded;
                    try {
                        // 11 = dynamic | pinned | manifest shortcuts
                        List<ShortcutInfo> shortcuts = launcherApps.getShortcuts(new LauncherApps.ShortcutQuery()
                                .setPackage(item.packageName).setQueryFlags(11), item.user);
                        // A null answer from getShortcuts is treated as no shortcuts, so the loops
                        // below still run, over nothing.
                        Iterable iterable = shortcuts == null ? empty : shortcuts;
                        ArrayList enabled = new ArrayList<>();
                        for (Object shortcut : iterable) {
                            if (((ShortcutInfo) shortcut).isEnabled()) {
                                enabled.add(shortcut);
                            }
                        }
                        // Only enabled shortcuts reach the sort, so disabled ones never become
                        // entries.
                        Iterable sorted = CollectionsKt.sortedWith(enabled, new ComparatorById(9));
                        ArrayList entries = new ArrayList<>();
                        loaded = entries;
                        // Each shortcut uses its long label, then its short label; shortcuts whose
                        // label is null or blank are dropped, so the result can be shorter than
                        // the sorted list.
                        for (ShortcutInfo info : (Iterable<ShortcutInfo>) sorted) {
                            CharSequence longLabel = info.getLongLabel();
                            if (longLabel == null) {
                                longLabel = info.getShortLabel();
                            }
                            String label;
                            if (longLabel != null) {
                                label = longLabel.toString();
                            } else {
                                label = null;
                            }
                            ShortcutEntry entry;
                            if (label != null && !StringsKt.isBlank(label)) {
                                // The user serial number falls back to 0 when no UserManager
                                // service is available.
                                long serial = userManager != null
                                        ? userManager.getSerialNumberForUser(info.getUserHandle()) : 0L;
                                entry = new ShortcutEntry(Objects.requireNonNull(info.getPackage()),
                                        Objects.requireNonNull(info.getId()),
                                        Objects.requireNonNull(info.getUserHandle()), serial, label);
                            } else {
                                entry = null;
                            }
                            if (entry != null) {
                                entries.add(entry);
                            }
                        }
                    } catch (Throwable e) {
                        // Any throwable, including one from requireNonNull on a missing package,
                        // id or user, is wrapped as a failure, and the whole list is then
                        // discarded in favour of the empty result.
                        loaded = ResultKt.createFailure(e);
                    }
                    if (!(loaded instanceof Result.Failure)) {
                        result = loaded;
                    }
                    result = (List) result;
                }
                return result;
            }
            case 1: {
                ResultUtils2.throwOnFailure(resumeValue);
                State uiState = (MutableState) this.capture;
                // Clears the search text only while the search UI is hidden and the text is not
                // blank, so a visible search keeps what was typed.
                if (!((AppDrawerUiState) uiState.getValue()).showSearch && !StringsKt.isBlank(((AppDrawerUiState) uiState.getValue()).query)) {
                    ((AppState) this.receiver).query.setValue("");
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ResultUtils2.throwOnFailure(resumeValue);
                MutableState openFolder = (MutableState) this.receiver;
                // With a folder open, the folder stays open only if some DockItem in the current
                // folders list has the same id. Example: open id 5 with folder ids [3, 5] returns
                // at once; with [3] or an empty list the open id is set to null.
                if (((Long) openFolder.getValue()) != null) {
                    List folders = ((AppDrawerUiState) ((MutableState) this.capture).getValue()).folders;
                    if (folders == null || !folders.isEmpty()) {
                        boolean stillOpen = false;
                        Iterator iterator = folders.iterator();
                        while (iterator.hasNext()) {
                            long id = ((DockItem) iterator.next()).id;
                            Long l = (Long) openFolder.getValue();
                            if (l != null && id == l.longValue()) {
                                stillOpen = true;
                                break;
                            }
                        }
                        if (stillOpen) {
                            return Unit.INSTANCE;
                        }
                    }
                    openFolder.setValue(null);
                }
                return Unit.INSTANCE;
            }
            case 6:
                ResultUtils2.throwOnFailure(resumeValue);
                // While the drag state reports loading, the value held in capture is cleared.
                if (((DragState) this.receiver).isLoading()) {
                    ((MutableState) this.capture).setValue(null);
                }
                return Unit.INSTANCE;
            case 7: {
                ResultUtils2.throwOnFailure(resumeValue);
                // The stored id is cleared only when an id is set and the receiver tile is null; a
                // present tile leaves it unchanged.
                if (((Long) ((MutableState) this.capture).getValue()) != null) {
                    IdTile tile = (IdTile) this.receiver;
                    if (tile == null) {
                        ((MutableState) this.capture).setValue(null);
                    }
                }
                return Unit.INSTANCE;
            }
            case 8: {
                ResultUtils2.throwOnFailure(resumeValue);
                Context context = ((HomeViewModel) this.receiver).getContext();
                HomeItem row = (HomeItem) this.capture;
                String pkg = row.packageName;
                // the shortcut id doubles as the label when the shortcut has none
                String label = row.shortcutId;
                // The serial number is mapped back to a UserHandle below; if the UserManager
                // service is missing, the lookup throws, or no user is found, the body returns
                // null without querying shortcuts.
                long serial = row.userSerial;
                Object payload = null;
                LauncherApps launcherApps = context.getSystemService(LauncherApps.class);
                if (launcherApps != null) {
                    UserManager userManager = context.getSystemService(UserManager.class);
                    UserHandle userHandle;
                    if (userManager == null) {
                        userHandle = null;
                    } else {
                        Object user;
                        try {
                            user = userManager.getUserForSerialNumber(serial);
                        } catch (Throwable e) {
                            user = ResultKt.createFailure(e);
                        }
                        userHandle = (UserHandle) (user instanceof Result.Failure ? null : user);
                    }
                    if (userHandle != null) {
                        Object loaded;
                        try {
                            // Queries one shortcut by package and id for that user, and uses the
                            // first match; no match yields a null payload.
                            List<ShortcutInfo> shortcuts = launcherApps.getShortcuts(new LauncherApps.ShortcutQuery()
                                    .setPackage(pkg).setShortcutIds(CollectionsKt.listOf(label)).setQueryFlags(11), userHandle);
                            ShortcutInfo info = (ShortcutInfo) CollectionsKt.firstOrNull(shortcuts == null ? EmptyList.INSTANCE : shortcuts);
                            if (info == null) {
                                loaded = null;
                            } else {
                                CharSequence longLabel = info.getLongLabel();
                                if (longLabel == null) {
                                    longLabel = info.getShortLabel();
                                }
                                // A long or short label from the shortcut replaces the id; if
                                // neither exists, the payload keeps the id as its label.
                                if (longLabel != null) {
                                    String text = longLabel.toString();
                                    if (text != null) {
                                        label = text;
                                    }
                                }
                                // The icon is fetched at the display's density and drawn into a
                                // fixed 168 by 168 ARGB_8888 bitmap; its bounds are set first so
                                // that it fills the bitmap. A shortcut without an icon gives a
                                // payload whose icon is null.
                                Drawable iconDrawable = launcherApps.getShortcutIconDrawable(info,
                                        context.getResources().getDisplayMetrics().densityDpi);
                                AndroidImageBitmap icon;
                                if (iconDrawable != null) {
                                    Bitmap bitmap = Bitmap.createBitmap(168, 168, Bitmap.Config.ARGB_8888);
                                    iconDrawable.setBounds(0, 0, 168, 168);
                                    iconDrawable.draw(new Canvas(bitmap));
                                    icon = new AndroidImageBitmap(bitmap);
                                } else {
                                    icon = null;
                                }
                                loaded = new ShortcutPayload(label, icon);
                            }
                        } catch (Throwable e) {
                            // Any failure in the query or the drawing is caught, and the body then
                            // returns null instead of a partial payload.
                            loaded = ResultKt.createFailure(e);
                        }
                        if (!(loaded instanceof Result.Failure)) {
                            payload = loaded;
                        }
                        payload = (ShortcutPayload) payload;
                    }
                }
                return payload;
            }
            case 10: {
                // The Triple arrives as the argument given to invoke, which create stored as
                // receiver: first the enabled flag, then the dot keys list, then the dot id set.
                Triple values = (Triple) this.receiver;
                ResultUtils2.throwOnFailure(resumeValue);
                boolean dotsEnabled = (Boolean) values.getFirst();
                List dotKeys = (List) values.getSecond();
                Set dotIds = (Set) values.getThird();
                ((NotificationDotListenerService) this.capture).dotsEnabled = dotsEnabled;
                ((NotificationDotListenerService) this.capture).dotKeys = dotKeys;
                ((NotificationDotListenerService) this.capture).dotIds = dotIds;
                NotificationDotListenerService service = (NotificationDotListenerService) this.capture;
                // All three fields are assigned before ready is set and refresh is called, so the
                // refresh works with the new values.
                service.ready = true;
                service.refresh();
                return Unit.INSTANCE;
            }
            case 12: {
                // The preferences arrive as the argument given to invoke; capture holds the
                // imported key to value map.
                MutablePreferences prefs = (MutablePreferences) this.receiver;
                ResultUtils2.throwOnFailure(resumeValue);
                // values that survive replacing all settings with the imported map
                Long backupTime = (Long) prefs.get(SettingsKeys.localLastBackupTime);
                Boolean seeded = (Boolean) prefs.get(SettingsKeys.defaultLayoutSeeded);
                Boolean onboarded = (Boolean) prefs.get(SettingsKeys.onboardingDone);
                String firstRun = (String) prefs.get(SettingsKeys.firstRunFresh);
                String peopleHeld = (String) prefs.get(SettingsKeys.peopleHeldNotifications);
                String appUsageJson = (String) prefs.get(new Preferences.Key("app_usage"));
                // The values read above are saved before clear, because clear wipes every key,
                // those values included.
                prefs.clear();
                // Each imported entry is routed by which key set holds it, checked in order.
                // Backup-only keys and app_usage are skipped. Toggle keys take only Booleans, list
                // keys only Strings, dock keys turn numbers into Float, and grid keys turn numbers
                // into Integer. Any other key keeps a Boolean or String and turns a number into
                // Long. A value of the wrong type for its key is dropped.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.capture).entrySet()) {
                    String key = (String) entry.getKey();
                    Object value = entry.getValue();
                    if (!SettingsRepository.Companion.getBackupOnlyKeys().contains(key)) {
                        if (!Equality.areEqual(key, "app_usage")) {
                            if (!SettingsRepository.Companion.getToggleKeys().contains(key)) {
                                if (!SettingsRepository.Companion.getListKeys().contains(key)) {
                                    if (!SettingsRepository.Companion.getDockKeys().contains(key)) {
                                        if (!SettingsRepository.Companion.getGridKeys().contains(key)) {
                                            if (value instanceof Boolean) {
                                                prefs.set(new Preferences.Key(key), value);
                                            } else if (value instanceof String) {
                                                prefs.set(new Preferences.Key(key), value);
                                            } else if (value instanceof Number) {
                                                Preferences.Key entryKey = new Preferences.Key(key);
                                                Number number = (Number) value;
                                                // longValue truncates fractional numbers, so an
                                                // imported 12.7 under an unclassified key is stored
                                                // as 12.
                                                long longValue = number.longValue();
                                                prefs.set(entryKey, (Object) new Long(longValue));
                                            }
                                        } else if (value instanceof Number) {
                                            Preferences.Key intKey = new Preferences.Key(key);
                                            // For example, a grid key whose value arrives as the
                                            // Double 4.0 is stored as the Integer 4.
                                            int intValue = ((Number) value).intValue();
                                            prefs.set(intKey, (Object) new Integer(intValue));
                                        }
                                    } else if (value instanceof Number) {
                                        Preferences.Key floatKey = new Preferences.Key(key);
                                        // For example, a dock key whose value arrives as the
                                        // integer 3 is stored as 3.0f.
                                        float floatValue = ((Number) value).floatValue();
                                        prefs.set(floatKey, (Object) new Float(floatValue));
                                    }
                                } else if (value instanceof String) {
                                    prefs.set(new Preferences.Key(key), value);
                                }
                            } else if (value instanceof Boolean) {
                                prefs.set(new Preferences.Key(key), value);
                            }
                        }
                    }
                }
                // The saved local values are written after the import loop, so they replace any
                // imported value for the same key; a key that had no saved value keeps whatever
                // the loop stored.
                if (backupTime != null) {
                    prefs.set(SettingsKeys.localLastBackupTime, backupTime);
                }
                if (seeded != null) {
                    prefs.set(SettingsKeys.defaultLayoutSeeded, seeded);
                }
                if (onboarded != null) {
                    prefs.set(SettingsKeys.onboardingDone, onboarded);
                }
                if (firstRun != null) {
                    prefs.set(SettingsKeys.firstRunFresh, firstRun);
                }
                if (peopleHeld != null) {
                    prefs.set(SettingsKeys.peopleHeldNotifications, peopleHeld);
                }
                if (appUsageJson != null) {
                    prefs.set(new Preferences.Key("app_usage"), appUsageJson);
                }
                return Unit.INSTANCE;
            }
            default: {
                ResultUtils2.throwOnFailure(resumeValue);
                // Without root window insets or a display cutout, the state is set to null.
                WindowInsets insets = ((View) this.receiver).getRootWindowInsets();
                DisplayCutout cutout = insets != null ? insets.getDisplayCutout() : null;
                Rect top = null;
                if (cutout != null) {
                    Rect rect = cutout.getBoundingRectTop();
                    if (rect != null) {
                        // A top bounding rect with zero or negative width counts as no top cutout,
                        // and the path refinement below cannot bring it back, since rect2 is then
                        // null.
                        if (rect.width() <= 0) {
                            rect = null;
                        }
                        Rect rect2 = rect;
                        // From SDK 31, the bounds of the cutout path can be used instead. They are
                        // computed as floats, with exact set to true, and cast to int, which
                        // truncates them. Empty path bounds are ignored.
                        if (Build.VERSION.SDK_INT >= 31) {
                            Path path = cutout != null ? cutout.getCutoutPath() : null;
                            Rect pathRect = null;
                            if (path != null) {
                                RectF rectF = new RectF();
                                path.computeBounds(rectF, true);
                                if (rectF.width() > 0.0f && rectF.height() > 0.0f) {
                                    pathRect = new Rect((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
                                }
                            }
                            // prefer the exact path bounds when they sit inside the top cutout band
                            if (pathRect != null && rect2 != null && pathRect.centerY() >= rect2.top && pathRect.centerY() <= rect2.bottom) {
                                // Example: top band from 0 to 80 and path bounds centred at y =
                                // 40, so the tighter path bounds replace the band; a centre at y =
                                // 120 keeps the band.
                                rect = pathRect;
                            }
                        }
                        rect2 = rect;
                        top = rect2;
                    }
                }
                ((MutableState) this.capture).setValue(top);
                return Unit.INSTANCE;
            }
        }
    }

    public ShortcutLoader(Object receiver, Object capture, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.receiver = receiver;
        this.capture = capture;
    }

    @Override
    public final Object invoke(Object argument, Object continuation) {
        // Every branch builds a fresh instance through create and runs it at once with Unit;
        // variants 0 and 8 return that body's list or payload, and the others discard it and
        // return Unit.
        switch (this.variant) {
            case 0:
                // The argument is cast to CoroutineScope only to pick the create overload; create
                // ignores it for this variant.
                return ((ShortcutLoader) create((Continuation) continuation, (CoroutineScope) argument)).invokeSuspend(Unit.INSTANCE);
            case 1:
                ShortcutLoader shortcutLoader = (ShortcutLoader) create((Continuation) continuation, (CoroutineScope) argument);
                Unit unit = Unit.INSTANCE;
                shortcutLoader.invokeSuspend(unit);
                return unit;
            case 2:
                ShortcutLoader shortcutLoader2 = (ShortcutLoader) create((Continuation) continuation, (CoroutineScope) argument);
                Unit unit2 = Unit.INSTANCE;
                shortcutLoader2.invokeSuspend(unit2);
                return unit2;
            case 6:
                ShortcutLoader shortcutLoader3 = (ShortcutLoader) create((Continuation) continuation, (CoroutineScope) argument);
                Unit unit3 = Unit.INSTANCE;
                shortcutLoader3.invokeSuspend(unit3);
                return unit3;
            case 7:
                ShortcutLoader shortcutLoader4 = (ShortcutLoader) create((Continuation) continuation, (CoroutineScope) argument);
                Unit unit4 = Unit.INSTANCE;
                shortcutLoader4.invokeSuspend(unit4);
                return unit4;
            case 8:
                return ((ShortcutLoader) create((Continuation) continuation, (CoroutineScope) argument)).invokeSuspend(Unit.INSTANCE);
            case 10:
                // Here the argument is the Triple of settings, which create stores as receiver for
                // the body to read.
                ShortcutLoader shortcutLoader5 = (ShortcutLoader) create((Continuation) continuation, (Triple) argument);
                Unit unit5 = Unit.INSTANCE;
                shortcutLoader5.invokeSuspend(unit5);
                return unit5;
            case 12:
                // Here the argument is the preferences to update in place, which create stores as
                // receiver.
                ShortcutLoader updateTyped = (ShortcutLoader) create((Continuation) continuation, (MutablePreferences) argument);
                Unit unit6 = Unit.INSTANCE;
                updateTyped.invokeSuspend(unit6);
                return unit6;
            default:
                ShortcutLoader shortcutLoader6 = (ShortcutLoader) create((Continuation) continuation, (CoroutineScope) argument);
                Unit unit7 = Unit.INSTANCE;
                shortcutLoader6.invokeSuspend(unit7);
                return unit7;
        }
    }

    @Override
    public final Continuation create(Continuation completion, Object argument) {
        ShortcutLoader loader;
        switch (this.variant) {
            case 0:
                return new ShortcutLoader((Context) this.receiver, (AppItem) this.capture, completion, 0);
            case 1:
                return new ShortcutLoader((AppState) this.receiver, (MutableState) this.capture, completion, 1);
            case 2:
                return new ShortcutLoader((MutableState) this.receiver, (MutableState) this.capture, completion, 2);
            case 6:
                return new ShortcutLoader((DragState) this.receiver, (MutableState) this.capture, completion, 6);
            case 7:
                return new ShortcutLoader((IdTile) this.receiver, (MutableState) this.capture, completion, 7);
            case 8:
                return new ShortcutLoader((HomeViewModel) this.receiver, (HomeItem) this.capture, completion, 8);
            case 10:
                loader = new ShortcutLoader((NotificationDotListenerService) this.capture, completion, 10);
                loader.receiver = argument;
                return loader;
            case 12:
                loader = new ShortcutLoader((Map) this.capture, completion, 12);
                loader.receiver = argument;
                return loader;
            default:
                // Every unlisted variant is rebuilt as variant 13, so a later create or invoke on
                // the copy still reaches the default cutout body.
                return new ShortcutLoader((View) this.receiver, (MutableState) this.capture, completion, 13);
        }
    }
}
