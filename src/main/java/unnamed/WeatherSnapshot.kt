package unnamed

/** Current weather: temperature (°C), WMO weather code, place name, fetch time and whether the place is approximate. */
data class WeatherSnapshot(
    @JvmField val temperature: Double,
    @JvmField val weatherCode: Int,
    @JvmField val placeName: String?,
    @JvmField val fetchedAtMillis: Long,
    @JvmField val approximatePlace: Boolean,
) {
    companion object {
        /** The weather with the place name found for it, and whether that place is approximate. */
        @JvmStatic fun merge(weather: WeatherSnapshot, placeName: String?, approximatePlace: Boolean): WeatherSnapshot =
            weather.copy(placeName = placeName, approximatePlace = approximatePlace)
    }
}
