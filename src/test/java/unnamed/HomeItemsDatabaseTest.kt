/*
 * Tests launcher.db's home_items table through Room, ItemDao and EntryRepository, under a plain
 * Application so the app graph never starts. Each test opens its own handle on the same file name,
 * and the After hook closes every handle opened. Rows are read back as
 * "package@container:page,x,y" strings, so one assertion covers their order and their places. Two
 * tests work on the file itself: one reopens it, the other writes a version 5 table by hand for
 * Room to migrate.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.room.withTransaction
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.evreto.launcher.data.local.LauncherDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** launcher.db and its home_items through EntryRepository and ItemDao. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeItemsDatabaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Every handle openDatabase returns is kept here, including reopened ones, so close() can
     * release them all.
     */
    private val opened = ArrayList<LauncherDatabase>()

    /** Builds the database as DependencyFactory id 9 does (the app graph does not run yet). */
    private fun openDatabase(): LauncherDatabase {
        // Files at versions 1 to 4 are dropped and rebuilt rather than migrated. Any other older
        // file goes through the two migrations listed.
        val database = Room.databaseBuilder(context, LauncherDatabase::class.java, "launcher.db")
            .fallbackToDestructiveMigrationFrom(true, 1, 2, 3, 4)
            .addMigrations(SchemaConfig.firstMigration, SchemaConfig.secondMigration)
            .build()
        opened.add(database)
        return database
    }

    /** EntryRepository over the database as DependencyFactory id 8 builds it. */
    private fun repository(database: LauncherDatabase = openDatabase()) =
        EntryRepository(database, database.itemDao(), object : NotificationSyncScope {})

    /**
     * app("a", 0, 3, 0) is class "a.Main" on the grid (container -1), page 0, column 3, row 0,
     * user serial 0.
     */
    private fun app(pkg: String, page: Int, x: Int, y: Int, user: Long = 0) =
        HomeItem(containerId = -1, packageName = pkg, className = "$pkg.Main", userSerial = user, page = page, cellX = x, cellY = y)

    private fun folder(page: Int, x: Int, y: Int) =
        HomeItem(containerId = -1, folderName = "Tools", packageName = "", className = "", userSerial = 0, page = page, cellX = x, cellY = y)

    /**
     * For example, app("a", 0, 3, 0) prints as "a@-1:0,3,0", and a folder row with an empty
     * package prints as "@-1:0,0,0".
     */
    private fun places(items: List<HomeItem>) = items.map { "${it.packageName}@${it.containerId}:${it.page},${it.cellX},${it.cellY}" }

    @After
    fun close() = opened.forEach { it.close() }

    @Test
    fun itemsComeBackByPageThenRowThenColumn() = runBlocking {
        val repository = repository()
        val dao = repository.dao
        val a = dao.insert(app("a", 1, 0, 0))
        dao.insert(app("b", 0, 2, 1))
        // Seeds a at page 1 (0,0), b at page 0 (2,1) and c at page 0 (3,0).
        dao.insert(app("c", 0, 3, 0))
        // Dropping a on the cell c holds swaps the two.
        assertTrue(repository.canPlaceItem(dao.getById(a)!!, 0, 3, 0))
        // After the swap, a is at page 0, column 3, row 0 and comes before b (row 1), even though
        // b has the lower column: rows sort before columns.
        assertEquals(listOf("a@-1:0,3,0", "b@-1:0,2,1", "c@-1:1,0,0"), places(repository.itemFlow.first()))
    }

    @Test
    fun cellUnderASpanningWidgetIsRefused() = runBlocking {
        val repository = repository()
        val dao = repository.dao
        // A 2 x 2 widget at (0,0) covers columns 0 to 1 and rows 0 to 1, so cell (1,1) lies under
        // it.
        dao.insert(app("w", 0, 0, 0).copy(widgetProvider = "w/w.Widget", spanX = 2, spanY = 2))
        val a = dao.getById(dao.insert(app("a", 0, 3, 3)))!!
        assertFalse(repository.canPlaceItem(a, 0, 1, 1))
        // The refused move leaves both rows where they were.
        assertEquals(listOf("w@-1:0,0,0", "a@-1:0,3,3"), places(dao.loadItems()))
    }

    @Test
    fun folderMadeFromTwoItemsHoldsBoth() = runBlocking {
        val repository = repository()
        val dao = repository.dao
        val tools = dao.insert(folder(0, 0, 0))
        val a = dao.insert(app("a", 0, 1, 0))
        val b = dao.insert(app("b", 0, 2, 0))
        dao.updatePosition(a, tools, 0, 4, 4)
        // Cells (4,4) and (6,4) are deliberately out of line. moveItemIds on the folder renumbers
        // its children to (0,0) and (1,0), in the order they hold.
        dao.updatePosition(b, tools, 0, 6, 4)
        repository.moveItemIds(listOf(tools))
        assertEquals(listOf("a@$tools:0,0,0", "b@$tools:0,1,0"), places(dao.loadChildren(tools)))
        // Only the folder stays on the grid itself; both apps are now its children.
        assertEquals(listOf("@-1:0,0,0"), places(dao.loadAll(-1L)))
    }

    @Test
    fun removingOneUsersPackageKeepsOtherUsersItems() = runBlocking {
        val repository = repository()
        val dao = repository.dao
        val tools = dao.insert(folder(0, 0, 0))
        dao.insert(app("a", 0, 0, 0).copy(containerId = tools))
        dao.insert(app("b", 0, 1, 0).copy(containerId = tools))
        // Same package a, but for user serial 10, at page 0 (3,0).
        dao.insert(app("a", 0, 3, 0, user = 10))
        // As CacheEntryRemover runs it when user 0 loses package a.
        assertEquals(1, repository.database.withTransaction { ShortcutsByPackage(repository, 0L).filterByQuery("a") })
        // The folder left with one child gives way to it.
        assertNull(dao.getById(tools))
        // The folder is gone; b now sits in the folder's old cell (0,0,0), and user 10's a is
        // untouched.
        assertEquals(listOf("b@-1:0,0,0", "a@-1:0,3,0"), places(dao.loadItems()))
        assertEquals(10L, dao.loadItems()[1].userSerial)
    }

    @Test
    fun loneChildAlreadyOnTheGridIsDroppedWithItsFolder() = runBlocking {
        val repository = repository()
        val dao = repository.dao
        val tools = dao.insert(folder(0, 0, 0))
        dao.insert(app("a", 0, 0, 0).copy(containerId = tools))
        val b = dao.insert(app("b", 0, 1, 0).copy(containerId = tools))
        dao.insert(app("a", 0, 2, 0))
        // Removing b leaves the folder with only a, while another a already sits on the grid at
        // (2,0).
        assertEquals(1, repository.countMatchingIds(dao.loadItems(), hashSetOf(b)))
        // The folder and its remaining child are both gone; only the grid's own a at (2,0) is
        // left.
        assertEquals(listOf("a@-1:0,2,0"), places(dao.loadItems()))
    }

    @Test
    fun databaseReopensFromItsFileWithItsRows() = runBlocking {
        val first = openDatabase()
        // Sets the widget fields too, so the reopen checks more than the cell.
        first.itemDao().insert(app("a", 2, 1, 3).copy(appWidgetId = 7, widgetProvider = "a/a.Widget", spanX = 2))
        first.close()
        // Reopening the same file name must bring back the one row written before close().
        val again = openDatabase().itemDao().loadItems().single()
        assertEquals(listOf("a@-1:2,1,3"), places(listOf(again)))
        assertEquals(7, again.appWidgetId)
        assertEquals("a/a.Widget", again.widgetProvider)
        assertEquals(2, again.spanX)
    }

    @Test
    fun versionFiveFileMigratesKeepingItsRows() = runBlocking {
        val file = context.getDatabasePath("launcher.db")
        // The databases directory may not exist yet before any Room open, so it is created first.
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            // Written by hand in the old layout, which has no builtinType column.
            it.execSQL("CREATE TABLE home_items (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, containerId INTEGER NOT NULL, folderName TEXT, packageName TEXT NOT NULL, className TEXT NOT NULL, userSerial INTEGER NOT NULL, shortcutId TEXT, page INTEGER NOT NULL, cellX INTEGER NOT NULL, cellY INTEGER NOT NULL, spanX INTEGER NOT NULL, spanY INTEGER NOT NULL, appWidgetId INTEGER)")
            it.execSQL("INSERT INTO home_items (containerId, packageName, className, userSerial, page, cellX, cellY, spanX, spanY) VALUES (-1, 'a', 'a.Main', 0, 1, 2, 3, 1, 1)")
            // Version 5 is outside the 1 to 4 fallback range, so Room must migrate this file and
            // keep its row.
            it.version = 5
        }
        val item = openDatabase().itemDao().loadItems().single()
        assertEquals(listOf("a@-1:1,2,3"), places(listOf(item)))
        // The migrated row has no value for the column the migrations add.
        assertNull(item.builtinType)
    }
}
