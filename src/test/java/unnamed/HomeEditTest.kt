/*
 * Drives home-screen edits through the callback objects and HomeViewModel methods, working on the
 * app graph's own repository and settings store, then reads those stores back. Each test seeds the
 * installed apps, the home_items rows and the settings first, and only then builds the view model,
 * so the activity's setup sees them. Writes land asynchronously, so most checks go through
 * awaitValue. awaitValue idles the main looper and polls until it reads the expected value. Dock
 * and item keys share one format: package, class and serial, joined by slashes.
 */
package unnamed

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.evreto.launcher.InstalledApps
import org.evreto.launcher.LauncherActivity
import org.evreto.launcher.LauncherApplication
import org.junit.Assert.assertEquals
import org.evreto.launcher.FirstRun
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Editing the home screen through the callbacks HomeContent hands out, on the graph's stores. */
@RunWith(RobolectricTestRunner::class)
class HomeEditTest {
    /**
     * JUnit builds the test instance, and so reads the fields below, before this runs. Only the
     * activities built inside each test come after it.
     */
    @Before
    fun firstRunDone() = FirstRun.done()

    private val context = RuntimeEnvironment.getApplication()
    private val graph = (context as LauncherApplication).component as DependencyContainer
    /**
     * A null from currentTime() becomes serial 0. The same value goes into every key and every
     * HomeItem here, so rows and dock entries share one serial.
     */
    private val serial = (graph.lazyComponent1.get() as CoroutineScopeHolder).currentTime() ?: 0L
    private val repository = graph.lazyComponent8.get() as EntryRepository
    private val settings = graph.lazyComponent4.get() as SettingsRepository

    /**
     * Each call launches a fresh LauncherActivity with a home intent and runs it through setup().
     * The view model it returns therefore starts from whatever the test stored before the call.
     */
    private fun homeViewModel(): HomeViewModel {
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val activity = Robolectric.buildActivity(LauncherActivity::class.java, home).setup().get()
        return ViewModelProvider(activity)[HomeViewModel::class.java]
    }

    /**
     * With serial 0, key("com.example.phone", "com.example.phone.Dialer") gives
     * "com.example.phone/com.example.phone.Dialer/0".
     */
    private fun key(packageName: String, className: String) = "$packageName/$className/$serial"

    /**
     * Reads once, then repeats up to 200 times: return if the value equals expected, idle the
     * looper, sleep 10 ms, read again. That is about 2 s at most. On timeout it returns the last
     * read, so the caller's assertEquals shows the actual value.
     */
    private fun <T> awaitValue(expected: T, read: suspend () -> T): T {
        var value = runBlocking { read() }
        repeat(200) {
            if (value == expected) return value
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            value = runBlocking { read() }
        }
        return value
    }

    @Test
    fun aDockAppDroppedOnATakenCellGoesToTheFirstFreeCellAndLeavesTheDock() {
        InstalledApps.add(context, "com.example.mail", "com.example.mail.Inbox", "Mail")
        InstalledApps.add(context, "com.example.phone", "com.example.phone.Dialer", "Phone")
        runBlocking {
            // Mail takes page 0, cell (0, 0); Phone exists only as the one dock favourite.
            repository.dao.insert(HomeItem(packageName = "com.example.mail", className = "com.example.mail.Inbox", userSerial = serial, page = 0, cellX = 0, cellY = 0))
            settings.editPreferences { it[SettingsKeys.dockFavorites] = key("com.example.phone", "com.example.phone.Dialer") }
        }
        val viewModel = homeViewModel()
        val phone = runBlocking { (graph.lazyComponent3.get() as LauncherController).apps.first() }.single { it.packageName == "com.example.phone" }

        // Drops Phone on page 0 at (0, 0), the cell Mail holds. The next free cell in row 0 is (1,
        // 0), which the assertions expect.
        DockCallback(3, viewModel).invoke(phone, 0, 0, 0)

        val placed = awaitValue(listOf(0, 1, 0)) {
            // Container -1 selects rows placed on the grid itself rather than inside a folder.
            repository.dao.find(-1L, "com.example.phone", "com.example.phone.Dialer", serial)?.let { listOf(it.page, it.cellX, it.cellY) }
        }
        assertEquals(listOf(0, 1, 0), placed)
        // The dock favourites must end up empty once Phone has moved onto the grid.
        assertEquals(emptyList<String>(), awaitValue(emptyList()) { settings.dockFavorites.first() })
    }

