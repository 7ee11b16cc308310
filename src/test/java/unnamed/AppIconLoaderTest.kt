/*
 * Loads app icons through the graph's coil ImageLoader by giving it an ImageModel of an AppItem
 * and running the request on the calling thread. install() registers an activity with
 * InstalledApps, and load() asks for the same package with a chosen class name: an installed class
 * must decode to a 168 by 168 bitmap, and a class the package lacks must end in an ErrorResult.
 */
package unnamed

import org.evreto.launcher.InstalledApps
import android.os.Process
import coil3.BitmapImage
import coil3.ImageLoader
import coil3.executeBlocking
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** App icons through the graph's coil ImageLoader (id 0) and its icon fetcher for ImageModel. */
@RunWith(RobolectricTestRunner::class)
class AppIconLoaderTest {
    private val context = RuntimeEnvironment.getApplication()
    private val graph = (context as org.evreto.launcher.LauncherApplication).component as DependencyContainer
    /**
     * The loader comes from the graph's lazyHolder slot.
     */
    private val imageLoader = graph.lazyHolder.get() as ImageLoader

    private fun install(packageName: String, className: String) {
        InstalledApps.add(context, packageName, className)
    }

    /**
     * executeBlocking runs the request on this thread and returns its result.
     */
    private fun load(className: String) = imageLoader.executeBlocking(
        ImageRequest.Builder(context)
            .data(ImageModel(AppItem("com.example.mail", className, Process.myUserHandle(), 0L, "Mail"), false, false, ""))
            .build()
    )

    @Test
    fun anInstalledActivityGivesIts168PixelIcon() {
        install("com.example.mail", "com.example.mail.Inbox")

        val result = load("com.example.mail.Inbox")

        // The casts fail the test unless the load succeeded with a bitmap image.
        val bitmap = ((result as SuccessResult).image as BitmapImage).bitmap
        assertEquals(168, bitmap.width)
        assertEquals(168, bitmap.height)
    }

    @Test
    fun anActivityThePackageDoesNotHaveGivesNoIcon() {
        install("com.example.mail", "com.example.mail.Inbox")

        assertTrue(load("com.example.mail.Outbox") is ErrorResult)
    }
}
