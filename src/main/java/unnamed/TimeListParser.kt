package unnamed

/** Reads the people-widget batch times, "HH:MM" entries separated by commas. */
object TimeListParser {
    /** Minutes since midnight of each valid entry, in the given order; invalid entries are skipped. */
    @JvmStatic
    fun parse(text: String): List<Int> = text.split(",").mapNotNull { entry ->
        val parts = entry.trim().split(":")
        val hour = parts.getOrNull(0)?.toIntOrNull()
        val minute = parts.getOrNull(1)?.toIntOrNull()
        if (parts.size != 2 || hour == null || minute == null || hour !in 0..23 || minute !in 0..59) null
        else hour * 60 + minute
    }
}
