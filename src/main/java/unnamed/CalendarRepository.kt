package unnamed

import android.content.ContentUris
import android.content.Context
import android.provider.CalendarContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The calendar source of the smartspace widget (graph id 14; SettingsObserver's owner): the upcoming
 * event instances, reloaded under [mutex] on [scope] when the calendar provider changes.
 */
class CalendarRepository(@JvmField val context: Context, @JvmField val scope: CoroutineScope) {
    @JvmField val mutex = TaskMutex()
    @JvmField val events = MutableStateFlow<List<CalendarEvent>>(emptyList())
    @JvmField var observerRegistered = false

    /**
     * Reloads the events on each change of the calendar provider (LauncherTaskContinuation body 7
     * loads them and registers it).
     */
    @JvmField val observer = SettingsObserver(this)

    /** Event instances of the next 24 hours that are all-day ([allDay]) or timed, by start time. */
    fun queryEvents(allDay: Boolean): List<CalendarEvent> {
        val now = System.currentTimeMillis()
        val uri = CalendarContract.Instances.CONTENT_URI.buildUpon().also {
            ContentUris.appendId(it, now)
            ContentUris.appendId(it, now + DAY_MILLIS)
        }.build()
        val projection = arrayOf(
            CalendarContract.Instances.TITLE, CalendarContract.Instances.BEGIN,
            CalendarContract.Instances.EVENT_ID, CalendarContract.Instances.END,
        )
        val result = ArrayList<CalendarEvent>()
        context.contentResolver.query(
            uri, projection, CalendarContract.Instances.ALL_DAY + " = ?", arrayOf(if (allDay) "1" else "0"),
            CalendarContract.Instances.BEGIN + " ASC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                result.add(CalendarEvent(cursor.getString(0) ?: "", cursor.getLong(1), allDay, cursor.getLong(2), cursor.getLong(3)))
            }
        }
        return result
    }

    companion object {
        const val DAY_MILLIS = 24L * 60 * 60 * 1000
    }
}
