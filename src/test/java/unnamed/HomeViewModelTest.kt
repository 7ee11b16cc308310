/*
 * Gets HomeViewModel the way the home activity does. It checks the state built from stored rows
 * and dock settings, and it checks launching, adding pages, resizing widgets and the left swipe.
 * Rows and settings are written before homeViewModel(), so the activity's setup sees them.
 * loadedState starts a collector on uiState and polls the main looper until items appear. Started
 * activities are read from the application shadow's queue.
 */
package unnamed

import org.evreto.launcher.InstalledApps
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import androidx.lifecycle.viewModelScope
import org.evreto.launcher.LauncherActivity
import org.evreto.launcher.LauncherApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.evreto.launcher.FirstRun
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** HomeViewModel as LauncherActivity gets it from the graph: home state from stored items, launching. */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    @Before
    fun firstRunDone() = FirstRun.done()

    private val context = RuntimeEnvironment.getApplication()
    private val graph = (context as LauncherApplication).component as DependencyContainer
    /**
     * A null from currentTime() becomes 0. The serial is reused in every row and key written
     * below.
     */
    private val serial = (graph.lazyComponent1.get() as CoroutineScopeHolder).currentTime() ?: 0L

    private fun install(packageName: String, className: String, label: String) {
        InstalledApps.add(context, packageName, className, label)
    }

    private fun homeViewModel(): HomeViewModel {
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        // setup() runs the activity through its start-up lifecycle before its ViewModelProvider is
        // asked for the view model.
        val activity = Robolectric.buildActivity(LauncherActivity::class.java, home).setup().get()
        return ViewModelProvider(activity)[HomeViewModel::class.java]
    }

    /**
     * Collects uiState so it keeps updating, then checks up to 200 times, 20 ms apart, for a state
     * with items. fail() throws. The throw after it only gives the function an end without a
     * return value.
     */
    private fun loadedState(viewModel: HomeViewModel): HomeScreen {
        viewModel.viewModelScope.launch { viewModel.uiState.collect {} }
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = viewModel.uiState.value
            if (state.items.isNotEmpty()) return state
            Thread.sleep(20)
        }
        fail("the home state never loaded")
        throw AssertionError()
    }

    @Test
    fun storedAppsShowOnTheirPageAndTheDockHoldsItsApps() {
        install("com.example.mail", "com.example.mail.Inbox", "Mail")
        install("com.example.phone", "com.example.phone.Dialer", "Phone")
        install("com.example.maps", "com.example.maps.Main", "Maps")
        runBlocking {
            (graph.lazyComponent8.get() as EntryRepository).dao.insert(
                HomeItem(packageName = "com.example.mail", className = "com.example.mail.Inbox", userSerial = serial, page = 1, cellX = 2, cellY = 3)
            )
            (graph.lazyComponent4.get() as SettingsRepository).editPreferences {
                // Two newline-joined keys, phone first. The state's launchers must keep this
                // order.
                it[SettingsKeys.dockFavorites] = "com.example.phone/com.example.phone.Dialer/$serial\ncom.example.maps/com.example.maps.Main/$serial"
            }
        }

        val state = loadedState(homeViewModel())

        assertEquals(listOf("com.example.phone", "com.example.maps"), state.launchers.map { it.packageName })
        val tile = state.items.single() as AppTile
        assertEquals(listOf("com.example.mail", 1, 2, 3), listOf(tile.app.packageName, tile.page, tile.cellX, tile.cellY))
        // An item on page 1 means pages 0 and 1 exist, so the count is 2.
        assertEquals(2, state.pages)
    }

    @Test
    fun launchingAnAppStartsItsLauncherActivity() {
        install("com.example.mail", "com.example.mail.Inbox", "Mail")
        val viewModel = homeViewModel()
        // Mail is the only app installed, so single() finds it.
        val mail = runBlocking { (graph.lazyComponent3.get() as LauncherController).apps.first() }.single()

        viewModel.launch(mail)

        val started = shadowOf(context).nextStartedActivity
        // The short form drops the package from the class name when it is repeated:
        // "com.example.mail/.Inbox".
        assertEquals("com.example.mail/.Inbox", started.component!!.flattenToShortString())
        assertEquals(setOf(Intent.CATEGORY_LAUNCHER), started.categories)
        assertEquals(Intent.ACTION_MAIN, started.action)
    }

    @Test
    fun addingAPageBeforeAnItemMovesItOnAndCountsThePage() {
        install("com.example.mail", "com.example.mail.Inbox", "Mail")
        val dao = (graph.lazyComponent8.get() as EntryRepository).dao
        val id = runBlocking {
            // Mail starts on page 1, so a page added at 0 lies before it.
            dao.insert(HomeItem(packageName = "com.example.mail", className = "com.example.mail.Inbox", userSerial = serial, page = 1, cellX = 0, cellY = 0))
        }
        val viewModel = homeViewModel()
        assertEquals(2, loadedState(viewModel).pages)

        // Adding at index 0 returns 0 and shifts Mail from page 1 to page 2.
        assertEquals(0, runBlocking { viewModel.addPage(0) })

        assertEquals(2, runBlocking { dao.getById(id)!!.page })
        // Three pages show: the new empty one, the one between and the item's.
        for (i in 1..200) {
            if (viewModel.uiState.value.pages == 3) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(3, viewModel.uiState.value.pages)
    }

    @Test
    fun aWidgetsNewBoundsPushTheItemsItCoversAside() {
        install("com.example.clock", "com.example.clock.Main", "Clock")
        install("com.example.mail", "com.example.mail.Inbox", "Mail")
        val dao = (graph.lazyComponent8.get() as EntryRepository).dao
        val (id, app) = runBlocking {
            // The clock widget takes (0,0); Mail sits next to it at (1,0).
            dao.insert(HomeItem(packageName = "com.example.clock", userSerial = serial, page = 0, cellX = 0, cellY = 0, appWidgetId = 7, widgetProvider = "com.example.clock/.Widget")) to
                dao.insert(HomeItem(packageName = "com.example.mail", className = "com.example.mail.Inbox", userSerial = serial, page = 0, cellX = 1, cellY = 0))
        }

        // Grown to 2 x 2, the widget covers the app at (1, 0), which moves to the nearest free cell.
        assertEquals(true, runBlocking { homeViewModel().setWidgetBounds(id, 0, 0, 0, 2, 2) })

        val item = runBlocking { dao.getById(id)!! }
        // The widget keeps page 0 and origin (0,0) and now spans 2 by 2.
        assertEquals(listOf(0, 0, 0, 2, 2), listOf(item.page, item.cellX, item.cellY, item.spanX, item.spanY))
        // Mail moved from (1,0) to (2,0), the first cell in row 0 beyond the widget's new width.
        assertEquals(listOf(0, 2, 0), runBlocking { dao.getById(app)!!.let { listOf(it.page, it.cellX, it.cellY) } })
    }

    @Test
    fun aLeftSwipeLaunchesTheChosenApp() {
        install("com.example.mail", "com.example.mail.Inbox", "Mail")
        runBlocking {
            (graph.lazyComponent4.get() as SettingsRepository).editPreferences {
                // Same package/class/serial key format as the dock favourites.
                it[SettingsKeys.leftSwipeAppKey] = "com.example.mail/com.example.mail.Inbox/$serial"
            }
        }
        val viewModel = homeViewModel()

        // onLeftSwipe returns a job. The loop idles the looper until that job completes, up to 200
        // rounds, and stops doing work once it has.
        val swipe = viewModel.onLeftSwipe()
        repeat(200) { if (!swipe.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }

        assertEquals("com.example.mail/.Inbox", shadowOf(context).nextStartedActivity.component!!.flattenToShortString())
    }
}
