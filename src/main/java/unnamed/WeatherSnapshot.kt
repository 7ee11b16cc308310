package unnamed

/** Current weather: temperature (°C), WMO weather code, place name, fetch time and whether the place is approximate. */
data class WeatherSnapshot(
    @JvmField val temperature: Double,
    @JvmField val weatherCode: Int,
    @JvmField val placeName: String?,
    @JvmField val fetchedAtMillis: Long,
    @JvmField val approximatePlace: Boolean,
)
