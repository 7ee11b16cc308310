/*
 * Robolectric tests that run a backup restore end to end. Each writes a JSON backup into the
 * shadow content resolver under another package's content URI, opens BackupImportActivity on it,
 * taps confirm and reads the last toast. It then checks the home rows through the DAO and the
 * settings in the DataStore. The DAO, repositories and view model come from the application's
 * dependency container, so the test reads the same stores the activity writes.
 */
package org.evreto.launcher

import android.Manifest
import android.content.Intent
import android.content.pm.ProviderInfo
import android.net.Uri
import android.os.Looper
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.room.execSQL
import androidx.room.useWriterConnection
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.evreto.launcher.data.local.LauncherDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.BackupViewModel
import unnamed.CoroutineScopeHolder
import unnamed.DependencyContainer
import unnamed.EntryRepository
import unnamed.HomeItem
import unnamed.LauncherTaskCoroutine
import unnamed.SettingsKeys
import unnamed.SettingsRepository

/** A backup file handed over by another app, restored through BackupImportActivity; an export of the layout read back. */
@RunWith(RobolectricTestRunner::class)
class BackupRestoreTest {
    private val context = RuntimeEnvironment.getApplication()
    private val graph = (context as LauncherApplication).component as DependencyContainer
    private val dao = (graph.lazyComponent8.get() as EntryRepository).dao
    private val settings = graph.lazyComponent4.get() as SettingsRepository
    /**
     * The value of currentTime(), or 0 if null, serves as the user serial both in expected rows
     * and in the backup's mainUserSerial, so the two match.
     */
    private val serial = (graph.lazyComponent1.get() as CoroutineScopeHolder).currentTime() ?: 0L
    private val file = Uri.parse("content://com.example.files/backups/layout.json")

    @Before
    fun anotherAppServesTheFile() {
        MainDispatcher.wake()
        val provider = ProviderInfo().apply {
            authority = "com.example.files"
            packageName = "com.example"
            name = "com.example.FilesProvider"
        }
        shadowOf(context.packageManager).addOrUpdateProvider(provider)
        // A normal permission: granted when the app is installed.
        shadowOf(context).grantPermissions(Manifest.permission.HIDE_OVERLAY_WINDOWS)
        // Only the mail app is installed here, which is why a backup item for another package is
        // left out of the first restore.
        InstalledApps.add(context, "com.example.mail", "com.example.mail.Main")
    }

    /**
     * Builds the row expected from itemJson with the same id, package and cellX, on page 0 at
     * cellY 0.
     */
    private fun app(id: Long, packageName: String, cellX: Int) =
        HomeItem(id = id, packageName = packageName, className = "$packageName.Main", userSerial = serial, page = 0, cellX = cellX, cellY = 0)

    private fun itemJson(id: Long, packageName: String, cellX: Int) =
        """{"id":$id,"containerId":-1,"packageName":"$packageName","className":"$packageName.Main","mainProfile":true,"page":0,"cellX":$cellX,"cellY":0}"""

    /**
     * Format 3 is the one the restores accept; a test passes 4 to get a rejection.
     */
    private fun backup(format: Int, settings: String, vararg items: String) =
        """{"format":$format,"appVersion":"1","createdAt":5,"mainUserSerial":$serial,"settings":{$settings},"homeItems":[${items.joinToString(",")}]}"""

    /** Opens [json] as the file another app shares, confirms the restore, and returns what the screen said. */
    private fun restore(json: String): String? {
        shadowOf(context.contentResolver).registerInputStream(file, json.byteInputStream())
        val activity = Robolectric.buildActivity(BackupImportActivity::class.java, Intent(Intent.ACTION_VIEW, file)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        ComposeTexts.click(activity, activity.getString(R.string.backup_restore_confirm_ok))
        // Polls up to 200 times 20 ms apart, about 4 s, because the restore finishes the activity
        // only after background work; the latest toast is returned even if it never finished.
        for (i in 1..200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.isFinishing) break
            Thread.sleep(20)
        }
        return ShadowToast.getTextOfLatestToast()
    }

    private fun stored(): List<HomeItem> = runBlocking { dao.loadAll(-1L) }

