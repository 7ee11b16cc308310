package unnamed

/** A resolved place name, and whether it came from the rounded coordinates. */
data class PlaceResult(@JvmField val name: String, @JvmField val fromFallback: Boolean)
