/*
 * Runs LauncherActionHandler selectors 22 to 29 on a CollectorHolder built over the graph's
 * stores, one value each. It then checks that each value landed in its own field. stored() idles
 * the main looper for about a second before reading, since the setters return before their writes
 * land.
 */
package unnamed

import android.os.Looper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.evreto.launcher.LauncherApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The settings list's setters (LauncherActionHandler 22 to 29 on CollectorHolder) store the setting each names. */
@RunWith(RobolectricTestRunner::class)
class SettingsSettersTest {
    private val graph = (RuntimeEnvironment.getApplication() as LauncherApplication).component as DependencyContainer
    private val settings = graph.lazyComponent4.get() as SettingsRepository
    private val holder = CollectorHolder(settings, graph.lazyComponent8.get() as EntryRepository)

    private fun stored(): LauncherSettings {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return runBlocking { settings.launcherSettings.first() }
    }

    @Test
    fun eachSetterStoresItsOwnSetting() {
        // Read before any setter runs, to show afterwards that no setter wrote to it.
        val dockOpacity = runBlocking { settings.launcherSettings.first().dockBackgroundOpacity }
        // mapOf keeps insertion order, so values.values lines up with the field list in the
        // assertion below.
        val values = mapOf(22 to false, 23 to true, 24 to true, 25 to 0.25f, 26 to 1.5f, 27 to 0xFF000000.toInt(), 28 to true, 29 to false)
        for ((selector, value) in values) LauncherActionHandler(selector, holder).invoke(value)

        val s = stored()
        assertEquals(
            values.values.toList(),
            listOf(
                s.peopleShowApps, s.peopleBatchEnabled, s.showStatusBar, s.statusBarScrimOpacity, s.appLabelTextScale,
                s.appLabelColor, s.useThemedIcons, s.showNotificationDots,
            ),
        )
        // The label scale no longer lands on the dock's opacity.
        assertEquals(dockOpacity, s.dockBackgroundOpacity)
    }
}
