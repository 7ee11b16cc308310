package unnamed

/**
 * What the status bar row shows of the device: the battery as the battery source reports it, the
 * mobile network and the Wi-Fi network.
 */
data class StatusBarState(
    @JvmField val battery: BatteryStatus,
    @JvmField val mobile: MobileSignal = MobileSignal(false, null, 0),
    @JvmField val wifi: WifiSignal = WifiSignal(false, WifiBand.UNKNOWN, 0),
)

/** The mobile network in the status row: shown when known, its type label (5G, LTE, ...), signal level 0..4. */
data class MobileSignal(@JvmField val enabled: Boolean, @JvmField val label: String?, @JvmField val level: Int)

/** The Wi-Fi network in the status row: shown when connected, its band, signal level 0..4. */
data class WifiSignal(@JvmField val enabled: Boolean, @JvmField val band: WifiBand, @JvmField val level: Int)
