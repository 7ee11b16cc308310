/*
 * Opens the settings screen as a user would: starts LauncherActivity with Mail on home,
 * long-presses an empty cell to open the home options menu, and clicks Settings. Choreographer
 * frames are paused and arrive only as step advances the main looper by 16 ms. click and awaitText
 * poll with step until a label shows in the top window or the activity's root. One test changes
 * the notification count style and goes back home. The other answers the export and import
 * document pickers and follows what each result triggers.
 */
package org.evreto.launcher

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import unnamed.CoroutineScopeHolder
import unnamed.DependencyContainer
import unnamed.EntryRepository
import unnamed.HomeItem
import unnamed.SettingsKeys
import unnamed.SettingsRepository

/** The settings screen as the home screen opens it. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    @Before
    fun firstRunDone() = FirstRun.done()

    private val context = RuntimeEnvironment.getApplication()
    private val graph = (context as LauncherApplication).component as DependencyContainer
    /**
     * Serial for Mail's stored row; 0 when currentTime() returns null.
     */
    private val serial = (graph.lazyComponent1.get() as CoroutineScopeHolder).currentTime() ?: 0L
    private val settings = graph.lazyComponent4.get() as SettingsRepository
    private val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)

    /**
     * Frames come only as the clock advances (a popup's frame loop, DropdownMenu's, would otherwise
     * run on synchronously delivered frames without end).
     */
    @Before
    fun pauseFrames() {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16))
    }

    /**
     * One controller per test: openSettings sets it up and endActivity tears it down.
     */
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java, home)

    /**
     * Ends the activity and delivers the frame still asked for: the main thread's choreographer and
     * Compose's main dispatcher outlive the test, and a frame or post left pending would keep them
     * waiting in the next test.
     */
    @After
    fun endActivity() {
        // Frames are unpaused first so the idle below can deliver the frame still pending.
        ShadowChoreographer.setPaused(false)
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
    }

    /**
     * One 16 ms frame of looper time, then a real sleep for work off the main thread.
     */
    private fun step() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
        Thread.sleep(20)
    }

    /**
     * Depth-first in child order: returns the first node whose own unmerged text list has an entry
     * equal to label, or null when none does.
     */
    private fun nodeWithText(node: SemanticsNode, label: String): SemanticsNode? {
        val texts = node.config.getOrElseNullable(SemanticsProperties.Text) { null }
        if (texts != null && texts.any { it.text == label }) return node
        return node.children.firstNotNullOfOrNull { nodeWithText(it, label) }
    }

    /** Waits until the window on top (or the activity's) shows [label], then clicks the clickable around it. */
    private fun click(activity: LauncherActivity, label: String) {
        repeat(300) {
            // The top window is searched before the activity's root, so a popup's item wins over
            // the same text beneath it.
            for (root in listOfNotNull(ComposeTexts.topWindow(activity), ComposeTexts.root(activity))) {
                var node = nodeWithText(root.semanticsOwner.unmergedRootSemanticsNode, label)
                // Climbs to the nearest ancestor with a click action, since the text node itself
                // may have none.
                while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
                if (node != null) {
                    node.config[SemanticsActions.OnClick].action!!.invoke()
                    // Five frames after the click let the result compose before the caller looks.
                    repeat(5) { step() }
                    return
                }
            }
            step()
        }
        throw AssertionError("nothing to click shows $label")
    }

    private fun awaitText(activity: LauncherActivity, label: String): List<String> {
        repeat(300) {
            step()
            // No texts are read while the activity has no Compose root yet.
            val texts = if (ComposeTexts.root(activity) == null) emptyList() else ComposeTexts.texts(activity)
            if (label in texts) return texts
        }
        throw AssertionError("$label never showed: ${ComposeTexts.texts(activity)}")
    }

    private lateinit var mail: String

    /** Starts the launcher with Mail on home, opens the home options menu and picks Settings there. */
    private fun openSettings(): LauncherActivity {
        // Keeps the label that InstalledApps reports, used to find Mail's tile.
        mail = InstalledApps.add(context, "com.example.mail", "com.example.mail.Inbox", "Mail").label.toString()
        runBlocking {
            (graph.lazyComponent8.get() as EntryRepository).dao.insert(
                HomeItem(packageName = "com.example.mail", className = "com.example.mail.Inbox", userSerial = serial, page = 0, cellX = 1, cellY = 2)
            )
            // The count style is removed so its default shows, and the home page is set to 0 so
            // Mail's page is on screen.
            settings.editPreferences { it.remove(SettingsKeys.notifWidgetCountStyle); it[SettingsKeys.homePage] = 0 }
        }
        val activity = controller.setup().get()
        awaitText(activity, mail)

        // A long press on the empty cell (0, 0) opens the home options menu.
        val root = ComposeTexts.root(activity)
        root.measureAndLayoutForTest()
        var tile = nodeWithText(root.semanticsOwner.unmergedRootSemanticsNode, mail)
        while (tile != null && SemanticsActions.OnClick !in tile.config) tile = tile.parent
        // Mail's clickable tile gives the size of one cell.
        val cell = tile!!.boundsInRoot
        // One cell left and two rows up from Mail's centre: Mail is at (1, 2), so this lands in
        // the empty cell (0, 0).
        val at = cell.center - androidx.compose.ui.geometry.Offset(cell.width, cell.height * 2)
        val view = root as View
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
        // Forty 16 ms frames, 640 ms of looper time, pass between down and up, so the press is
        // held long.
        repeat(40) { step() }
        view.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at.x, at.y, 0))
        click(activity, activity.getString(R.string.home_options_settings))
        return activity
    }

    @Test
    fun settingsFromTheHomeOptionsMenuStoresTheNotificationCountAndBackReturnsHome() {
        val activity = openSettings()

        val countTitle = activity.getString(R.string.settings_notif_widget_count)
        // The number style is shown under the title before any change.
        assertTrue(activity.getString(R.string.settings_notif_widget_count_number) in awaitText(activity, countTitle))
        click(activity, countTitle)
        // Picks the dot style from the menu the title opened.
        click(activity, activity.getString(R.string.settings_notif_widget_count_dot))

        awaitText(activity, activity.getString(R.string.settings_notif_widget_count_dot))
        // The choice is stored as the value dot.
        assertEquals("dot", runBlocking { settings.launcherSettings.first().notificationWidgetCountStyle })

        activity.onBackPressedDispatcher.onBackPressed()
        // Back leaves settings: home shows Mail again, and the count title is gone.
        assertFalse(countTitle in awaitText(activity, mail))
    }

    @Test
    fun theBackupButtonsExportToThePickedFileAndOpenThePickedBackupForImport() {
        val activity = openSettings()
        val exported = ByteArrayOutputStream()
        val target = Uri.parse("content://com.example.files/backups/export.json")
        // Whatever the export writes to target lands in exported.
        shadowOf(context.contentResolver).registerOutputStream(target, exported)

        click(activity, activity.getString(R.string.backup_export))
        // The export asks a document picker for a file to create.
        val create = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.intent.action)
        // Answering with RESULT_OK and the target URI lets the export write.
        shadowOf(activity).receiveResult(create.intent, Activity.RESULT_OK, Intent().setData(target))
        // Waits up to 100 steps for the export's toast.
        repeat(100) { if (ShadowToast.getTextOfLatestToast() == null) step() }

        // The toast names the file by the last segment of the URI.
        assertEquals(activity.getString(R.string.export_done, "export.json"), ShadowToast.getTextOfLatestToast())
        // The export holds Mail's package, from the stored home item.
        assertTrue(exported.toString("UTF-8").contains("com.example.mail"))

        click(activity, activity.getString(R.string.backup_import))
        // Import asks a document picker for a file to open.
        val open = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.intent.action)
        val backup = Uri.parse("content://com.example.files/backups/old.json")
        shadowOf(activity).receiveResult(open.intent, Activity.RESULT_OK, Intent().setData(backup))
        step()

        // The picked backup is handed to BackupImportActivity as its data URI.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BackupImportActivity::class.java.name, started.component?.className)
        assertEquals(backup, started.data)
    }
}
