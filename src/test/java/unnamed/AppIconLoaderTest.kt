package unnamed

import android.app.Application
import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.IncrementalStatesInfo
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherActivityInfoInternal
import android.content.pm.LauncherApps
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** App icons through the graph's coil ImageLoader (id 0) and its icon fetcher for ImageModel. */
@RunWith(RobolectricTestRunner::class)
class AppIconLoaderTest {
    private val context = RuntimeEnvironment.getApplication()
    private val graph = (context as org.evreto.launcher.LauncherApplication).component as DependencyContainer
    private val imageLoader = graph.lazyHolder.get() as ImageLoader

    private fun install(packageName: String, className: String) {
        val activity = ActivityInfo().apply {
            this.packageName = packageName
            name = className
            applicationInfo = ApplicationInfo().apply { this.packageName = packageName }
        }
        val internal = LauncherActivityInfoInternal(activity, IncrementalStatesInfo(false, 1f, 0L), Process.myUserHandle())
        val info = ReflectionHelpers.callConstructor(
            LauncherActivityInfo::class.java,
            ClassParameter.from(android.content.Context::class.java, context),
            ClassParameter.from(LauncherActivityInfoInternal::class.java, internal),
        )
        shadowOf(context.getSystemService(LauncherApps::class.java)).addActivity(Process.myUserHandle(), info)
    }

    private fun load(className: String) = imageLoader.executeBlocking(
        ImageRequest.Builder(context)
            .data(ImageModel(AppItem("com.example.mail", className, Process.myUserHandle(), 0L, "Mail"), false, false, null))
            .build()
    )

    @Test
    fun anInstalledActivityGivesIts168PixelIcon() {
        install("com.example.mail", "com.example.mail.Inbox")

        val result = load("com.example.mail.Inbox")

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
