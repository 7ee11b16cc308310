/*
 * Takes a content URI that another app hands over through a VIEW or SEND intent and either shows a
 * screen built around it or finishes at once. onCreate first runs baseOnCreate, which creates the
 * component holder and attaches saved state, then asks extractExternalContentUri for the URI. That
 * method accepts only a content-scheme URI with an authority whose provider does not resolve to
 * this app's own package. An accepted URI is passed into BackupImportContent, which becomes the
 * activity's content. The lazily created component holder is shared by getComponent, baseOnCreate
 * and onDestroy.
 */
package org.evreto.launcher;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import unnamed.ActivityComponentHolder;
import unnamed.ActivityContent;
import unnamed.ActivityDecor;
import unnamed.BackupImportContent;
import unnamed.BaseActivity;
import unnamed.ComponentSource;
import unnamed.ComposableBlock;
import unnamed.ContextAvailableListener;
import unnamed.Equality;
import unnamed.ModelFactories;
import unnamed.ModelFactory;
import unnamed.ParcelableExtras;
import unnamed.SavedStateHolder;
import unnamed.StringFunctions;
import unnamed.WindowApi31;

public final class BackupImportActivity extends BaseActivity implements ComponentSource {
  public static final int STABILITY = 0;
  public volatile ActivityComponentHolder componentManager;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  public BackupImportActivity() {
    addContextListener(new ContextAvailableListener(this, 0));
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
    // The outer check skips the lock once the holder exists, and the volatile field makes the new
    // holder visible to other threads. The inner check stops two threads that both saw null from
    // each creating a holder.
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
    // The platform onCreate runs before the holder attaches saved state. onCreate calls this
    // before it reads the intent.
    super.onCreate(savedInstanceState);
    componentManager().attachSavedState();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    baseOnCreate(savedInstanceState);
    Uri sourceUri = extractExternalContentUri(getIntent());
    // A null action, an unhandled action, a non-content scheme, a missing authority or this app's
    // own provider all end the activity before any window setup or content is built.
    if (sourceUri == null) {
      finish();
      return;
    }

    ActivityDecor.apply(this);
    Window window = getWindow();
    // Devices below API 31 skip this extra window configuration.
    if (Build.VERSION.SDK_INT >= 31) {
      WindowApi31.configure(window);
    }

    BackupImportContent content = new BackupImportContent(sourceUri, this, 0);
    ActivityContent.set(this, new ComposableBlock(-935575657, content, true));
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Calling componentManager() here creates a holder if none exists yet. Extras are cleared only
    // when a saved-state holder is present.
    SavedStateHolder savedStateHolder = componentManager().savedStateHolder;
    if (savedStateHolder != null) {
      savedStateHolder.extras = null;
    }
  }

  private Uri extractExternalContentUri(Intent intent) {
    final String action = intent.getAction();
    if (action == null) {
      return null;
    }

    final Uri sourceUri;
    switch (action) {
      case Intent.ACTION_VIEW:
        sourceUri = intent.getData();
        break;

      case Intent.ACTION_SEND:
        Uri streamUri;
        try {
          Object extra;
          // On API 34 and above the lookup goes through ParcelableExtras. Below that, the untyped
          // extra is kept only if it is a Uri, so a different Parcelable becomes null instead of
          // failing at the cast.
          if (Build.VERSION.SDK_INT >= 34) {
            extra = ParcelableExtras.getUri(intent, Intent.EXTRA_STREAM);
          } else {
            extra = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            if (!Uri.class.isInstance(extra)) {
              extra = null;
            }
          }
          streamUri = (Uri) extra;
        } catch (Throwable ignored) {
          streamUri = null;
        }
        sourceUri = streamUri;
        break;

      default:
        return null;
    }

    // Only content URIs pass this check; a file or http URI returns null.
    if (sourceUri == null || !Equality.areEqual(sourceUri.getScheme(), ContentResolver.SCHEME_CONTENT)) {
      return null;
    }

    final String authority = sourceUri.getAuthority();
    if (authority == null) {
      return null;
    }

    // Drops any "user@" prefix before resolving the provider
    final String providerAuthority = StringFunctions.substringAfterLast(authority, '@', authority);
    final ProviderInfo providerInfo = getPackageManager().resolveContentProvider(providerAuthority, 0);
    // An authority that resolves to no provider compares a null package name with this app's name,
    // so that URI is still accepted.
    if (Equality.areEqual(providerInfo != null ? providerInfo.packageName : null, getPackageName())) {
      // Content served by this launcher itself is not external content
      return null;
    }

    return sourceUri;
  }
}
