/*
 * Drives NotificationDotListenerService through a Robolectric controller the way the system would:
 * created, connected, then told of posted and removed notifications. Its per-app counts are read
 * from the service's shared counts value and are filled in the background. Each check therefore
 * idles the main looper until the expected map appears, or fails after 500 tries. The
 * show-notification-dots setting, written through the settings repository, gates the counts, and
 * turning it off must empty them.
 */
package org.evreto.launcher

import android.app.Notification
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import kotlinx.coroutines.runBlocking
import org.evreto.launcher.notifications.NotificationDotListenerService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.DependencyContainer
import unnamed.SettingsKeys
import unnamed.SettingsRepository

/** The notification listener: the system finds it, and it counts each app's notifications. */
@RunWith(RobolectricTestRunner::class)
class NotificationDotsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The application's component, cast to DependencyContainer, is where the settings repository
     * comes from.
     */
    private val graph = (context as LauncherApplication).component as DependencyContainer

    /**
     * JUnit makes a new instance for each test, so each test gets its own controller; connect
     * creates through it and destroy ends it.
     */
    private val controller = Robolectric.buildService(NotificationDotListenerService::class.java)

    /** The listener as the system connects it. */
    private fun connect(): NotificationDotListenerService = controller.create().get().also { it.onListenerConnected() }

    @After
    fun destroy() {
        controller.destroy()
    }

    /**
     * Blocks until the showNotifDots edit returns, so the value is written before the next step
     * runs.
     */
    private fun dots(show: Boolean) = runBlocking {
        (graph.lazyComponent4.get() as SettingsRepository).editPreferences { it[SettingsKeys.showNotifDots] = show }
    }

    /** Idles the main looper until the counts are [expected] (they are counted in the background). */
    private fun awaitCounts(expected: Map<String, Int>) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            // Compares whole maps, so an extra app or a wrong count keeps it waiting just as a
            // missing one does.
            if (NotificationDotListenerService.counts.value == expected) return
            Thread.sleep(10)
        }
        // Reached after 500 tries of about 10 ms each; the failure shows the counts actually held.
        assertEquals(expected, NotificationDotListenerService.counts.value)
    }

    /** A notification the mail app posted for this user. */
    private fun mailNotification() = StatusBarNotification(
        "com.example.mail", "com.example.mail", 1, null, 10001, 0,
        Notification.Builder(context, "messages").setContentTitle("Hello").build(), Process.myUserHandle(), null, 0L,
    )

    @Test
    fun theListenerIntentResolvesToTheService() {
        val services = context.packageManager.queryIntentServices(
            Intent(NotificationListenerService.SERVICE_INTERFACE).setPackage(context.packageName), 0,
        )

        // Exactly one service of this package answers the listener interface, and it is
        // NotificationDotListenerService.
        assertEquals(listOf(NotificationDotListenerService::class.java.name), services.map { it.serviceInfo.name })
    }

    @Test
    fun aPostedNotificationCountsForItsAppUntilItIsRemoved() {
        dots(true)
        val service = connect()
        val posted = mailNotification()
        // Adds the notification to the shadow's active notifications before the posted callback,
        // as the system has it active when it reports it.
        shadowOf(service).addActiveNotification(posted)

        service.onNotificationPosted(posted)
        // One mail notification gives a count of 1 under the key com.example.mail/0.
        awaitCounts(mapOf("com.example.mail/0" to 1))

        // Cancels on the shadow before the removal callback, so the notification is no longer
        // active when the service is told.
        service.cancelNotification(posted.key)
        service.onNotificationRemoved(posted)
        awaitCounts(emptyMap())
    }

    @Test
    fun turningDotsOffClearsTheCounts() {
        dots(true)
        val service = connect()
        val posted = mailNotification()
        shadowOf(service).addActiveNotification(posted)
        service.onNotificationPosted(posted)
        awaitCounts(mapOf("com.example.mail/0" to 1))

        // No notification is removed here; only the setting changes, and the counts must empty
        // because of it.
        dots(false)

        awaitCounts(emptyMap())
    }
}
