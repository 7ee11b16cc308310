/*
 * Turns a pin request that another app sends through LauncherApps into a PinRequestItem for either
 * a shortcut or an app widget, then shows PinRequestContent for it or finishes. onCreate runs
 * baseOnCreate first, then getPinResult reads the request from the intent. getPinResult resolves
 * the request through several platform lookups, and any lookup that throws or yields null makes it
 * return null. The lazily created component holder is shared by getComponent, baseOnCreate and
 * onDestroy.
 */
package org.evreto.launcher;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.Bundle;
import android.os.Process;
import android.os.UserHandle;
import android.os.UserManager;

import java.util.List;
import java.util.Objects;

import unnamed.ActivityComponentHolder;
import unnamed.ActivityContent;
import unnamed.ActivityDecor;
import unnamed.BaseActivity;
import unnamed.ComponentSource;
import unnamed.ComposableBlock;
import unnamed.ContextAvailableListener;
import unnamed.Equality;
import unnamed.ModelFactories;
import unnamed.ModelFactory;
import unnamed.PinItemHolder;
import unnamed.PinRequestContent;
import unnamed.PinRequestItem;
import unnamed.SavedStateHolder;
import unnamed.ShortcutLookup;
import unnamed.ShortcutPinModel;
import unnamed.StringFunctions;
import unnamed.WidgetPinModel;
import unnamed.WidgetPinRequest;

public final class PinRequestActivity extends BaseActivity implements ComponentSource {
  public static final int STABILITY = 0;
  public volatile ActivityComponentHolder componentManager;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  public PinRequestActivity() {
    addContextListener(new ContextAvailableListener(this, 2));
  }

  @Override
  public final Object getComponent() {
    return componentManager().getComponent();
  }

  @Override
  public final ModelFactory getDefaultModelFactory() {
    return ModelFactories.activityFactory(this, (ModelFactory) defaultFactory.getValue());
  }

