package unnamed

import android.location.Geocoder
import java.util.Locale

/**
 * The place name of a coordinate in that locale through the platform Geocoder: locality, else
 * sub-admin area, else admin area; null when the Geocoder has none or fails. [kind] 0 looks up the
 * exact coordinates, 1 the rounded ones.
 */
class PlaceNameLookup(
    private val provider: WeatherLocationProvider,
    private val latitude: Double,
    private val longitude: Double,
    private val locale: Locale,
    private val kind: Int,
) : () -> String? {
    @Suppress("DEPRECATION")
    override fun invoke(): String? {
        if (!Geocoder.isPresent()) return null
        val address = runCatching {
            Geocoder(provider.context, locale).getFromLocation(latitude, longitude, 1)?.firstOrNull()
        }.getOrNull() ?: return null
        return listOf(address.locality, address.subAdminArea, address.adminArea).firstOrNull { !it.isNullOrBlank() }
    }
}
