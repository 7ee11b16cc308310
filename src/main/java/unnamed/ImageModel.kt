package unnamed

import android.os.UserHandle

/**
 * The app-icon model coil loads (the icon fetcher's request): one launcher activity of one profile,
 * whether a themed (monochrome, API 33+) icon is wanted and tinted, and the icon pack to try first.
 */
data class ImageModel(
    @JvmField val packageName: String,
    @JvmField val className: String,
    @JvmField val user: UserHandle,
    @JvmField val themed: Boolean,
    @JvmField val tinted: Boolean,
    @JvmField val iconPack: String?,
)
