package unnamed

/** One stored line "minute,text,field,field...": its number, its text and the non-empty fields after them. */
data class TimedRecord(val minute: Long, val text: String, val fields: List<String>)
