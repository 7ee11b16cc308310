package unnamed

/** The mobile network the status bar shows: the data network type, its label (5G, LTE, 4G, 3G, 2G or none) and whether it is known. */
data class NetworkTypeInfo(
    @JvmField val networkType: Int,
    @JvmField val label: String?,
    @JvmField val available: Boolean,
)
