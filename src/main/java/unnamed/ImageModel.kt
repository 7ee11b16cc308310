package unnamed

/**
 * The app-icon model coil loads (the icon fetcher's request; BackgroundTask's variant 0 reads it as
 * IconRequest): the app's launcher activity, whether a themed (monochrome, API 33+) icon is wanted
 * and tinted, and the icon pack to try first (blank: none).
 */
data class ImageModel(
    @JvmField val app: AppItem,
    @JvmField val themed: Boolean,
    @JvmField val tinted: Boolean,
    @JvmField val iconPack: String,
)
