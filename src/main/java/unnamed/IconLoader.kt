package unnamed

import coil3.ImageLoader
import coil3.fetch.FetchResult
import coil3.fetch.Fetcher
import coil3.key.Keyer
import coil3.request.Options
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * coil's fetcher for an app icon: BackgroundTask variant 0 loads it (the matching launcher
 * activity's icon from the chosen icon pack, else its themed icon, else its badged icon, 168 px).
 */
class IconLoader(@JvmField val repository: CoroutineScopeHolder, @JvmField val request: ImageModel) : Fetcher {
    override suspend fun fetch(): FetchResult? =
        withContext(Dispatchers.IO, BackgroundTask(this, null, 0) as suspend CoroutineScope.() -> FetchResult?)

    /** Makes the icon fetcher for each ImageModel coil loads (registered by the graph's id 0). */
    class Factory(@JvmField val repository: CoroutineScopeHolder) : Fetcher.Factory<ImageModel> {
        override fun create(data: ImageModel, options: Options, imageLoader: ImageLoader): Fetcher =
            IconLoader(repository, data)
    }

    /** Caches one icon per activity, profile, icon pack and theming choice. */
    class Key : Keyer<ImageModel> {
        override fun key(data: ImageModel, options: Options): String =
            "${data.app.key}:${data.iconPack}:${data.themed}:${data.tinted}"
    }
}
