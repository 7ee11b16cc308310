/*
 * Fills the launcher's stores for the screenshot run before LauncherActivity starts, so home loads
 * this state. It installs six apps and places the first four on page 0's top row. The last two go
 * into the dock favourites, and dock labels and the status bar are turned on. A battery broadcast
 * is sent as well, for the status bar to show.
 */
package org.evreto.launcher

import android.content.Intent
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import unnamed.CoroutineScopeHolder
import unnamed.DependencyContainer
import unnamed.EntryRepository
import unnamed.HomeItem
import unnamed.SettingsKeys
import unnamed.SettingsRepository

/** The screenshot's input: six installed apps, four on the first page's first row, two in the dock, the status bar row shown. */
object SampleLayout {
    /**
     * Each entry is package, activity class and label; the list order decides where each app goes.
     */
    private val apps = listOf(
        Triple("com.example.mail", "com.example.mail.Inbox", "Mail"),
        Triple("com.example.camera", "com.example.camera.Capture", "Camera"),
        Triple("com.example.notes", "com.example.notes.Main", "Notes"),
        Triple("com.example.music", "com.example.music.Player", "Music"),
        Triple("com.example.phone", "com.example.phone.Dialer", "Phone"),
        Triple("com.example.maps", "com.example.maps.Main", "Maps"),
    )


    @JvmStatic
    fun store() {
        val context = RuntimeEnvironment.getApplication()
        val graph = (context as LauncherApplication).component as DependencyContainer
        // Serial written into every stored row and dock entry; 0 when currentTime() returns null.
        val serial = (graph.lazyComponent1.get() as CoroutineScopeHolder).currentTime() ?: 0L
        // All six apps are installed, including the two that only go to the dock.
        apps.forEach { (pkg, cls, label) -> InstalledApps.add(context, pkg, cls, label) }
        // The battery as the system reports it (a sticky broadcast), for the status bar row.
        context.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 80).putExtra("scale", 100))
        runBlocking {
            val dao = (graph.lazyComponent8.get() as EntryRepository).dao
            // The index gives the column: Mail at (0, 0), Camera at (1, 0), Notes at (2, 0), Music
            // at (3, 0).
            apps.take(4).forEachIndexed { i, (pkg, cls, _) ->
                dao.insert(HomeItem(packageName = pkg, className = cls, userSerial = serial, page = 0, cellX = i, cellY = 0))
            }
            (graph.lazyComponent4.get() as SettingsRepository).editPreferences {
                // Phone and Maps become two lines, each package/class/serial.
                it[SettingsKeys.dockFavorites] = apps.drop(4).joinToString("\n") { (pkg, cls, _) -> "$pkg/$cls/$serial" }
                it[SettingsKeys.showDockLabels] = true
                it[SettingsKeys.showStatusBar] = true
            }
        }
    }
}
