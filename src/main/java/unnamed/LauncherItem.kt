package unnamed

/** One line of a stored list (pinned people): id, label (the id when blank), and three more fields. */
data class LauncherItem(
    val id: String,
    val label: String,
    val field2: String,
    val field3: String,
    val field4: String,
)
