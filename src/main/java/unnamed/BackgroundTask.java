/*
 * Runs one of five coroutine bodies chosen by variant, each on its own receiver. h makes a fresh
 * copy through u, bound to the given continuation, then calls w with Unit; variants 1 and 3 drop
 * w's result and return Unit. Variant 0 finds an app's launcher activity and draws its icon into a
 * bitmap fetch result, 1 performs a click, 2 updates notification dots, 3 records the current
 * time, and 4 creates a text classification session and stores it on its holder.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;

import java.util.Iterator;

import androidx.compose.foundation.text.selection.SelectedTextType;

import coil3.BitmapImage;
import coil3.decode.DataSource;
import coil3.fetch.ImageFetchResult;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import org.evreto.launcher.notifications.NotificationDotListenerService;

public final class BackgroundTask extends fi2 implements ij0 {
    /**
     * Selects the body in h, u and w; u turns any value other than 0 to 3 into a copy with variant
     * 4, which needs a ClassifierHolder receiver.
     */
    public final int variant;

    /**
     * Cast in u and w to the type for variant 0 to 4: IconLoader, ClickEvent,
     * NotificationDotListenerService, TimeRecorder or ClassifierHolder.
     */
    public final Object receiver;

    public BackgroundTask(Object obj, fy continuation, int i2) {
        super(2, continuation);
        this.variant = i2;
        this.receiver = obj;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        int i2 = this.variant;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        fy continuation = (fy) obj2;
        Object unit = Unit.INSTANCE;
        switch (i2) {
            // Variants 0, 2 and 4 return w's result as it is, while 1 and 3 run w for its effect
            // and return Unit.
            case 0:
                return ((BackgroundTask) u(continuation, coroutineScope)).w(unit);
            case 1:
                ((BackgroundTask) u(continuation, coroutineScope)).w(unit);
                return unit;
            case 2:
                return ((BackgroundTask) u(continuation, coroutineScope)).w(unit);
            case 3:
                ((BackgroundTask) u(continuation, coroutineScope)).w(unit);
                return unit;
            default:
                return ((BackgroundTask) u(continuation, coroutineScope)).w(unit);
        }
    }

    @Override
    public final fy u(fy continuation, Object obj) {
        int i2 = this.variant;
        Object obj2 = this.receiver;
        switch (i2) {
            case 0:
                return new BackgroundTask((IconLoader) obj2, continuation, 0);
            case 1:
                return new BackgroundTask((ClickEvent) obj2, continuation, 1);
            case 2:
                return new BackgroundTask((NotificationDotListenerService) obj2, continuation, 2);
            case 3:
                return new BackgroundTask((TimeRecorder) obj2, continuation, 3);
            default:
                return new BackgroundTask((ClassifierHolder) obj2, continuation, 4);
        }
    }

    @Override
    public final Object w(Object obj) {
        int i2 = this.variant;
        Object obj2 = this.receiver;
        Object unit = Unit.INSTANCE;
        switch (i2) {
            case 0: {
                ResultUtils.throwOnFailure(obj);
                IconLoader iconLoader = (IconLoader) obj2;
                CoroutineScopeHolder repository = (CoroutineScopeHolder) iconLoader.repository;
                ImageModel iconRequest = iconLoader.request;
                AppItem appItem = iconRequest.app;
                boolean z2 = iconRequest.themed;
                boolean z3 = iconRequest.tinted;
                String str = iconRequest.iconPack;
                appItem.getClass();
                String str2 = appItem.className;
                String str3 = appItem.packageName;
                // Holds a Drawable on success, or a Result failure when any step below throws.
                Object icon;
                try {
                    Iterator it = repository.launcherApps.getActivityList(str3, appItem.user).iterator();
                    Object found;
                    while (true) {
                        // The loop keeps the first activity whose component class name passes
                        // dw0.v against the item's className; found stays null when none does.
                        if (!it.hasNext()) {
                            found = null;
                            break;
                        }
                        found = it.next();
                        if (dw0.v(((LauncherActivityInfo) found).getComponentName().getClassName(), str2)) {
                            break;
                        }
                    }
                    LauncherActivityInfo launcherActivityInfo = (LauncherActivityInfo) found;
                    // No matching activity gives no icon, so w returns null.
                    if (launcherActivityInfo == null) {
                        icon = null;
                    } else if (!StringsKt.isBlank(str)) {
                        IconPack iconPack = repository.iconPacks.find(str);
                        if (iconPack != null) {
                            icon = iconPack.getIcon(new ComponentName(str3, str2));
                            if (icon == null) {
                                icon = launcherActivityInfo.getBadgedIcon(0);
                            }
                        } else {
                            icon = launcherActivityInfo.getBadgedIcon(0);
                        }
                    } else if (!z2 || Build.VERSION.SDK_INT < 33) {
                        icon = launcherActivityInfo.getBadgedIcon(0);
                    } else {
                        icon = repository.themedIcon(launcherActivityInfo, z3);
                        if (icon == null) {
                            icon = launcherActivityInfo.getBadgedIcon(0);
                        }
                    }
                } catch (Throwable th) {
                    icon = ResultKt.createFailure(th);
                }
                Drawable drawable = (Drawable) (icon instanceof Result.Failure ? null : icon);
                Object obj4 = null;
                if (drawable != null) {
                    // The drawable is scaled into a fixed 168 by 168 ARGB_8888 bitmap by setting
                    // its bounds to the whole canvas before drawing.
                    Bitmap createBitmap = Bitmap.createBitmap(168, 168, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(createBitmap);
                    drawable.setBounds(0, 0, 168, 168);
                    drawable.draw(canvas);
                    // Reported to the image loader as not sampled, with DataSource.DISK.
                    obj4 = new ImageFetchResult(new BitmapImage(createBitmap, true), false, DataSource.DISK);
                }
                return obj4;
            }
            case 1:
                ResultUtils.throwOnFailure(obj);
                ((ClickEvent) obj2).perform();
                return unit;
            case 2: {
                ResultUtils.throwOnFailure(obj);
                NotificationDotListenerService notificationDotListenerService = (NotificationDotListenerService) obj2;
                int i3 = NotificationDotListenerService.serviceState;
                return notificationDotListenerService.updateDots();
            }
            case 3:
                ResultUtils.throwOnFailure(obj);
                ((TimeRecorder) obj2).record(System.currentTimeMillis());
                return unit;
            default: {
                ResultUtils.throwOnFailure(obj);
                ClassifierHolder classifierHolder = (ClassifierHolder) obj2;
                Context context = classifierHolder.context;
                SelectedTextType classifierType = classifierHolder.type;
                TextClassificationManager textClassificationManager = context.getSystemService(TextClassificationManager.class);
                // Ordinal 0 maps to the "edittext" widget type and 1 to "textview"; any other
                // ordinal goes to ErrorUtils.throwNoWhenBranchMatched.
                int ordinal = classifierType.ordinal();
                String str4;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        ErrorUtils.throwNoWhenBranchMatched();
                        return null;
                    }
                    str4 = "textview";
                } else {
                    str4 = "edittext";
                }
                // The session context carries this app's package name and the chosen widget type.
                TextClassifier textClassifier = textClassificationManager.createTextClassificationSession(new TextClassificationContext.Builder(context.getPackageName(), str4).build());
                // The new classifier is stored on the holder and also returned as the result.
                classifierHolder.classifier = textClassifier;
                return textClassifier;
            }
        }
    }
}