  // Lazily creates the component holder, double-checked under the lock.
  public final ActivityComponentHolder componentManager() {
    // The volatile field publishes the holder to other threads, and the second check inside the
    // lock stops two threads that both saw null from creating two holders.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentHolder(this);
        }
      }
    }
    return componentManager;
  }

  public final void baseOnCreate(Bundle savedInstanceState) {
    // The platform onCreate runs before the holder attaches saved state, and onCreate calls this
    // before it reads the intent.
    super.onCreate(savedInstanceState);
    componentManager().attachSavedState();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    baseOnCreate(savedInstanceState);
    Intent intent = getIntent();
    PinRequestItem pinResult = getPinResult(intent);
    // Every failed lookup in getPinResult arrives here as null, and the activity closes without
    // showing content.
    if (pinResult == null) {
      finish();
      return;
    }

    ActivityDecor.apply(this);
    PinRequestContent content = new PinRequestContent(pinResult, this, 0);
    ActivityContent.set(this, new ComposableBlock(-112555215, content, true));
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    SavedStateHolder savedStateHolder = componentManager().savedStateHolder;
    if (savedStateHolder != null) {
      savedStateHolder.extras = null;
    }
  }

  private PinRequestItem getPinResult(Intent intent) {
    LauncherApps launcherApps = getSystemService(LauncherApps.class);
    if (launcherApps == null) {
      return null;
    }

    LauncherApps.PinItemRequest request;
    try {
      // A failure while reading the request from the intent is treated as if there were no
      // request.
      request = launcherApps.getPinItemRequest(intent);
    } catch (Throwable ignored) {
      request = null;
    }
    if (request == null) {
      return null;
    }

    // Request types other than shortcut and app widget fall through to the final null. Every break
    // inside the two handled cases also leads there.
    switch (request.getRequestType()) {
      case LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT: {
        ShortcutInfo shortcutInfo;
        try {
          shortcutInfo = request.getShortcutInfo();
        } catch (Throwable ignored) {
          shortcutInfo = null;
        }
        if (shortcutInfo == null) {
          break;
        }

        Object resolvedShortcut;
        try {
          // The resolved ShortcutInfo replaces the request's own copy only when the lookup returns
          // non-null. On failure the request's copy is kept.
          resolvedShortcut = ShortcutLookup.resolve(launcherApps, shortcutInfo);
        } catch (Throwable ignored) {
          resolvedShortcut = null;
        }
        ShortcutInfo actualShortcutInfo = (ShortcutInfo) resolvedShortcut;
        if (actualShortcutInfo != null) {
          shortcutInfo = actualShortcutInfo;
        }

        UserManager um = getSystemService(UserManager.class);
        if (um == null) {
          break;
        }

        Long shortcutUserSerialNumberL;
        try {
          // The serial number identifies the profile that owns the shortcut.
          // getSerialNumberForUser returns -1 for an unknown user, so a negative value aborts just
          // like an exception does.
          shortcutUserSerialNumberL = um.getSerialNumberForUser(shortcutInfo.getUserHandle());
        } catch (Throwable ignored) {
          shortcutUserSerialNumberL = null;
        }
        if (shortcutUserSerialNumberL == null || shortcutUserSerialNumberL < 0L) {
          break;
        }

        long shortcutUserSerialNumber = shortcutUserSerialNumberL;

        // The label comes from the long label, then the short label, then the shortcut id. For
        // example, a null long label and a short label "Inbox" give "Inbox".
        CharSequence labelChars = shortcutInfo.getLongLabel();
        if (labelChars == null) {
          labelChars = shortcutInfo.getShortLabel();
        }

        String label;
        if (labelChars == null || (label = labelChars.toString()) == null) {
          label = shortcutInfo.getId();
        }

        // requireNonNull throws NullPointerException if the shortcut's package or id is null, and
        // that exception is not caught in this method.
        return new PinItemHolder(
            request,
            shortcutInfo,
            new ShortcutPinModel(
                Objects.requireNonNull(shortcutInfo.getPackage()),
                Objects.requireNonNull(shortcutInfo.getId()),
                shortcutUserSerialNumber,
                label),
            20);
      }
      case LauncherApps.PinItemRequest.REQUEST_TYPE_APPWIDGET: {
        AppWidgetProviderInfo widgetProviderInfo;
        try {
          widgetProviderInfo = request.getAppWidgetProviderInfo(this);
        } catch (Throwable ignored) {
          widgetProviderInfo = null;
        }
        if (widgetProviderInfo == null) {
          break;
        }

        ComponentName widgetProvider = widgetProviderInfo.provider;
        if (widgetProvider == null) {
          break;
        }

        UserHandle widgetUser;
        try {
          // If reading the profile throws or yields null, the widget is treated as belonging to
          // this process's user.
          widgetUser = widgetProviderInfo.getProfile();
        } catch (Throwable ignored) {
          widgetUser = null;
        }
        if (widgetUser == null) {
          widgetUser = Process.myUserHandle();
        }

        List<AppWidgetProviderInfo> installedProviders;
        try {
          AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
          installedProviders = appWidgetManager.getInstalledProvidersForPackage(
              widgetProvider.getPackageName(), widgetUser);
        } catch (Throwable ignored) {
          installedProviders = null;
        }
        if (installedProviders == null) {
          break;
        }

        // The provider info from the request is discarded and replaced by the entry with the same
        // ComponentName from the installed providers of that package and user. If no entry
        // matches, the result is null.
        widgetProviderInfo = null;
        for (AppWidgetProviderInfo info : installedProviders) {
          if (Equality.areEqual(info.provider, widgetProvider)) {
            widgetProviderInfo = info;
            break;
          }
        }
        if (widgetProviderInfo == null) {
          break;
        }

        String loadedLabel;
        try {
          loadedLabel = widgetProviderInfo.loadLabel(this.getPackageManager());
        } catch (Throwable ignored) {
          loadedLabel = null;
        }

        String appLabel = null;
        // A null, failed or blank label falls back to the package name. For example, a label of "
        // " gives the provider's package name.
        if (loadedLabel != null && !StringFunctions.isBlank(loadedLabel)) {
          appLabel = loadedLabel;
        }
        if (appLabel == null) {
          appLabel = widgetProvider.getPackageName();
        }

        // installed is true when the installed entry has no profile or belongs to the current
        // user. A provider whose profile is another user, such as a work profile, yields false.
        boolean installed =
            widgetProviderInfo.getProfile() == null
                || Equality.areEqual(widgetProviderInfo.getProfile(), Process.myUserHandle());

        return new WidgetPinRequest(
            request,
            widgetProviderInfo,
            new WidgetPinModel(
                Objects.requireNonNull(widgetProvider.flattenToString()),
                appLabel,
                installed));
      }
    }

    return null;
  }
}