    @Test
    fun aHomeAppDroppedOnAnotherAppsCellSwapsWithIt() {
        InstalledApps.add(context, "com.example.mail", "com.example.mail.Inbox", "Mail")
        InstalledApps.add(context, "com.example.maps", "com.example.maps.Main", "Maps")
        val (mailId, mapsId) = runBlocking {
            repository.dao.insert(HomeItem(packageName = "com.example.mail", className = "com.example.mail.Inbox", userSerial = serial, page = 0, cellX = 0, cellY = 0)) to
                repository.dao.insert(HomeItem(packageName = "com.example.maps", className = "com.example.maps.Main", userSerial = serial, page = 1, cellX = 2, cellY = 3))
        }
        val viewModel = homeViewModel()
        val mail = runBlocking { (graph.lazyComponent3.get() as LauncherController).apps.first() }.single { it.packageName == "com.example.mail" }

        // HomeMoveCallback is invoked as a suspend function, with this coroutine's continuation as
        // its last argument. The move therefore finishes inside runBlocking, and the rows can be
        // read right after without polling.
        runBlocking { suspendCoroutineUninterceptedOrReturn<Any?> { HomeMoveCallback(1, viewModel).invoke(AppTile(mail, 0, 0, 0), 1, 2, 3, it) } }

        val cells = runBlocking { listOf(mailId, mapsId).map { repository.dao.getById(it)!!.let { item -> listOf(item.page, item.cellX, item.cellY) } } }
        // Mail moved from (0,0,0) to (1,2,3), Maps' cell, and Maps took Mail's old place.
        assertEquals(listOf(listOf(1, 2, 3), listOf(0, 0, 0)), cells)
    }

    @Test
    fun anAppDroppedOnItselfMakesNoFolder() {
        InstalledApps.add(context, "com.example.mail", "com.example.mail.Inbox", "Mail")
        val id = runBlocking {
            repository.dao.insert(HomeItem(packageName = "com.example.mail", className = "com.example.mail.Inbox", userSerial = serial, page = 0, cellX = 0, cellY = 0))
        }
        val viewModel = homeViewModel()
        val mail = runBlocking { (graph.lazyComponent3.get() as LauncherController).apps.first() }.single { it.packageName == "com.example.mail" }

        // Passes the same app as both items of the pair.
        PairCallback(12, viewModel, "Folder").invoke(mail, mail)

        // There is no changed value to wait for here, so it idles a fixed 20 rounds, about 200 ms,
        // before checking that only the original row remains.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(listOf(id), runBlocking { repository.dao.loadItems() }.map { it.id })
    }

    @Test
    fun aReorderedDockIsStoredInItsNewOrder() {
        val phone = key("com.example.phone", "com.example.phone.Dialer")
        val maps = key("com.example.maps", "com.example.maps.Main")
        val mail = key("com.example.mail", "com.example.mail.Inbox")
        // The dock is stored as one string of keys joined by newlines, here phone, maps, mail.
        runBlocking { settings.editPreferences { it[SettingsKeys.dockFavorites] = "$phone\n$maps\n$mail" } }

        // Only two of the three keys are given. Expected: those two in their new order, then the
        // key left out, so maps, phone, mail.
        ReorderDockHandler(homeViewModel()).invoke(listOf(maps, phone))

        assertEquals(listOf(maps, phone, mail), awaitValue(listOf(maps, phone, mail)) { settings.dockFavorites.first() })
    }

    @Test
    fun removingAnEmptyPageMovesTheLaterPagesAndTheHomePageBack() {
        InstalledApps.add(context, "com.example.mail", "com.example.mail.Inbox", "Mail")
        val id = runBlocking {
            // Three pages, the home page set to 2, and Mail on page 2, so page 1 is the empty one.
            settings.editPreferences { it[SettingsKeys.homePageCount] = 3; it[SettingsKeys.homePage] = 2 }
            repository.dao.insert(HomeItem(packageName = "com.example.mail", className = "com.example.mail.Inbox", userSerial = serial, page = 2, cellX = 0, cellY = 0))
        }
        val viewModel = homeViewModel()
        // Collects uiState in the view model's scope so its value keeps up with the stores; the
        // next line waits until it reports 3 pages.
        viewModel.viewModelScope.launch { viewModel.uiState.collect {} }
        awaitValue(3) { viewModel.uiState.value.pages }

        // Removing page 1 returns 1. Mail moves from page 2 to 1, the page count drops from 3 to 2
        // and the home page from 2 to 1.
        assertEquals(1, runBlocking { viewModel.removePage(1) })

        assertEquals(1, runBlocking { repository.dao.getById(id)!!.page })
        val stored = runBlocking { settings.launcherSettings.first() }
        assertEquals(listOf(2, 1), listOf(stored.homePageCount, stored.homePage))
    }

