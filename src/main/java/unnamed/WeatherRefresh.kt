package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Starts a weather refresh (LocationLookupCoroutine's case 1) on the provider's scope, on IO, unless
 * one is already running; [source] is kept as the provider's label. Returns the refresh's job, or
 * null when one was running.
 */
@Suppress("UNCHECKED_CAST")
fun WeatherLocationProvider.requestWeather(locale: Locale, source: String?): Job? {
    if (!started.compareAndSet(false, true)) return null
    return scope.launch(Dispatchers.IO, block = LocationLookupCoroutine(this, locale, source, null, 1) as suspend CoroutineScope.() -> Unit)
}
