package org.evreto.launcher

import android.app.Notification
import android.app.Person
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.service.notification.StatusBarNotification
import kotlinx.coroutines.runBlocking
import org.evreto.launcher.notifications.NotificationDotListenerService
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.CoroutineScopeHolder
import unnamed.DependencyContainer
import unnamed.EntryRepository
import unnamed.HomeItem
import unnamed.SettingsKeys
import unnamed.SettingsRepository

/** The people widget on LauncherActivity's home screen, fed by the notification listener's message notifications. */
@RunWith(RobolectricTestRunner::class)
class PeopleWidgetTest {
    private val context = RuntimeEnvironment.getApplication()
    private val graph = (context as LauncherApplication).component as DependencyContainer
    private val serial = (graph.lazyComponent1.get() as CoroutineScopeHolder).currentTime() ?: 0L
    private val listener = Robolectric.buildService(NotificationDotListenerService::class.java)
    private var started: ActivityController<LauncherActivity>? = null

    @After
    fun finish() {
        started?.pause()?.stop()?.destroy()
        listener.destroy()
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)) }
    }

    private fun step(activity: LauncherActivity? = null) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
        Thread.sleep(20)
        activity?.let { ComposeTexts.root(it)?.measureAndLayoutForTest() }
    }

    /** A people widget stored on page 0, the listener connected with Anna's chat message posted, and home started. */
    private fun start(): LauncherActivity {
        runBlocking {
            (graph.lazyComponent8.get() as EntryRepository).dao.insert(
                HomeItem(packageName = "", userSerial = serial, page = 0, cellX = 0, cellY = 0, spanX = 4, spanY = 3, builtinType = "people"),
            )
        }
        val service = listener.create().get().also { it.onListenerConnected() }
        val anna = Person.Builder().setName("Anna").build()
        val style = Notification.MessagingStyle(Person.Builder().setName("Me").build())
            .addMessage("See you at noon", 1000L, anna)
        val posted = StatusBarNotification(
            "com.example.chat", "com.example.chat", 1, null, 10001, 0,
            Notification.Builder(context, "chats").setStyle(style).build(), Process.myUserHandle(), null, 1000L,
        )
        shadowOf(service).addActiveNotification(posted)
        service.onNotificationPosted(posted)
        repeat(500) { if (NotificationDotListenerService.notifications.value.isEmpty()) step() }
        return Robolectric.buildActivity(LauncherActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME))
            .setup().also { started = it }.get()
    }

    private fun awaitTexts(activity: LauncherActivity, vararg labels: String): List<String> {
        repeat(750) {
            step(activity)
            val texts = ComposeTexts.texts(activity)
            if (texts.containsAll(labels.toList())) return texts
        }
        throw AssertionError("${labels.toList()} never showed: ${ComposeTexts.texts(activity)}")
    }

    @Test
    fun aPostedChatMessageShowsAsItsSendersConversation() {
        awaitTexts(start(), "Anna", "See you at noon")
    }

    @Test
    fun withSenderOnlyPrivacyTheMessageTextIsHidden() {
        runBlocking { (graph.lazyComponent4.get() as SettingsRepository).editPreferences { it[SettingsKeys.peoplePrivacy] = "sender" } }

        val texts = awaitTexts(start(), "Anna")

        assertFalse("See you at noon" in texts)
    }
}
