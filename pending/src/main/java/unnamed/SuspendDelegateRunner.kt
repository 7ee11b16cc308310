package unnamed

// Runs one of two suspend operations of [owner], chosen by [mode].
private class SuspendDelegateRunner(
    private val owner: SuspendDelegate,
    private val mode: Int
) {
    suspend fun run() {
        // Only 0 selects runPrimary. Every other value, negatives included, selects runSecondary.
        when (mode) {
            0    -> owner.runPrimary()
            else -> owner.runSecondary()
        }
    }
}
