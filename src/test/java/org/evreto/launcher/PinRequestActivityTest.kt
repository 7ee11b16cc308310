/*
 * Hands PinRequestActivity pin requests built the way the framework hands them over, around a stub
 * IPinItemRequest. The stub's accept records the options it is given and returns true. A test
 * confirms through the add-to-home button, waits for the activity to finish, and then reads the
 * stored HomeItem rows from the dao. The checks are: an intent with no request finishes at once, a
 * shortcut confirmed twice is stored once in the first free cell, cancelling stores nothing, and a
 * widget is stored under the id passed to accept.
 */
package org.evreto.launcher

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.IPinItemRequest
import android.content.pm.LauncherApps
import android.content.pm.ShortcutInfo
import android.os.Bundle
import android.os.Looper
import android.os.Process
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.CoroutineScopeHolder
import unnamed.DependencyContainer
import unnamed.EntryRepository
import unnamed.HomeItem

@RunWith(RobolectricTestRunner::class)
class PinRequestActivityTest {
    @Before
    fun firstRunDone() = FirstRun.done()

    private val context = RuntimeEnvironment.getApplication()
    private val graph = (context as LauncherApplication).component as DependencyContainer
    private val dao = (graph.lazyComponent8.get() as EntryRepository).dao
    /**
     * Serial for the HomeItem rows stored here; 0 when currentTime() returns null.
     */
    private val serial = (graph.lazyComponent1.get() as CoroutineScopeHolder).currentTime() ?: 0L

    /** The options each accept of a request was given. */
    private val accepted = ArrayList<Bundle?>()

    /** A pin request as the framework hands it over: the app's side answers each accept with true. */
    private fun request(action: String, type: Int, shortcut: ShortcutInfo? = null, widget: AppWidgetProviderInfo? = null): Intent {
        // isValid answers true and getExtras null; the shortcut or widget info comes from the
        // arguments.
        val inner = object : IPinItemRequest.Stub() {
            override fun isValid() = true
            // ArrayList.add returns true, which becomes accept's answer, and keeps the options for
            // the assertions.
            override fun accept(options: Bundle?): Boolean = accepted.add(options)
            override fun getShortcutInfo() = shortcut
            override fun getAppWidgetProviderInfo() = widget
            override fun getExtras(): Bundle? = null
        }
        // The type tells the request whether it carries a shortcut or a widget.
        return Intent(action).putExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST, LauncherApps.PinItemRequest(inner, type))
    }

    /**
     * A shortcut with the id compose, the short label Compose and a view intent.
     */
    private fun shortcutRequest(): Intent = request(
        LauncherApps.ACTION_CONFIRM_PIN_SHORTCUT, LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT,
        shortcut = ShortcutInfo.Builder(context, "compose").setShortLabel("Compose").setIntent(Intent(Intent.ACTION_VIEW)).build(),
    )

    /**
     * Idles the main looper once after setup so the first composition has run before any check.
     */
    private fun start(intent: Intent): PinRequestActivity =
        Robolectric.buildActivity(PinRequestActivity::class.java, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    /** Confirms the request and waits until the screen has closed. */
    private fun add(activity: PinRequestActivity) {
        // Clicks the button by its resource label, found through ComposeTexts.
        ComposeTexts.click(activity, activity.getString(R.string.add_to_home))
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // Returns as soon as the activity is finishing; after 200 tries of 20 ms it returns
            // anyway and leaves the failure to the test's assertions.
            if (activity.isFinishing) return
            Thread.sleep(20)
        }
    }

    /**
     * Blocks until the dao's load returns.
     */
    private fun stored(): List<HomeItem> = runBlocking { dao.loadAll(-1L) }

    @Test
    fun intentWithoutPinRequestFinishesAtOnce() {
        val activity = start(Intent(LauncherApps.ACTION_CONFIRM_PIN_SHORTCUT))
        // With no EXTRA_PIN_ITEM_REQUEST the activity is already finishing when setup returns.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aConfirmedShortcutGoesToTheFirstFreeCellOnce() {
        // Mail installed and stored at cell (0, 0), so the first free cell on page 0 is (1, 0).
        InstalledApps.add(context, "com.example.mail", "com.example.mail.Inbox")
        runBlocking { dao.insert(HomeItem(packageName = "com.example.mail", className = "com.example.mail.Inbox", userSerial = serial, page = 0, cellX = 0, cellY = 0)) }

        val activity = start(shortcutRequest())
        // The confirm screen shows the shortcut's short label.
        assertTrue(ComposeTexts.texts(activity).contains("Compose"))
        add(activity)
        // The same shortcut is confirmed a second time, in a fresh activity.
        add(start(shortcutRequest()))

        val shortcuts = stored().filter { it.shortcutId != null }
        // One row only: this test app's package (the one the ShortcutInfo builder took from the
        // context), id compose, page 0, cell (1, 0).
        assertEquals(listOf(listOf(context.packageName, "compose", 0, 1, 0)), shortcuts.map { listOf(it.packageName, it.shortcutId, it.page, it.cellX, it.cellY) })
        // Both confirms still called accept, once each.
        assertEquals(2, accepted.size)
    }

    @Test
    fun cancellingStoresNothing() {
        val activity = start(shortcutRequest())

        // Cancel is found by the platform's own cancel string.
        ComposeTexts.click(activity, activity.getString(android.R.string.cancel))

        assertTrue(activity.isFinishing)
        assertEquals(emptyList<HomeItem>(), stored())
        // A cancelled request never reaches accept.
        assertEquals(0, accepted.size)
    }

    @Test
    fun aConfirmedWidgetIsStoredWithTheIdItsAppAccepted() {
        val info = AppWidgetProviderInfo().apply {
            provider = ComponentName("com.example.clock", "com.example.clock.Widget")
            providerInfo = ActivityInfo().apply {
                packageName = "com.example.clock"
                name = "com.example.clock.Widget"
                applicationInfo = ApplicationInfo().apply { packageName = "com.example.clock"; uid = Process.myUid() }
            }
            // A 2 by 1 target size, which the stored spans must match.
            targetCellWidth = 2
            targetCellHeight = 1
        }
        // Registers the provider with the widget manager's shadow for this user.
        shadowOf(AppWidgetManager.getInstance(context)).addInstalledProvidersForProfile(Process.myUserHandle(), info)
        InstalledApps.add(context, "com.example.mail", "com.example.mail.Inbox")
        runBlocking { dao.insert(HomeItem(packageName = "com.example.mail", className = "com.example.mail.Inbox", userSerial = serial, page = 0, cellX = 0, cellY = 0)) }

        add(start(request(LauncherApps.ACTION_CONFIRM_PIN_APPWIDGET, LauncherApps.PinItemRequest.REQUEST_TYPE_APPWIDGET, widget = info)))

        // single() also checks that accept ran exactly once; the options carry the widget id under
        // EXTRA_APPWIDGET_ID.
        val widgetId = accepted.single()!!.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID)
        val widget = stored().single { it.appWidgetId != null }
        // Stored at page 0, cell (1, 0) beside Mail, spanning 2 by 1 from the target size, with
        // the provider as package/class.
        assertEquals(listOf<Any?>(widgetId, "com.example.clock/com.example.clock.Widget", 0, 1, 0, 2, 1),
            listOf(widget.appWidgetId, widget.widgetProvider, widget.page, widget.cellX, widget.cellY, widget.spanX, widget.spanY))
    }
}