    @Test
    fun removingAPageWithItemsKeepsItAndSaysSo() {
        InstalledApps.add(context, "com.example.mail", "com.example.mail.Inbox", "Mail")
        runBlocking {
            settings.editPreferences { it[SettingsKeys.homePageCount] = 2 }
            repository.dao.insert(HomeItem(packageName = "com.example.mail", className = "com.example.mail.Inbox", userSerial = serial, page = 0, cellX = 0, cellY = 0))
        }
        val viewModel = homeViewModel()
        viewModel.viewModelScope.launch { viewModel.uiState.collect {} }
        // Waits until Mail shows in the state, so the page check sees an occupied page 0.
        awaitValue(1) { viewModel.uiState.value.items.size }
        val widgetHost = WidgetHelper(android.appwidget.AppWidgetHost(context, 1))

        // Asks to remove page 0, which holds Mail. The result must be the toast below, with the
        // stored page count still 2.
        PageAction(widgetHost, viewModel, 0, PagerController(0) { 2 }, context, 2).invoke()

        assertEquals("Only empty pages can be removed", awaitValue("Only empty pages can be removed") { ShadowToast.getTextOfLatestToast() })
        assertEquals(2, runBlocking { settings.launcherSettings.first().homePageCount })
    }

    @Test
    fun aPinnedShortcutGoesToTheFirstFreeCellOnce() {
        InstalledApps.add(context, "com.example.mail", "com.example.mail.Inbox", "Mail")
        runBlocking {
            repository.dao.insert(HomeItem(packageName = "com.example.mail", className = "com.example.mail.Inbox", userSerial = serial, page = 0, cellX = 0, cellY = 0))
        }
        val viewModel = homeViewModel()

        runBlocking {
            // The same shortcut id is inserted twice for one package and serial. Only one row may
            // result.
            HomeViewModel.insertItem(viewModel, "com.example.mail", "compose", serial)
            HomeViewModel.insertItem(viewModel, "com.example.mail", "compose", serial)
        }

        val shortcuts = runBlocking { repository.dao.loadAll(-1L) }.filter { it.shortcutId == "compose" }
        // (0,0,0) is Mail's, so the single shortcut row lands on the next cell in row 0.
        assertEquals(listOf(listOf(0, 1, 0)), shortcuts.map { listOf(it.page, it.cellX, it.cellY) })
    }

    @Test
    fun fewerColumnsMoveItemsThatNoLongerFitAndAreStored() {
        // id receives the result of the last insert in the block, so it is B's id.
        val id = runBlocking {
            repository.dao.insert(HomeItem(packageName = "com.example.a", className = "A", userSerial = serial, page = 0, cellX = 0, cellY = 0))
            repository.dao.insert(HomeItem(packageName = "com.example.b", className = "B", userSerial = serial, page = 0, cellX = 3, cellY = 0))
        }
        // CollectorHolder is built directly on the graph's settings and repository, without an
        // activity.
        val holder = CollectorHolder(settings, repository)

        // Kind 2: the grid's columns, from 4 (the default) to 3.
        ReorderDockHandler(1, holder, CollectorHolder::class.java, "setHomeColumns", "setHomeColumns(I)V", 0, 2).invoke(3)

        assertEquals(3, awaitValue(3) { settings.launcherSettings.first().homeColumns })
        val moved = runBlocking { repository.dao.getById(id)!! }
        // At 3 columns the columns are 0 to 2, so B's column 3 is gone. It moves to (1, 0), the
        // first free cell after A.
        assertEquals(listOf(0, 1, 0), listOf(moved.page, moved.cellX, moved.cellY))
    }
}
