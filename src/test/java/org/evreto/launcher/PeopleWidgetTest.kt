/*
 * Stores a people or notifications widget on home page 0, posts chat or news notifications to
 * NotificationDotListenerService, and then starts LauncherActivity with a MAIN/HOME intent. The
 * listener's notifications and the activity's composition both fill asynchronously. Because of
 * this, step advances the main looper by one 16 ms frame, sleeps and relays out, and awaitTexts
 * repeats it until the expected labels show. The listener is always connected and posted to before
 * the activity starts. Settings for privacy, dots and batching are written before the code that
 * reads them, and finish tears down whatever a test started.
 */
package org.evreto.launcher

import android.app.Notification
import android.app.Person
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.service.notification.StatusBarNotification
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.evreto.launcher.notifications.NotificationDotListenerService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNotificationListenerService
import unnamed.CoroutineScopeHolder
import unnamed.DependencyContainer
import unnamed.EntryRepository
import unnamed.HomeItem
import unnamed.SettingsKeys
import unnamed.SettingsRepository

/** The people widget on LauncherActivity's home screen, fed by the notification listener's message notifications. */
@RunWith(RobolectricTestRunner::class)
class PeopleWidgetTest {
    @Before
    fun firstRunDone() = FirstRun.done()

    private val context = RuntimeEnvironment.getApplication()
    private val graph = (context as LauncherApplication).component as DependencyContainer
    /**
     * Serial stamped on every HomeItem and dock entry these tests store; 0 when currentTime()
     * returns null.
     */
    private val serial = (graph.lazyComponent1.get() as CoroutineScopeHolder).currentTime() ?: 0L
    private val settings = graph.lazyComponent4.get() as SettingsRepository
    private val listener = Robolectric.buildService(NotificationDotListenerService::class.java)
    /**
     * Set only when start or a test builds the activity, so finish tears down just that one.
     */
    private var started: ActivityController<LauncherActivity>? = null

    @After
    fun finish() {
        // Pause, stop and destroy in that order; skipped when no activity was started.
        started?.pause()?.stop()?.destroy()
        listener.destroy()
        // Five 16 ms frames run whatever the teardown posted before the next test starts.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)) }
    }

