/*
 * Robolectric tests of how BackupImportActivity treats the intent that starts it. With no action,
 * an https link, or a content URI served by the launcher's own package, it finishes at once. A
 * content URI from another package's provider keeps it open and shows the restore confirmation.
 * Tests that use a provider register it with the shadow package manager before starting the
 * activity.
 */
package org.evreto.launcher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BackupImportActivityTest {
    /**
     * setup drives the activity through create, start and resume; idling the main looper then runs
     * posted work, so isFinishing reflects any finish made there.
     */
    private static BackupImportActivity start(Intent intent) {
        BackupImportActivity activity = Robolectric.buildActivity(BackupImportActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void intentWithoutActionFinishesAtOnce() {
        BackupImportActivity activity = start(new Intent());
        assertTrue(activity.isFinishing());
        // No Compose root exists, showing the activity finished before setting any content.
        assertNull(ComposeTexts.root(activity));
    }

    @Test
    public void httpUriFinishesAtOnce() {
        BackupImportActivity activity =
                start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/backup.json")));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void contentUriServedByTheLauncherItselfFinishesAtOnce() {
        ProviderInfo provider = new ProviderInfo();
        provider.authority = "org.evreto.launcher.files";
        // Using this application's own package name makes the authority resolve to the launcher
        // itself.
        provider.packageName = RuntimeEnvironment.getApplication().getPackageName();
        provider.name = "org.evreto.launcher.FilesProvider";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateProvider(provider);

        Intent send = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM,
                Uri.parse("content://org.evreto.launcher.files/backup.json"));
        assertTrue(start(send).isFinishing());
    }

    @Test
    public void contentUriOfAnotherPackageShowsTheImport() {
        ProviderInfo provider = new ProviderInfo();
        provider.authority = "com.example.files";
        provider.packageName = "com.example";
        provider.name = "com.example.FilesProvider";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateProvider(provider);
        // A normal permission: granted when the app is installed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.HIDE_OVERLAY_WINDOWS);

        // The authority has a 10@ part in front of the provider's authority, and the test expects
        // the activity to accept it as the other package's file.
        BackupImportActivity activity = start(new Intent(Intent.ACTION_VIEW,
                Uri.parse("content://10@com.example.files/backups/layout.json")));

        assertFalse(activity.isFinishing());
        // The confirm title among the composed texts shows the restore dialog is up rather than
        // the activity having quit.
        assertTrue(ComposeTexts.texts(activity).contains(
                activity.getString(R.string.backup_restore_confirm_title)));
    }
}
