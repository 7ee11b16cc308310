package unnamed

/** One calendar event instance the smartspace shows: title, start time and whether it lasts all day. */
data class CalendarEvent(@JvmField val title: String, @JvmField val startMillis: Long, @JvmField val allDay: Boolean)
