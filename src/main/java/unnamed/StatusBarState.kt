package unnamed

/** What the status bar row shows of the device: the battery as the battery source reports it. */
data class StatusBarState(@JvmField val battery: BatteryStatus)
