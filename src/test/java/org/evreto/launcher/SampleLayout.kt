package org.evreto.launcher

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.IncrementalStatesInfo
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherActivityInfoInternal
import android.content.pm.LauncherApps
import android.os.Process
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import unnamed.CoroutineScopeHolder
import unnamed.DependencyContainer
import unnamed.EntryRepository
import unnamed.HomeItem
import unnamed.SettingsKeys
import unnamed.SettingsRepository

/** The screenshot's input: six installed apps, four on the first page's first row, two in the dock. */
object SampleLayout {
    private val apps = listOf(
        Triple("com.example.mail", "com.example.mail.Inbox", "Mail"),
        Triple("com.example.camera", "com.example.camera.Capture", "Camera"),
        Triple("com.example.notes", "com.example.notes.Main", "Notes"),
        Triple("com.example.music", "com.example.music.Player", "Music"),
        Triple("com.example.phone", "com.example.phone.Dialer", "Phone"),
        Triple("com.example.maps", "com.example.maps.Main", "Maps"),
    )

    private fun install(context: Context, packageName: String, className: String, label: String) {
        val activity = ActivityInfo().apply {
            this.packageName = packageName
            name = className
            nonLocalizedLabel = label
            applicationInfo = ApplicationInfo().apply { this.packageName = packageName; nonLocalizedLabel = label }
        }
        val internal = LauncherActivityInfoInternal(activity, IncrementalStatesInfo(false, 1f, 0L), Process.myUserHandle())
        val info = ReflectionHelpers.callConstructor(
            LauncherActivityInfo::class.java,
            ReflectionHelpers.ClassParameter.from(Context::class.java, context),
            ReflectionHelpers.ClassParameter.from(LauncherActivityInfoInternal::class.java, internal),
        )
        shadowOf(context.getSystemService(LauncherApps::class.java)).addActivity(Process.myUserHandle(), info)
    }

    @JvmStatic
    fun store() {
        val context = RuntimeEnvironment.getApplication()
        val graph = (context as LauncherApplication).component as DependencyContainer
        val serial = (graph.lazyComponent1.get() as CoroutineScopeHolder).currentTime() ?: 0L
        apps.forEach { (pkg, cls, label) -> install(context, pkg, cls, label) }
        runBlocking {
            val dao = (graph.lazyComponent8.get() as EntryRepository).dao
            apps.take(4).forEachIndexed { i, (pkg, cls, _) ->
                dao.insert(HomeItem(packageName = pkg, className = cls, userSerial = serial, page = 0, cellX = i, cellY = 0))
            }
            (graph.lazyComponent4.get() as SettingsRepository).editPreferences {
                it[SettingsKeys.dockFavorites] = apps.drop(4).joinToString("\n") { (pkg, cls, _) -> "$pkg/$cls/$serial" }
                it[SettingsKeys.showDockLabels] = true
            }
        }
    }
}
