/*
 * Checks the graph's calendar repository: a refresh launched on its own scope fills
 * calendar.events. Without READ_CALENDAR the list must end up empty. With the permission, a test
 * content provider registered for the calendar authority answers each query with one row, chosen
 * by the selection arguments. The second test then notifies a change on the events URI and waits
 * for the repository to reload on its own.
 */
package unnamed

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CalendarContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.evreto.launcher.LauncherApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The graph's calendar source (id 14) over a stand-in calendar provider. */
@RunWith(RobolectricTestRunner::class)
class CalendarSourceTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The repository comes from the graph's lazyComponent14 slot.
     */
    private val calendar = (((context as LauncherApplication).component as DependencyContainer).lazyComponent14.get()) as CalendarRepository

    /** Answers instance queries with one timed and one all-day event, each by its ALL_DAY selection. */
    class Instances : ContentProvider() {
        override fun onCreate() = true
        /**
         * Columns in the order TITLE, BEGIN, EVENT_ID, END; the expected events are built from
         * them.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
            MatrixCursor(arrayOf(CalendarContract.Instances.TITLE, CalendarContract.Instances.BEGIN,
                    CalendarContract.Instances.EVENT_ID, CalendarContract.Instances.END)).apply {
                // single() requires exactly one selection argument; "1" gives the all-day Holiday
                // row, anything else the timed Standup row.
                if (args?.single() == "1") addRow(arrayOf<Any>("Holiday", 1000L, 7L, 87400000L)) else addRow(arrayOf<Any>("Standup", 2000L, 8L, 3000L))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** A refresh as the status bar starts it (LauncherTaskContinuation body 7). */
    private fun refresh() = CoroutineBuilder.launch(calendar.scope, Dispatchers.IO, LauncherTaskContinuation(calendar, null, 7), 2)

    @Test
    fun withoutCalendarAccessTheEventsAreEmpty() = runBlocking {
        // A stale event first, so an empty list afterwards shows the refresh replaced it.
        calendar.events.value = listOf(CalendarEvent("Old", 1L, false))

        // join() waits for the launched refresh to finish before the check.
        refresh().join()

        assertEquals(emptyList<CalendarEvent>(), calendar.events.value)
    }

    @Test
    fun timedThenAllDayEventsAreLoadedAndAProviderChangeReloadsThem() = runBlocking {
        shadowOf(context as Application).grantPermissions(Manifest.permission.READ_CALENDAR)
        // Registers Instances under the calendar authority, so the repository's queries reach it.
        Robolectric.buildContentProvider(Instances::class.java).create(CalendarContract.AUTHORITY)

        refresh().join()

        // The timed event comes first, then the all-day one, each carrying its id and end.
        assertEquals(listOf(CalendarEvent("Standup", 2000L, false, 8L, 3000L), CalendarEvent("Holiday", 1000L, true, 7L, 87400000L)), calendar.events.value)
        // Cleared so the next non-empty value can only come from a reload.
        calendar.events.value = emptyList()
        context.contentResolver.notifyChange(CalendarContract.Events.CONTENT_URI, null)
        // Waits up to 5 s for a non-empty list, which must hold both events again.
        assertEquals(2, withTimeout(5000) { calendar.events.first { it.isNotEmpty() } }.size)
    }
}
