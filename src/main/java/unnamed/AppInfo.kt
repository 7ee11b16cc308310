package unnamed

/** One stored entry: its key, the label it is listed under, and three free-text fields. */
data class AppInfo(
    val key: String,
    val label: String,
    val summary: String,
    val details: String,
    val extras: String,
)
