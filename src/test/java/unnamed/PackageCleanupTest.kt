/*
 * Checks what happens to stored home items and to the view model's cache after three events. The
 * first is an uninstall sent through the LauncherApps shadow. The second is start-up cleanup of
 * missing or renamed apps. The third is the restore of a layout that holds a pinned shortcut. The
 * view model helper starts a uiState collector so the state loads. waitFor only polls, so each
 * test's own assertions report any failure.
 */
package unnamed

import android.content.Intent
import android.content.pm.LauncherApps
import android.content.pm.ShortcutInfo
import android.os.Looper
import android.os.Process
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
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

/** Home items after package changes and a layout restore, as the graph's objects run them. */
@RunWith(RobolectricTestRunner::class)
class PackageCleanupTest {
    @Before
    fun firstRunDone() = FirstRun.done()

    private val context = RuntimeEnvironment.getApplication()
    private val graph = (context as LauncherApplication).component as DependencyContainer
    private val serial = (graph.lazyComponent1.get() as CoroutineScopeHolder).currentTime() ?: 0L
    private val dao = (graph.lazyComponent8.get() as EntryRepository).dao
    /**
     * Its Robolectric shadow sends package callbacks and holds the shortcuts the last test reads.
     */
    private val launcherApps = context.getSystemService(LauncherApps::class.java)!!

    /**
     * app("com.example.gone", 0) is class "com.example.gone.Main" at page 0, column 0, row 0, with
     * this test's serial.
     */
    private fun app(pkg: String, x: Int) =
        HomeItem(packageName = pkg, className = "$pkg.Main", userSerial = serial, page = 0, cellX = x, cellY = 0)

    private fun homeViewModel(): HomeViewModel {
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val activity = Robolectric.buildActivity(LauncherActivity::class.java, home).setup().get()
        return ViewModelProvider(activity)[HomeViewModel::class.java].also { vm ->
            vm.viewModelScope.launch { vm.uiState.collect {} }
        }
    }

    /**
     * Polls up to 200 times, 20 ms apart. After that it returns quietly even if done() is still
     * false.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun aRemovedPackagesItemsAndCachedShortcutsGo() {
        InstalledApps.add(context, "com.example.gone", "com.example.gone.Main")
        InstalledApps.add(context, "com.example.keep", "com.example.keep.Main")
        runBlocking {
            dao.insert(app("com.example.gone", 0))
            dao.insert(app("com.example.keep", 1))
        }
        val viewModel = homeViewModel()
        waitFor { viewModel.uiState.value.items.isNotEmpty() }
        // Cache keys are package/shortcutId/serial; one entry per package.
        viewModel.cache["com.example.gone/s1/$serial"] = "gone"
        viewModel.cache["com.example.keep/s2/$serial"] = "kept"

        shadowOf(launcherApps).notifyPackageRemoved("com.example.gone")
        // Waits until the removed package's row is gone, leaving one row.
        waitFor { runBlocking { dao.loadItems().size } == 1 }

        assertEquals(listOf("com.example.keep"), runBlocking { dao.loadItems() }.map { it.packageName })
        // Only the surviving package's cache entry may remain.
        assertEquals(setOf<Any>("com.example.keep/s2/$serial"), viewModel.cache.keys.toSet())
    }

    @Test
    fun startingHomeDropsItemsOfUninstalledAppsAndFollowsARenamedActivity() {
        InstalledApps.add(context, "com.example.mail", "com.example.mail.Inbox")
        runBlocking {
            dao.insert(app("com.example.gone", 0))
            // Mail is installed only as com.example.mail.Inbox, so this row names an activity that
            // no longer exists.
            dao.insert(app("com.example.mail", 1).copy(className = "com.example.mail.OldInbox"))
        }

        homeViewModel()
        waitFor { runBlocking { dao.loadItems().size } == 1 }

        // The uninstalled app's row is gone, and Mail's row now names Inbox.
        assertEquals(listOf("com.example.mail/com.example.mail.Inbox"), runBlocking { dao.loadItems() }.map { it.packageName + "/" + it.className })
    }

    @Test
    fun onceStartingHomeHasCleanedItsItemsTheAppListIsReadAgain() {
        InstalledApps.add(context, "com.example.mail", "com.example.mail.Inbox")
        runBlocking { dao.insert(app("com.example.gone", 0)) }
        // The collector appends on Dispatchers.Default while the test thread reads, so the list
        // must allow both at once.
        val lists = java.util.concurrent.CopyOnWriteArrayList<List<String>>()
        val reader = CoroutineScope(Dispatchers.Default).launch {
            (graph.lazyComponent3.get() as LauncherController).apps.collect { apps -> lists += apps.map { it.packageName } }
        }
        // Waits for the first emission before installing notes, so that notes can appear only in a
        // later read.
        waitFor { lists.isNotEmpty() }
        // Installed without a package callback: only a new read of the list finds it.
        InstalledApps.add(context, "com.example.notes", "com.example.notes.Main")

        homeViewModel()
        waitFor { "com.example.notes" in lists.last() }
        // Stops the collector so it outlives neither the wait nor the test.
        reader.cancel()

        assertEquals(emptyList<HomeItem>(), runBlocking { dao.loadItems() })
        // Sorted because the order of the app list is not under test.
        assertEquals(listOf("com.example.mail", "com.example.notes"), lists.last().sorted())
    }

    @Test
    fun aRestoredLayoutPinsItsShortcuts() {
        val pkg = context.packageName
        // Uses the test app's own package, so the shortcuts below belong to a package the shadow
        // knows.
        InstalledApps.add(context, pkg, "$pkg.Main")
        for (id in listOf("compose", "old")) {
            shadowOf(launcherApps).addDynamicShortcut(
                ShortcutInfo.Builder(context, id).setShortLabel(id).setIntent(Intent(Intent.ACTION_VIEW)).build()
            )
        }
        // LauncherApps allows shortcut queries only to a holder of host permission.
        shadowOf(launcherApps).setHasShortcutHostPermission(true)
        // A shortcut row has an empty class name and names its shortcut id.
        runBlocking { dao.insert(app(pkg, 0).copy(className = "", shortcutId = "compose")) }
        val builder = graph.lazyComponent11.get() as WidgetLayoutBuilder

        val result = runBlocking {
            builder.arrangeWidgets(builder.loadWidgetLayout(1000L, "launcher"), arrayListOf("$pkg/$pkg.Main/$serial"))
        }

        assertEquals(WidgetLayoutResult(1, 0), result)
        // The package's pinned set is now the restored layout's shortcuts (Robolectric keeps the
        // pinned ones in its shortcut list and drops the rest).
        val query = LauncherApps.ShortcutQuery().setPackage(pkg).setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC or LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED)
        assertEquals(listOf("compose"), launcherApps.getShortcuts(query, Process.myUserHandle())!!.map { it.id })
    }
}
