package unnamed

/**
 * One calendar event instance the smartspace shows: title, start time, whether it lasts all day, and
 * the event's id and end time, with which ActionTask kind 7 opens it in the calendar.
 */
data class CalendarEvent(
    @JvmField val title: String,
    @JvmField val beginTime: Long,
    @JvmField val allDay: Boolean,
    @JvmField val eventId: Long = 0L,
    @JvmField val endTime: Long = 0L,
)
