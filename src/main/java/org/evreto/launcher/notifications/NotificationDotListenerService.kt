package org.evreto.launcher.notifications

import android.app.Notification
import android.os.UserManager
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import androidx.datastore.preferences.core.MutablePreferences
import java.util.Calendar
import unnamed.SwitchFunction
import unnamed.TimeListParser
import unnamed.isMessage
import unnamed.BackgroundTask
import unnamed.ComponentSource
import unnamed.DependencyContainer
import unnamed.PreferencesFlowTransform
import unnamed.SettingsRepository
import unnamed.ShortcutLoader

/**
 * The notification listener the user grants access to (onboarding opens its settings): counts the
 * posted notifications per app (package and user serial) into [counts], and recounts on each post
 * and removal. The counts wait for the settings: the dots setting ([dotsEnabled]; off, nothing is
 * counted), the hidden apps' keys ([dotKeys]; their notifications are not counted) and the keys of
 * the people notifications held back ([dotIds]; not counted while held). While people messages come
 * in batches, each message notification posted is held ("key\ttimestamp", SwitchFunction kind 14)
 * until the first batch time after it came; all are let go when batches are turned off.
 */
class NotificationDotListenerService : NotificationListenerService() {
    @JvmField var dotsEnabled = false
    @JvmField var dotKeys: List<String> = emptyList()
    @JvmField var dotIds: Set<String> = emptySet()
    @JvmField @Volatile var ready = false

    // One recount at a time, in the order asked, so an older count never replaces a newer one.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default.limitedParallelism(1))
    private var settingsJob: Job? = null
    private var heldJob: Job? = null
    @Volatile private var batching = false
    private var held: Map<String, Long> = emptyMap()
    private var settings: SettingsRepository? = null

    override fun onListenerConnected() {
        serviceState = CONNECTED
        connected = this
        val settings = ((applicationContext as ComponentSource).component as DependencyContainer).lazyComponent4.get() as SettingsRepository
        val held = flow<Any?> { settings.dataStore.data.collect(PreferencesFlowTransform(this, 6)) }
        settingsJob?.cancel()
        // Each settings triple goes to ShortcutLoader kind 10, which stores it and recounts.
        val onSettings = ShortcutLoader(this, null, 10) as suspend (Any?) -> Unit
        settingsJob = scope.launch {
            combine(settings.launcherSettings.map { it.showNotificationDots }, settings.hiddenApps, held) { enabled, hidden, heldMap ->
                Triple(enabled, hidden, (heldMap as Map<*, *>).keys.map { it as String }.toSet())
            }.collect { onSettings(it) }
        }
        this.settings = settings
        heldJob?.cancel()
        heldJob = scope.launch {
            combine(settings.launcherSettings, held) { launcher, heldMap -> launcher to heldMap as Map<String, Long> }.collectLatest { (launcher, heldMap) ->
                batching = launcher.peopleBatchEnabled
                this@NotificationDotListenerService.held = heldMap
                if (heldMap.isEmpty()) return@collectLatest
                val times = TimeListParser.parse(launcher.peopleBatchTimes)
                val release = heldMap.mapValues { if (launcher.peopleBatchEnabled) releaseTime(it.value, times) else 0L }
                delay(release.values.min() - System.currentTimeMillis())
                val now = System.currentTimeMillis()
                writeHeld(heldMap.filterKeys { release.getValue(it) > now })
            }
        }
    }

    /** Stores the held notifications (SwitchFunction kind 14). */
    private suspend fun writeHeld(map: Map<String, Long>) {
        held = map
        val repository = settings ?: return
        repository.editPreferences(SwitchFunction(14, HashMap(map), repository) as (MutablePreferences) -> Unit)
    }

    override fun onListenerDisconnected() {
        serviceState = DISCONNECTED
        if (connected === this) connected = null
        settingsJob?.cancel()
        heldJob?.cancel()
        ready = false
        counts.value = emptyMap()
        notifications.value = emptyList()
    }

    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        if (sbn != null && batching && isMessage(sbn)) scope.launch { if (sbn.key !in held) writeHeld(held + (sbn.key to sbn.postTime)) }
        refresh()
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification?) {
        refresh()
    }

    override fun onDestroy() {
        scope.cancel()
        if (serviceState == CONNECTED) onListenerDisconnected()
        super.onDestroy()
    }

    /** Recounts in the background (BackgroundTask variant 2) once the settings are in. */
    fun refresh() {
        if (!ready || serviceState != CONNECTED) return
        scope.launch(block = BackgroundTask(this, null, 2) as suspend CoroutineScope.() -> Unit)
    }

    /** Counts the active notifications per app as the settings say, publishes and returns the counts. */
    fun updateDots(): Map<String, Int> {
        val result = HashMap<String, Int>()
        val active = activeNotifications.orEmpty()
        notifications.value = active.toList()
        if (dotsEnabled) {
            val userManager = getSystemService(UserManager::class.java)
            val hidden = dotKeys.mapTo(HashSet()) { key(it.substringBefore('/'), it.substringAfterLast('/').toLongOrNull() ?: 0L) }
            for (sbn in active) {
                // A group's summary stands for its children, which are counted themselves.
                if (sbn.notification.flags and Notification.FLAG_GROUP_SUMMARY != 0 || sbn.key in dotIds) continue
                val appKey = key(sbn.packageName, userManager?.getSerialNumberForUser(sbn.user) ?: 0L)
                if (appKey !in hidden) result[appKey] = (result[appKey] ?: 0) + 1
            }
        }
        counts.value = result
        return result
    }

    companion object {
        const val DISCONNECTED = 0

        /** The first of the batch times (minutes of the day) after [time]; [time] itself without batch times. */
        private fun releaseTime(time: Long, minutes: List<Int>): Long {
            if (minutes.isEmpty()) return time
            val day = Calendar.getInstance().apply {
                timeInMillis = time
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            while (true) {
                minutes.sorted().map { day.timeInMillis + it * 60_000L }.firstOrNull { it > time }?.let { return it }
                day.add(Calendar.DAY_OF_MONTH, 1)
            }
        }
        const val CONNECTED = 1

        /** Whether the system has connected the listener ([CONNECTED]) or not. */
        @JvmField @Volatile var serviceState = DISCONNECTED

        /** The notification count of each app by [key]; empty while the listener is not connected. */
        @JvmField val counts = MutableStateFlow<Map<String, Int>>(emptyMap())

        /** The active notifications as last counted (the people and notifications widgets read them); empty while not connected. */
        @JvmField val notifications = MutableStateFlow<List<StatusBarNotification>>(emptyList())

        @Volatile private var connected: NotificationDotListenerService? = null

        /** Dismisses the notifications of these keys through the connected listener. */
        @JvmStatic fun dismiss(keys: List<String>) {
            connected?.run {
                cancelNotifications(keys.toTypedArray())
                refresh()
            }
        }

        /** The key of an app's count: its package and its user's serial. */
        @JvmStatic fun key(packageName: String, userSerial: Long): String = "$packageName/$userSerial"
    }
}
