/*
 * Runs LauncherActivity's first start under Robolectric, against a settings store cleared before
 * each test. The first setup seeds the dock from the package manager's defaults for dial, browser
 * and still-camera intents, and stores one smartspace row. The onboarding shows until it is
 * skipped, which stores onboardingDone. A start after FirstRun.done changes neither the settings
 * nor the rows. Each wait polls step, one 16 ms frame of the looper clock plus 20 ms of real sleep
 * for background coroutines, up to a fixed count.
 */
package org.evreto.launcher

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import unnamed.CoroutineScopeHolder
import unnamed.DependencyContainer
import unnamed.EntryRepository
import unnamed.SettingsRepository

/** The first start's layout (HomeStartupLambda running DefaultAppsCoroutine). */
@RunWith(RobolectricTestRunner::class)
class FirstRunTest {
    private val context = RuntimeEnvironment.getApplication()
    private val graph = (context as LauncherApplication).component as DependencyContainer
    private val settings = graph.lazyComponent4.get() as SettingsRepository
    /**
     * The user serial is the third field of every app key built here, and falls back to 0 when
     * currentTime() gives null.
     */
    private val serial = (graph.lazyComponent1.get() as CoroutineScopeHolder).currentTime() ?: 0L
    private val dao = (graph.lazyComponent8.get() as EntryRepository).dao
    private fun home() = Robolectric.buildActivity(LauncherActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME))
    /**
     * This is a var because the onboarding test replaces it with a second activity; endActivity
     * then ends whichever controller is current.
     */
    private var controller = home()

    /**
     * A fresh store (the settings store is one instance per process: another test's settings stay);
     * frames come only as the clock advances (the onboarding's background animates without end).
     */
    @Before
    fun freshStore() {
        // Clearing the store removes both first-run flags, so the start takes the first-run path
        // even after another test ran FirstRun.done.
        runBlocking { settings.editPreferences { it.clear() } }
        ShadowChoreographer.setPaused(true)
        // With frames paused, the next frame falls due every 16 ms of looper time, the same amount
        // step advances, so each step can bring one frame.
        ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16))
    }

    @After
    fun endActivity() {
        // The paused state is static and would carry into the next test. Frames are resumed before
        // the teardown so its frames can run, and step then drains them along with the background
        // work.
        ShadowChoreographer.setPaused(false)
        controller.pause().stop().destroy()
        step()
    }

    /** Installs [packageName]'s launcher activity and makes it the default for [intent]. */
    private fun installDefault(intent: Intent, packageName: String): String {
        InstalledApps.add(context, packageName, "$packageName.Main", packageName)
        // Registering the ResolveInfo for this exact intent makes the shadowed package manager
        // resolve the intent to this package's Main activity, which the seeding reads as the
        // default app.
        val resolve = ResolveInfo().apply { activityInfo = ActivityInfo().apply { this.packageName = packageName; name = "$packageName.Main" } }
        shadowOf(context.packageManager).addResolveInfoForIntent(intent, resolve)
        // The returned key has the form package/class/serial; for example it is
        // "com.example.dialer/com.example.dialer.Main/0" when serial is 0.
        return "$packageName/$packageName.Main/$serial"
    }

    /** A frame on (Compose's frames follow the main looper's clock), then a moment for background work. */
    private fun step() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
        Thread.sleep(20)
    }

    private fun startAndSettle() {
        controller.setup()
        // Waits up to 100 steps (1.6 s of looper time) and returns at the first step after which
        // the seeded flag is stored. If the flag never appears, the test's own asserts fail
        // afterwards.
        repeat(100) {
            step()
            if (runBlocking { settings.isDefaultLayoutSeeded() }) return
        }
    }

    @Test
    fun aFirstStartFillsTheDockFromTheDefaultAppsAndPlacesTheSmartspace() {
        val dialer = installDefault(Intent(Intent.ACTION_DIAL), "com.example.dialer")
        val camera = installDefault(Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA), "com.example.camera")
        val browser = installDefault(Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com")), "com.example.browser")
        startAndSettle()

        // The defaults are installed as dialer, camera, browser, but the dock holds dialer,
        // browser, camera, so the order comes from the seeding and not from install order.
        assertEquals(listOf(dialer, browser, camera), runBlocking { settings.dockFavorites.first() })
        // single() fails unless exactly one row exists, so the seeding must add no other items to
        // the home screen.
        val row = runBlocking { dao.loadAll(-1L) }.single()
        assertEquals(listOf("smartspace", 4, 2), listOf(row.builtinType, row.spanX, row.spanY))
    }

    private fun awaitText(activity: LauncherActivity, label: String) {
        repeat(200) {
            step()
            // texts dereferences the root, which is null until the activity's content is set, so
            // the root is checked first.
            if (ComposeTexts.root(activity) != null && label in ComposeTexts.texts(activity)) return
        }
        throw AssertionError("$label never showed: ${ComposeTexts.texts(activity)}")
    }

    @Test
    fun aFreshStoreShowsTheOnboardingAndFinishingItStoresOnboardingDoneThenHomeShows() {
        InstalledApps.add(context, "com.example.mail", "com.example.mail.Inbox", "Mail")
        val activity = controller.setup().get()
        awaitText(activity, activity.getString(R.string.onboarding_title))

        ComposeTexts.click(activity, activity.getString(R.string.onboarding_skip))
        // A step runs only while the flag is still unset, so once the skip is stored the remaining
        // rounds do nothing.
        repeat(100) { if (!runBlocking { settings.isOnboardingDone() }) step() }
        assertEquals(true, runBlocking { settings.isOnboardingDone() })
        // The first activity is ended and its teardown drained before a second start. The second
        // start must then read onboardingDone from the store and show home, whose drawer search
        // hint is the proof.
        controller.pause().stop().destroy()
        step()

        controller = home()
        awaitText(controller.setup().get(), activity.getString(R.string.app_drawer_search_hint))
    }

    @Test
    fun aStartAfterTheFirstRunChangesNothing() {
        installDefault(Intent(Intent.ACTION_DIAL), "com.example.dialer")
        // The dialer default would give the seeding something to add, so an unchanged dock shows
        // that the seeding did not run after FirstRun.done.
        FirstRun.done()
        val before = runBlocking { settings.settings.first() }
        controller.setup()
        // There is no change to wait for here, so a fixed 20 steps give any first-run work time to
        // show.
        repeat(20) { step() }

        assertEquals(before, runBlocking { settings.settings.first() })
        // An empty row list shows that no smartspace row was placed.
        assertEquals(emptyList<Any>(), runBlocking { dao.loadAll(-1L) })
    }
}