    /**
     * One frame of looper time plus a short real sleep for background work, then, when an activity
     * is given, a forced measure and layout so new nodes reach the semantics tree.
     */
    private fun step(activity: LauncherActivity? = null) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
        Thread.sleep(20)
        activity?.let { ComposeTexts.root(it)?.measureAndLayoutForTest() }
    }

    /** The listener as the system connects it, with a chat message of each sender posted to it (Anna's by default). */
    private fun postChat(vararg senders: String = arrayOf("Anna")): StatusBarNotification {
        // Created and connected through the shared controller before anything is posted, as the
        // system would.
        val service = listener.create().get().also { it.onListenerConnected() }
        // Each sender's id is its index, so Anna, Ben and Cleo post ids 0, 1 and 2 and do not
        // replace one another; only the first notification is returned.
        return senders.mapIndexed { id, sender ->
            val style = Notification.MessagingStyle(Person.Builder().setName("Me").build())
                .addMessage("See you at noon", 1000L, Person.Builder().setName(sender).build())
            StatusBarNotification(
                "com.example.chat", "com.example.chat", id, null, 10001, 0,
                Notification.Builder(context, "chats").setStyle(style).build(), Process.myUserHandle(), null, System.currentTimeMillis(),
            ).also {
                shadowOf(service).addActiveNotification(it)
                service.onNotificationPosted(it)
            }
        }.first()
    }

    /** A people widget stored on page 0, the senders' chat messages posted, and home started. */
    private fun start(vararg senders: String = arrayOf("Anna")): LauncherActivity {
        // The widget row has an empty package and the builtin type people, spanning 4 by 3 cells
        // from the top-left of page 0.
        runBlocking {
            (graph.lazyComponent8.get() as EntryRepository).dao.insert(
                HomeItem(packageName = "", userSerial = serial, page = 0, cellX = 0, cellY = 0, spanX = 4, spanY = 3, builtinType = "people"),
            )
        }
        postChat(*senders)
        // Steps until the listener holds one notification per sender, at most 500 times; the
        // activity starts only after that.
        repeat(500) { if (NotificationDotListenerService.notifications.value.size < senders.size) step() }
        return Robolectric.buildActivity(LauncherActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME))
            .setup().also { started = it }.get()
    }

    private fun awaitTexts(activity: LauncherActivity, vararg labels: String): List<String> {
        // Returns the whole text list once it holds every label, so callers can also check what
        // else is or is not shown.
        repeat(750) {
            step(activity)
            val texts = ComposeTexts.texts(activity)
            if (texts.containsAll(labels.toList())) return texts
        }
        // The message lists the texts present at the end, to show what did appear.
        throw AssertionError("${labels.toList()} never showed: ${ComposeTexts.texts(activity)}")
    }

    @Test
    fun aPostedChatMessageShowsAsItsSendersConversation() {
        awaitTexts(start(), "Anna", "See you at noon")
    }

    @Test
    fun withSenderOnlyPrivacyTheMessageTextIsHidden() {
        // Stored before start, so home reads sender-only privacy from its first load.
        runBlocking { settings.editPreferences { it[SettingsKeys.peoplePrivacy] = "sender" } }

        val texts = awaitTexts(start(), "Anna")

        // The sender still shows, but the message text must not.
        assertFalse("See you at noon" in texts)
    }

    @Test
    fun thePeopleLeftOverOpenTheListOfAllPeople() {
        val activity = start("Anna", "Ben", "Cleo")
        // The tile of the people left over, however many fit.
        val more = (1..2).map { context.getString(R.string.people_more, it) }.let { labels ->
            var found: String? = null
            // The tile's count of 1 or 2 depends on how many person tiles fit, so both labels are
            // searched for and the first found is kept.
            repeat(750) { if (found == null) { step(activity); found = ComposeTexts.texts(activity).firstOrNull { it in labels } } }
            found ?: throw AssertionError("the more tile never showed")
        }

        ComposeTexts.click(activity, more)

        repeat(750) {
            step(activity)
            // The full list opens in its own window, so its texts come from the top window, and
            // none are read while that window is absent.
            val texts = ComposeTexts.topWindow(activity)?.let { ComposeTexts.texts(it) }.orEmpty()
            if (texts.containsAll(listOf(context.getString(R.string.people_all_title), "Anna", "Ben", "Cleo"))) return
        }
        throw AssertionError("the list of all people never showed")
    }

    /**
     * Runs with CancellingListenerShadow so that a cancel of several keys reaches the shadow's
     * cancelNotification.
     */
    @Test
    @Config(shadows = [CancellingListenerShadow::class])
    fun aPersonTileSwipedSidewaysDismissesTheirMessages() {
        val activity = start()
        awaitTexts(activity, "Anna")
        val root = ComposeTexts.root(activity)
        // Centre of Anna's node in root coordinates, where the swipe starts.
        val at = ComposeTexts.node(root, "Anna").boundsInRoot.center
        val view = root as android.view.View
        val time = android.os.SystemClock.uptimeMillis()
        // Ten moves rightwards over 100 ms, by half the screen (more than half the tile), then the release.
        for (i in 0..11) {
            // Event 0 is the down, event 11 the up, and events 1 to 10 are moves.
            val action = when (i) { 0 -> android.view.MotionEvent.ACTION_DOWN; 11 -> android.view.MotionEvent.ACTION_UP; else -> android.view.MotionEvent.ACTION_MOVE }
            // Each event adds a tenth of half the view width: with a 400 px wide view, event 5 is
            // 100 px right of the start, and the up stays where event 10 ended.
            val x = at.x + view.width / 2f * minOf(i, 10) / 10f
            // All events share one down time and their event times step by 10 ms.
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 10L * i, action, x, at.y, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Steps while any notification is left, up to 750 times, then asserts that none are.
        repeat(750) { if (NotificationDotListenerService.notifications.value.isNotEmpty()) step(activity) }
        assertEquals(emptyList<StatusBarNotification>(), NotificationDotListenerService.notifications.value)
    }

    @Test
    fun theNotificationsWidgetShowsEachAppWithNotificationsNewestFirst() {
        // An app in the dock, an app on the home page and an app only in the drawer, with one, two and
        // three notifications, the drawer app's the newest.
        val apps = listOf("com.example.phone" to "Dialer", "com.example.mail" to "Inbox", "com.example.notes" to "Notes")
        // Installs the three apps with their labels so the widget can name them.
        apps.forEach { (pkg, label) -> InstalledApps.add(context, pkg, "$pkg.$label", label) }
        runBlocking {
            val dao = (graph.lazyComponent8.get() as EntryRepository).dao
            // A 4 by 1 notifications widget in row 0 of page 0; Inbox then sits at cell (0, 2).
            dao.insert(HomeItem(packageName = "", userSerial = serial, page = 0, cellX = 0, cellY = 0, spanX = 4, spanY = 1, builtinType = "notifications"))
            dao.insert(HomeItem(packageName = "com.example.mail", className = "com.example.mail.Inbox", userSerial = serial, page = 0, cellX = 0, cellY = 2))
            // Without dots, the icons on home and in the dock show no counts of their own.
            settings.editPreferences {
                // Dock entries are written as package/class/serial.
                it[SettingsKeys.dockFavorites] = "com.example.phone/com.example.phone.Dialer/$serial"
                it[SettingsKeys.showNotifDots] = false
            }
        }
        val service = listener.create().get().also { it.onListenerConnected() }
        // Ids run on across apps so no two notifications share one: Dialer gets 0, Inbox 1 and 2,
        // Notes 3, 4 and 5.
        var id = 0
        apps.forEachIndexed { i, (pkg, _) ->
            repeat(i + 1) {
                // Post time is 1000 ms times the app's position, so Dialer's are at 1000, Inbox's
                // at 2000 and Notes' at 3000, the newest.
                val posted = StatusBarNotification(
                    pkg, pkg, id++, null, 10001, 0, Notification.Builder(context, "news").setContentTitle("News").build(),
                    Process.myUserHandle(), null, 1000L * (i + 1),
                )
                shadowOf(service).addActiveNotification(posted)
                service.onNotificationPosted(posted)
            }
        }
        // One, two and three notifications make six in total.
        repeat(500) { if (NotificationDotListenerService.notifications.value.size < 6) step() }
        val activity = Robolectric.buildActivity(LauncherActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME))
            .setup().also { started = it }.get()

        // Keeps only the count texts, in their order in the text list.
        val counts = awaitTexts(activity, "1", "2", "3").filter { it in setOf("1", "2", "3") }

        // Notes with 3 (newest) comes before Inbox with 2, then Dialer with 1.
        assertEquals(listOf("3", "2", "1"), counts)
    }

    /**
     * Reads the held-notifications preference straight from the data store; null when it was never
     * written.
     */
    private fun held(): String? = runBlocking { settings.dataStore.data.first()[SettingsKeys.peopleHeldNotifications] }

    @Test
    fun whileMessagesComeInBatchesAPostedChatMessageIsHeldUntilBatchesAreTurnedOff() {
        runBlocking { settings.editPreferences { it[SettingsKeys.peopleBatchEnabled] = true } }
        val posted = postChat()
        // Posted again (as an update) until the listener has read the batch setting.
        repeat(500) { if (held().isNullOrEmpty()) { listener.get().onNotificationPosted(posted); step() } }
        // The held entry is the notification's key and post time, separated by a tab.
        assertEquals("${posted.key}\t${posted.postTime}", held())

        runBlocking { settings.editPreferences { it[SettingsKeys.peopleBatchEnabled] = false } }

        // After batching is turned off the entry is emptied to an empty string, not removed.
        repeat(500) { if (!held().isNullOrEmpty()) step() }
        assertEquals("", held())
    }
}

/** The system's cancel of several notifications, which Robolectric's listener shadow lacks: each key as its cancelNotification. */
@Implements(android.service.notification.NotificationListenerService::class)
class CancellingListenerShadow : ShadowNotificationListenerService() {
    /**
     * Cancels each key in turn, in array order; an empty array cancels nothing.
     */
    @Implementation
    protected fun cancelNotifications(keys: Array<String>) {
        keys.forEach { cancelNotification(it) }
    }
}
