package unnamed

/** WeatherLocationProvider's place name of the last lookup, kept for ten minutes under its key. */
class LocationCache {
    @JvmField val clock: () -> Long = { System.currentTimeMillis() }
    @JvmField val maxAgeMillis: Long = 600_000L
    @JvmField var cachedName: String? = null
    @JvmField var cachedKey: String? = null
    @JvmField var cachedAtMillis: Long = 0L
    @JvmField var fromFallback: Boolean = false
}