    @Test
    fun aBackupRestoresTheInstalledAppsRowsAndTheSettingsWithTheirTypes() {
        runBlocking { dao.insert(app(9, "com.example.old", 3)) }
        val left = "com.example.mail/com.example.mail.Main/$serial"

        val said = restore(backup(3, """"home_columns":5,"dock_opacity":0.5,"left_swipe_app_key":"$left"""",
            itemJson(1, "com.example.mail", 1), itemJson(2, "com.example.gone", 2)))

        // The pre-existing row 9 is gone and only the installed mail item is stored, so a restore
        // replaces the table rather than merging into it.
        assertEquals(context.getString(R.string.restore_done, 1, 1), said)
        assertEquals(listOf(app(1, "com.example.mail", 1)), stored())
        val prefs = runBlocking { settings.dataStore.data.first() }
        // Each setting comes back under its own type: an int, a float and a string key.
        assertEquals(listOf<Any?>(5, 0.5f, left),
            listOf(prefs[intPreferencesKey("home_columns")], prefs[floatPreferencesKey("dock_opacity")], prefs[stringPreferencesKey("left_swipe_app_key")]))
    }

    @Test
    fun aBackupOfAnotherFormatOrBrokenJsonChangesNothingAndSaysSo() {
        runBlocking {
            dao.insert(app(1, "com.example.mail", 0))
            settings.editPreferences { it[intPreferencesKey("home_columns")] = 4 }
        }

        // The second restore is truncated JSON; both must leave the earlier row and the value 4
        // untouched.
        val said = listOf(restore(backup(4, """"home_columns":5""", itemJson(2, "com.example.mail", 2))), restore("{\"format\":"))

        assertEquals(List(2) { context.getString(R.string.restore_invalid) }, said)
        assertEquals(listOf(app(1, "com.example.mail", 0)), stored())
        assertEquals(4, runBlocking { settings.dataStore.data.first()[intPreferencesKey("home_columns")] })
    }

    @Test
    fun aBackupFromAnotherProfileMovesItsDrawerFoldersAppsToThisOne() {
        val other = serial + 7
        val json = backup(3, """"drawer_folders":"5,Work,com.example.mail/com.example.mail.Main/$other"""", itemJson(1, "com.example.mail", 1))

        // Rewriting mainUserSerial to serial + 7 makes the backup's profile differ from this one;
        // the folder's app entry is expected back carrying this profile's serial.
        restore(json.replace("\"mainUserSerial\":$serial", "\"mainUserSerial\":$other"))

        val folders = runBlocking { settings.drawerFolders.first() }
        assertEquals(listOf("com.example.mail/com.example.mail.Main/$serial"), folders.single().fields)
    }

    @Test
    fun aRestoreWhoseRowsCannotBeWrittenPutsTheEarlierSettingsBack() {
        runBlocking {
            settings.editPreferences { it[intPreferencesKey("home_columns")] = 4 }
            (graph.lazyComponent9.get() as LauncherDatabase).useWriterConnection {
                // The trigger aborts every insert into home_items, so the restore fails while
                // writing rows after settings may already be written.
                it.execSQL("CREATE TRIGGER no_rows BEFORE INSERT ON home_items BEGIN SELECT RAISE(ABORT, 'no rows'); END")
            }
        }

        val said = restore(backup(3, """"home_columns":5""", itemJson(1, "com.example.mail", 1)))

        // Only the text before " (code" is compared, so whatever follows the SQLite message in the
        // toast is ignored.
        assertEquals(context.getString(R.string.restore_failed, "no rows"), said?.substringBefore(" (code"))
        assertEquals(4, runBlocking { settings.dataStore.data.first()[intPreferencesKey("home_columns")] })
    }

    @Test
    fun anExportImportedIntoAClearedDatabaseGivesBackTheSameRows() {
        InstalledApps.add(context, "com.example.maps", "com.example.maps.Main")
        val rows = listOf(app(1, "com.example.mail", 0), app(2, "com.example.maps", 3))
        runBlocking { rows.forEach { dao.insert(it) } }
        val exported = ByteArrayOutputStream()
        val target = Uri.parse("content://com.example.files/backups/export.json")
        shadowOf(context.contentResolver).registerOutputStream(target, exported)
        val viewModel = graph.viewModelProviders()[BackupViewModel::class.java]!!.get() as BackupViewModel

        // The export as the settings screen starts it (LauncherTaskCoroutine variant 1).
        runBlocking { coroutineScope(LauncherTaskCoroutine(viewModel, target, null, 1) as suspend CoroutineScope.() -> Unit) }
        // A stored last-backup time shows the export ran before the table is cleared.
        assertNotNull(runBlocking { settings.dataStore.data.first()[SettingsKeys.localLastBackupTime] })
        runBlocking { dao.deleteAll() }

        // Both apps are installed, so both rows come back and the restored table equals the
        // exported one.
        assertEquals(context.getString(R.string.restore_done, 2, 0), restore(exported.toString("UTF-8")))
        assertEquals(rows, stored())
    }
}
