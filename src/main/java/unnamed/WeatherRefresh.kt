package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Starts a weather refresh on the provider's scope (on IO) unless one is already running; [source]
 * is kept as the provider's label. Returns the refresh's job, or null when one was running.
 */
fun WeatherLocationProvider.requestWeather(locale: Locale, source: String?): Job? {
    if (!started.compareAndSet(false, true)) return null
    return scope.launch(Dispatchers.IO) { refreshWeather(locale, source) }
}

/**
 * LocationLookupCoroutine's body 1 (there it reads [WeatherLocationProvider.started] as
 * `requested`, [WeatherLocationProvider.state] as `cacheFlow`, [WeatherLocationProvider.label] as
 * `cachedSource`, [WeatherLocationProvider.pending] as `loading` and
 * [WeatherLocationProvider.running] as `initialized`): the weather at the last known location,
 * asked for with coordinates rounded to two decimals, is published with its place name; a failed
 * fetch or no location publishes nothing. A place name from the rounded coordinates is kept only
 * while rounded lookups are allowed. The refresh is marked done on every exit.
 */
internal fun WeatherLocationProvider.refreshWeather(locale: Locale, source: String?) {
    try {
        val location = WeatherLocationProvider.findLastKnownLocation(this) ?: return
        val latitude = location.latitude
        val longitude = location.longitude
        val roundedLat = Math.round(latitude * 100.0) / 100.0
        val roundedLng = Math.round(longitude * 100.0) / 100.0
        val weather = runCatching { WeatherLocationProvider.fetchCurrentWeather(this, roundedLat, roundedLng) }.getOrNull() ?: return
        val tryRounded = pending
        var place = WeatherLocationProvider.resolvePlaceName(this, latitude, longitude, roundedLat, roundedLng, tryRounded, locale)
        if (place == null || place.fromFallback && !pending) {
            place = null
        }
        running = tryRounded
        label = source
        state.value = weather.copy(placeName = place?.name, approximatePlace = place != null && place.fromFallback)
    } finally {
        started.set(false)
    }
}
