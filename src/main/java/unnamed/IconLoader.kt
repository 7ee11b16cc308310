package unnamed

import android.content.ComponentName
import android.content.pm.LauncherActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build
import coil3.asImage
import coil3.ImageLoader
import coil3.decode.DataSource
import coil3.fetch.FetchResult
import coil3.fetch.Fetcher
import coil3.fetch.ImageFetchResult
import coil3.key.Keyer
import coil3.request.Options
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * coil's fetcher for an app icon: the matching launcher activity's icon from the chosen icon pack,
 * else its themed icon (API 33+, when asked), else its badged icon; drawn into a 168 px bitmap.
 */
class IconLoader(@JvmField val repository: CoroutineScopeHolder, @JvmField val request: ImageModel) : Fetcher {
    override suspend fun fetch(): FetchResult? = withContext(Dispatchers.IO) {
        val drawable = runCatching { loadIcon() }.getOrNull() ?: return@withContext null
        val bitmap = Bitmap.createBitmap(ICON_SIZE, ICON_SIZE, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, ICON_SIZE, ICON_SIZE)
        drawable.draw(Canvas(bitmap))
        ImageFetchResult(bitmap.asImage(), false, DataSource.DISK)
    }

    private fun loadIcon(): Drawable? {
        val app = request.app
        val info: LauncherActivityInfo = repository.launcherApps
            .getActivityList(app.packageName, app.user)
            .firstOrNull { it.componentName.className == app.className } ?: return null
        val pack = request.iconPack
        if (!pack.isNullOrBlank()) {
            return repository.iconPacks.find(pack)?.getIcon(ComponentName(app.packageName, app.className))
                ?: info.getBadgedIcon(0)
        }
        if (!request.themed || Build.VERSION.SDK_INT < 33) {
            return info.getBadgedIcon(0)
        }
        return repository.themedIcon(info, request.tinted) ?: info.getBadgedIcon(0)
    }

    /** Makes the icon fetcher for each ImageModel coil loads (registered by the graph's id 0). */
    class Factory(@JvmField val repository: CoroutineScopeHolder) : Fetcher.Factory<ImageModel> {
        override fun create(data: ImageModel, options: Options, imageLoader: ImageLoader): Fetcher =
            IconLoader(repository, data)
    }

    /** Caches one icon per activity, profile, icon pack and theming choice. */
    class Key : Keyer<ImageModel> {
        override fun key(data: ImageModel, options: Options): String =
            "${data.app.key}:${data.iconPack.orEmpty()}:${data.themed}:${data.tinted}"
    }

    companion object {
        const val ICON_SIZE = 168
    }
}
