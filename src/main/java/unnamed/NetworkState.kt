package unnamed

/** One network as the status bar shows it: connected, Wi-Fi signal level 0..4 and band. */
data class NetworkState(
    @JvmField val connected: Boolean,
    @JvmField val strength: Int,
    @JvmField val band: WifiBand,
)

enum class WifiBand { GHZ_2_4, GHZ_5, GHZ_6, UNKNOWN }
