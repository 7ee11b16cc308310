package unnamed

/** The battery as the battery widget shows it: charge in percent and whether it is charging (or full). */
data class BatteryStatus(@JvmField val percent: Int, @JvmField val charging: Boolean)
