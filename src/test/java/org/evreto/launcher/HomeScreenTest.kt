/*
 * Drives LauncherActivity's Compose UI under Robolectric from data written straight into its
 * stores: HomeItem rows through the entry repository's dao, and keys through
 * SettingsRepository.editPreferences. Each test writes the state it needs and starts the activity.
 * It then polls with step, one 16 ms looper frame plus 20 ms of real sleep, until a label shows
 * through ComposeTexts. It acts by invoking semantics actions, or by dispatching MotionEvents at
 * bounds read from the semantics tree. The dependency graph lives for the whole process, so tests
 * put back the keys they rely on, such as homePage, dockFavorites and showStatusBar. Pixel checks
 * run in native graphics mode and draw a view into a bitmap.
 */
package org.evreto.launcher

import android.content.Intent
import android.content.pm.LauncherApps
import android.content.pm.PackageInfo
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.app.Notification
import android.os.Looper
import android.os.Process
import android.service.notification.StatusBarNotification
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.evreto.launcher.notifications.NotificationDotListenerService
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowPackageManager
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import java.io.StringReader
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import unnamed.AppUsageKeys
import unnamed.CoroutineScopeHolder
import unnamed.DependencyContainer
import unnamed.EntryRepository
import unnamed.HomeItem
import unnamed.PrefsStore
import unnamed.SettingsKeys
import unnamed.SettingsRepository

/**
 * LauncherActivity's home screen from stored data: tiles on their page, the dock, launching, gestures.
 */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    /**
     * Marks the first run as finished before each test, so a start shows home and not the
     * onboarding. It also re-posts the main dispatcher's callback, so coroutines on the main
     * thread run in this test.
     */
    @Before
    fun firstRunDone() = FirstRun.done()

    private val context = RuntimeEnvironment.getApplication()
    private val graph = (context as LauncherApplication).component as DependencyContainer
    /**
     * The user serial is the third field of each app key in the dock, hidden and label settings
     * below, and falls back to 0 when currentTime() gives null.
     */
    private val serial = (graph.lazyComponent1.get() as CoroutineScopeHolder).currentTime() ?: 0L
    private val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)

    /** Installs an app; returns the label LauncherApps reports for it (what the launcher shows). */
    private fun install(packageName: String, className: String, label: String): String {
        val info = InstalledApps.add(context, packageName, className, label)
        // The package manager also gets a PackageInfo with the same application info and the one
        // activity, so lookups by package name find the app.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = info.activityInfo.applicationInfo
            activities = arrayOf(info.activityInfo)
        })
        return info.label.toString()
    }

    /**
     * These are set only by storeLayout; a test that reads one without calling it fails with
     * UninitializedPropertyAccessException.
     */
    private lateinit var mail: String
    private lateinit var notes: String
    private lateinit var phone: String
    private lateinit var maps: String

    /** Mail on page 0, Notes on page 1, Phone and Maps in the dock (dock labels on). */
    private fun storeLayout() {
        mail = install("com.example.mail", "com.example.mail.Inbox", "Mail")
        notes = install("com.example.notes", "com.example.notes.Main", "Notes")
        phone = install("com.example.phone", "com.example.phone.Dialer", "Phone")
        maps = install("com.example.maps", "com.example.maps.Main", "Maps")
        runBlocking {
            val dao = (graph.lazyComponent8.get() as EntryRepository).dao
            dao.insert(HomeItem(packageName = "com.example.mail", className = "com.example.mail.Inbox", userSerial = serial, page = 0, cellX = 1, cellY = 2))
            dao.insert(HomeItem(packageName = "com.example.notes", className = "com.example.notes.Main", userSerial = serial, page = 1, cellX = 0, cellY = 0))
            (graph.lazyComponent4.get() as SettingsRepository).editPreferences {
                // Dock entries are newline-separated keys of package/class/serial, in dock order:
                // Phone first, then Maps.
                it[SettingsKeys.dockFavorites] = "com.example.phone/com.example.phone.Dialer/$serial\ncom.example.maps/com.example.maps.Main/$serial"
                it[SettingsKeys.showDockLabels] = true
                // The settings store is one instance per process: another test's home page stays.
                it[SettingsKeys.homePage] = 0
            }
        }
    }

    /**
     * setup runs create, start, postCreate, resume and visible, so the activity's Compose content
     * is set when this returns.
     */
    private fun start(): LauncherActivity = Robolectric.buildActivity(LauncherActivity::class.java, home).setup().get()

    /** Runs the main looper a frame on (Compose's frames follow its clock), then gives background loads a moment. */
    private fun step() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
        Thread.sleep(20)
    }

    /** Idles the main looper until [label] shows (the home state loads off the main thread). */
    private fun awaitText(activity: LauncherActivity, label: String): List<String> {
        // Waits up to 750 steps (12 s of looper time) and returns the texts of the step that found
        // the label, so a caller can check in the same snapshot that something else is absent.
        repeat(750) {
            step()
            val texts = ComposeTexts.texts(activity)
            if (label in texts) return texts
        }
        throw AssertionError("$label never showed: ${ComposeTexts.texts(activity)}")
    }

    private fun nodeWithText(node: SemanticsNode, label: String): SemanticsNode? {
        // getOrElseNullable gives null when the node sets no Text; a node matches when any one of
        // its strings equals the label exactly.
        val texts = node.config.getOrElseNullable(SemanticsProperties.Text) { null }
        if (texts != null && texts.any { it.text == label }) return node
        // The node itself is checked before its children, and the children in order, so the first
        // match in pre-order is returned, or null.
        return node.children.firstNotNullOfOrNull { nodeWithText(it, label) }
    }

    /**
     * Lists every node in pre-order with the root first, so first { } picks the earliest node in
     * traversal that matches.
     */
    private fun allNodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { allNodes(it) }

    /** The paused frames of a menu test (openMenu) stay paused after it otherwise: Robolectric does not reset them. */
    @org.junit.After
    fun resumeFrames() = org.robolectric.shadows.ShadowChoreographer.setPaused(false)

    @Test
    fun storedAppsShowOnTheirPageAndTheDockShowsItsApps() {
        storeLayout()
        val activity = start()

        val texts = awaitText(activity, mail)

        // The dock's Phone and Maps labels show because storeLayout turned showDockLabels on.
        assertTrue(texts.containsAll(listOf(mail, phone, maps)))
        // Notes sits on page 1; the pager shows page 0.
        assertFalse(notes in texts)
    }

    @Test
    fun thePagerOpensOnTheStoredHomePage() {
        storeLayout()
        // storeLayout has just stored homePage 0, so this edit must come after it to take effect.
        runBlocking { (graph.lazyComponent4.get() as SettingsRepository).editPreferences { it[SettingsKeys.homePage] = 1 } }
        val activity = start()

        val texts = awaitText(activity, notes)

        // Only page 1 is on screen, so Mail's page-0 tile is absent from the same snapshot that
        // shows Notes.
        assertFalse(mail in texts)
    }

    @Test
    fun tappingATileStartsItsApp() {
        storeLayout()
        val activity = start()
        awaitText(activity, mail)
        val root = ComposeTexts.root(activity).semanticsOwner.unmergedRootSemanticsNode

        var node: SemanticsNode? = nodeWithText(root, mail)
        // The label is a child of the tile's clickable node, so the search climbs to the first
        // ancestor with OnClick, the tile itself.
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()

        val started = shadowOf(context).nextStartedActivity
        // flattenToShortString writes the class as ".Inbox" because it starts with the package
        // name.
        assertEquals("com.example.mail/.Inbox", started.component!!.flattenToShortString())
        assertEquals(Intent.ACTION_MAIN, started.action)
    }

    @Test
    fun anEmptyDatabaseShowsAnEmptyPage() {
        val activity = start()
        // There is no label to wait for on an empty page, so a fixed 10 steps let the home state
        // load.
        repeat(10) { step() }

        assertFalse(activity.isFinishing)
        val root = ComposeTexts.root(activity).semanticsOwner.unmergedRootSemanticsNode
        // No tile (tiles are long-clickable) on the page.
        assertTrue(allNodes(root).none { SemanticsActions.OnLongClick in it.config })
    }

    /**
     * Installs an app with a launcher activity in this package (the shortcut builder takes it) and
     * gives it a dynamic shortcut "compose", long label "New message"; returns the app's label.
     */
    private fun addComposeShortcut(): String {
        // ShortcutInfo.Builder ties the shortcut to the context's package, so the app carrying the
        // shortcut is installed under this test package's name.
        val app = install(context.packageName, "${context.packageName}.Compose", "Compose")
        val shortcut = android.content.pm.ShortcutInfo.Builder(context, "compose")
            .setShortLabel("Compose").setLongLabel("New message").setIntent(Intent(Intent.ACTION_VIEW)).build()
        // The shadowed LauncherApps keeps the dynamic shortcut, and the launcher's shortcut
        // queries return it from there.
        shadowOf(context.getSystemService(LauncherApps::class.java)).addDynamicShortcut(shortcut)
        return app
    }

    @Test
    fun aPinnedShortcutShowsItsLongLabelOnItsPage() {
        addComposeShortcut()
        // The row names the shortcut by shortcutId and has no className, so the tile stands for
        // the pinned shortcut rather than the app. homePage is reset because another test may have
        // moved it.
        runBlocking {
            (graph.lazyComponent8.get() as EntryRepository).dao.insert(
                HomeItem(packageName = context.packageName, shortcutId = "compose", userSerial = serial, page = 0, cellX = 0, cellY = 0)
            )
            (graph.lazyComponent4.get() as SettingsRepository).editPreferences { it[SettingsKeys.homePage] = 0 }
        }
        val activity = start()

        awaitText(activity, "New message")
    }

    @Test
    fun theStatusRowShowsTheTimeAndTheBatteryLevel() {
        // The battery level is 114 of a scale of 200, so the percentage is 114 × 100 / 200 = 57,
        // shown as "57%". A sticky broadcast stays available to receivers registered later.
        context.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 114).putExtra("scale", 200))
        val settings = graph.lazyComponent4.get() as SettingsRepository
        runBlocking { settings.editPreferences { it[SettingsKeys.showStatusBar] = true } }
        try {
            val activity = start()

            val texts = awaitText(activity, "57%")

            // The clock text must start with one or two digits, a colon and two digits; anything
            // after that, such as an AM/PM mark, is allowed.
            assertTrue(texts.toString(), texts.any { Regex("\\d{1,2}:\\d{2}.*").matches(it) })
        } finally {
            // The status bar setting is put back even if the test fails, because the store
            // outlives the test.
            runBlocking { settings.editPreferences { it[SettingsKeys.showStatusBar] = false } }
        }
    }

    @Test
    fun theBottomBarOffersTheHomeRoleOnlyWhileTheLauncherIsNotTheDefaultHome() {
        storeLayout()
        // The controller is kept so that the test can pause and resume the same activity later.
        val controller = Robolectric.buildActivity(LauncherActivity::class.java, home).setup()
        val activity = controller.get()
        awaitText(activity, mail)
        val setDefault = activity.getString(R.string.onboarding_set_default)
        // The device has no home role: the launcher answers the home intent itself, so no offer.
        assertFalse(setDefault in ComposeTexts.texts(activity))

        // With the home role on the device and held by no one, back on home the bar offers it.
        shadowOf(context.getSystemService(android.app.role.RoleManager::class.java)).addAvailableRole(android.app.role.RoleManager.ROLE_HOME)
        // The role is added while home is already up, so the bar's offer has to follow a pause and
        // resume for it to show.
        controller.pause().resume()
        awaitText(activity, setDefault)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aTileLongPressedAndDraggedToAnotherCellIsStoredThere() {
        storeLayout()
        val activity = start()
        awaitText(activity, mail)
        // Lays the pages out (the looper's frames have not placed the pager's pages yet).
        ComposeTexts.root(activity).measureAndLayoutForTest()
        // The tile fills its cell (1, 2); drag it two cells right and two up, to (3, 0), held near
        // that cell's top left corner: the cell's centre, clear of the tile, shows the drop's shadow.
        val cell = tileBounds(activity, mail)
        // The target is the centre moved two cell widths right and two heights up. For a 100 × 120
        // cell centred at (150, 300), it is (350, 60), the centre of cell (3, 0).
        val target = cell.center + androidx.compose.ui.geometry.Offset(cell.width * 2, -cell.height * 2)
        // The finger stops 0.4 cell short of the target centre on each axis, so the tile under it
        // leaves that centre clear. The whileHeld check then sees the drop shadow at the centre
        // before the release.
        longPressAndDrag(activity, cell.center, target - offCentre(cell)) { assertShadowAt(activity, target) }

        // Waits until Mail's stored cellX leaves 1, that is, until the drop has been written.
        val stored = storedAfter("com.example.mail", "com.example.mail.Inbox") { it!!.cellX != 1 }
        assertEquals(listOf(0, 3, 0), stored!!.let { listOf(it.page, it.cellX, it.cellY) })

        // A locked layout keeps the tile where it is.
        val settings = graph.lazyComponent4.get() as SettingsRepository
        // Locking is stored through the same settings key the screen reads, and is undone in
        // finally because the store outlives the test.
        runBlocking { settings.editPreferences { it[SettingsKeys.desktopLocked] = true } }
        try {
            // Gives the lock 30 frames to reach the screen before the drag.
            repeat(30) { step() }
            val locked = tileBounds(activity, mail)
            // The attempt drags two cells left. With the layout locked, storedAfter's wait for a
            // change should run out after 100 steps with cellX still 3.
            longPressAndDrag(activity, locked.center, locked.center - androidx.compose.ui.geometry.Offset(locked.width * 2, 0f))
            assertEquals(3, storedAfter("com.example.mail", "com.example.mail.Inbox") { it!!.cellX != 3 }!!.cellX)
        } finally {
            runBlocking { settings.editPreferences { it[SettingsKeys.desktopLocked] = false } }
        }
    }

    /**
     * The stored row of an app once [moved] holds for it (a drop is stored off the main thread), or
     * after 100 frames; then lets the screen settle: a test that ended with a moved tile's frames
     * still pending left the next test's home screen without its state.
     */
    private fun storedAfter(packageName: String, className: String, moved: (HomeItem?) -> Boolean): HomeItem? {
        val dao = (graph.lazyComponent8.get() as EntryRepository).dao
        // find takes the same -1L first argument as the other dao reads in these tests, plus the
        // app's package, class and serial; it gives null when no row exists.
        fun stored() = runBlocking { dao.find(-1L, packageName, className, serial) }
        // A step runs only while moved is false, and the loop breaks at the first true, so a drop
        // that is already stored costs no waiting.
        for (i in 1..100) if (!moved(stored())) step() else break
        repeat(30) { step() }
        return stored()
    }

    /** The root bounds of the clickable node showing [label]. */
    private fun tileBounds(activity: LauncherActivity, label: String): androidx.compose.ui.geometry.Rect {
        var node: SemanticsNode? = nodeWithText(ComposeTexts.root(activity).semanticsOwner.unmergedRootSemanticsNode, label)
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        // The clickable ancestor's bounds cover the whole tile, not just its label, so the tile's
        // centre and size match a grid cell.
        return node!!.boundsInRoot
    }

    @Test
    fun aTileHeldAtTheRightEdgeFlipsToTheNextPageAndIsStoredThere() {
        storeLayout()
        val activity = start()
        awaitText(activity, mail)
        ComposeTexts.root(activity).measureAndLayoutForTest()
        val cell = tileBounds(activity, mail)
        // The point lies 2 px inside the root's right edge, where holding the drag makes the pager
        // flip to the next page.
        val right = (ComposeTexts.root(activity) as View).width - 2f
        // Held at the edge (its 550 ms delay runs on the real clock): the pager steps to page 1.
        longPressAndDrag(activity, cell.center, androidx.compose.ui.geometry.Offset(right, cell.center.y), holdFrames = 90)

        // Mail must end on page 1: the flip happened while the tile was held, and the drop landed
        // on the new page.
        assertEquals(1, storedAfter("com.example.mail", "com.example.mail.Inbox") { it!!.page != 0 }!!.page)
    }

    /**
     * Presses at [from], holds past the long-press timeout, moves to [to] in steps, holds there
     * [holdFrames] frames, runs [whileHeld] and releases.
     */
    private fun longPressAndDrag(activity: LauncherActivity, from: androidx.compose.ui.geometry.Offset, to: androidx.compose.ui.geometry.Offset, holdFrames: Int = 0, whileHeld: () -> Unit = {}) {
        val view = ComposeTexts.root(activity) as View
        // One down time serves the whole gesture. Each event's own time is read when it is sent,
        // so it follows the looper clock that step and idleFor advance.
        val time = SystemClock.uptimeMillis()
        fun touch(action: Int, at: androidx.compose.ui.geometry.Offset) {
            // Uses obtain(downTime, eventTime, action, x, y, metaState); the meta state of 0 means
            // no modifier keys.
            view.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, at.x, at.y, 0))
            // idle runs whatever the event posted without moving the clock, so the next event sees
            // its effects.
            shadowOf(Looper.getMainLooper()).idle()
        }
        touch(MotionEvent.ACTION_DOWN, from)
        // Held past the long-press timeout (its delay runs on the real clock).
        repeat(40) { step() }
        // Ten moves, each one frame apart, at fractions 0.1 to 1.0 of the way along the line, so
        // the last move lands exactly on [to].
        for (i in 1..10) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
            touch(MotionEvent.ACTION_MOVE, from + (to - from) * (i / 10f))
        }
        repeat(holdFrames) { step() }
        whileHeld()
        touch(MotionEvent.ACTION_UP, to)
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aDockAppLongPressedAndDraggedOntoTheGridIsStoredOnItsCell() {
        storeLayout()
        val activity = start()
        awaitText(activity, phone)
        // Lays the pages out (the looper's frames have not placed the pager's pages yet).
        ComposeTexts.root(activity).measureAndLayoutForTest()
        // Mail fills cell (1, 2): the grid's cell (0, 0) is one cell left and two up.
        val mailCell = tileBounds(activity, mail)
        // Moving one cell width left and two heights up from Mail's centre at (1, 2) reaches the
        // centre of cell (0, 0). For a 100 × 120 cell centred at (150, 300), that point is (50,
        // 60).
        val target = mailCell.center - androidx.compose.ui.geometry.Offset(mailCell.width, mailCell.height * 2)

        // Held over the empty cell near its top left corner, the app shows there (the root draws it
        // at the finger) and the cell's centre shows the drop's shadow.
        val finger = target - offCentre(mailCell)
        // The press starts at Phone's centre in the dock, so the drag carries a dock app rather
        // than a grid tile.
        longPressAndDrag(activity, tileBounds(activity, phone).center, finger) {
            // A non-zero alpha at the finger shows that something is drawn where the finger holds
            // the app.
            assertTrue(alphaAt(activity, finger) > 0)
            assertShadowAt(activity, target)
        }

        // Phone has no row until the drop, so the wait ends as soon as one exists.
        val stored = storedAfter("com.example.phone", "com.example.phone.Dialer") { it != null }
        assertEquals(listOf(0, 0, 0), stored?.let { listOf(it.page, it.cellX, it.cellY) })
    }

    /** From a cell's centre to a place near its top left corner. */
    private fun offCentre(cell: androidx.compose.ui.geometry.Rect) = androidx.compose.ui.geometry.Offset(cell.width * 0.4f, cell.height * 0.4f)

    /** The alpha of the root's pixel at [at], as the root draws now. */
    private fun alphaAt(activity: LauncherActivity, at: androidx.compose.ui.geometry.Offset): Int {
        val view = ComposeTexts.root(activity) as View
        // The bitmap has the view's own size, and the point is truncated to whole pixels. The
        // point has to lie inside the view, because Bitmap.getPixel rejects coordinates outside
        // the bitmap.
        val picture = android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(picture))
        return android.graphics.Color.alpha(picture.getPixel(at.x.toInt(), at.y.toInt()))
    }

    /** A dark translucent shadow 12 dp right of and below the cell centre [centre] (its radius is 29 dp). */
    private fun assertShadowAt(activity: LauncherActivity, centre: androidx.compose.ui.geometry.Offset) {
        // The offset is 12 dp in pixels; at a density of 2 it is 24 px, applied both right and
        // down from the cell centre.
        val d = activity.resources.displayMetrics.density * 12
        // An alpha of 40 to 160 out of 255 means the pixel is neither empty nor opaque: a
        // translucent shadow is drawn there.
        assertTrue(alphaAt(activity, centre + androidx.compose.ui.geometry.Offset(d, d)) in 40..160)
    }

    @Test
    fun aTileOrADockAppDroppedOnTheRemoveTargetLeavesHomeOrTheDock() {
        storeLayout()
        val activity = start()
        awaitText(activity, phone)
        ComposeTexts.root(activity).measureAndLayoutForTest()
        // The remove target shows along the top while a drag is on.
        val top = { from: androidx.compose.ui.geometry.Offset -> androidx.compose.ui.geometry.Offset(from.x, 8f) }
        val mailCell = tileBounds(activity, mail).center
        // While the drag is held, the remove target's label must be on screen.
        longPressAndDrag(activity, mailCell, top(mailCell)) { assertTrue(activity.getString(R.string.drag_remove) in ComposeTexts.texts(activity)) }
        // storedAfter returns null once Mail's row has been deleted.
        assertEquals(null, storedAfter("com.example.mail", "com.example.mail.Inbox") { it == null })

        val phoneCell = tileBounds(activity, phone).center
        longPressAndDrag(activity, phoneCell, top(phoneCell))
        val dock = { runBlocking { (graph.lazyComponent4.get() as SettingsRepository).dockFavorites.first() } }
        // A step runs only while the dock still holds both apps.
        repeat(100) { if (dock().size == 2) step() }
        assertEquals(listOf("com.example.maps/com.example.maps.Main/$serial"), dock())
    }

    @Test
    fun aTileDroppedBetweenTwoDockAppsJoinsTheDockThereAndLeavesHome() {
        storeLayout()
        val activity = start()
        awaitText(activity, phone)
        ComposeTexts.root(activity).measureAndLayoutForTest()

        // The drop point is halfway between Phone's and Maps' centres, the gap between the two
        // dock apps.
        longPressAndDrag(activity, tileBounds(activity, mail).center, (tileBounds(activity, phone).center + tileBounds(activity, maps).center) / 2f)

        assertEquals(null, storedAfter("com.example.mail", "com.example.mail.Inbox") { it == null })
        val dock = runBlocking { (graph.lazyComponent4.get() as SettingsRepository).dockFavorites.first() }
        // Each expected entry is expanded to com.example.x/serial, for example
        // "com.example.mail/com.example.mail.Inbox/0" when serial is 0. Mail must sit between
        // Phone and Maps.
        assertEquals(listOf("phone/com.example.phone.Dialer", "mail/com.example.mail.Inbox", "maps/com.example.maps.Main").map { "com.example.$it/$serial" }, dock)
    }

    @Test
    fun aFolderDraggedToAnEmptyCellIsStoredThere() {
        storeLayout()
        val dao = (graph.lazyComponent8.get() as EntryRepository).dao
        install("com.example.camera", "com.example.camera.Shoot", "Camera")
        install("com.example.clock", "com.example.clock.Main", "Clock")
        val id = runBlocking {
            // insert returns the new row's id, which also hands back. The children use it as
            // containerId and the test later uses it to read the folder back. The folder row has a
            // folderName and an empty packageName.
            dao.insert(HomeItem(folderName = "Tools", packageName = "", userSerial = serial, page = 0, cellX = 3, cellY = 2)).also { folder ->
                dao.insert(HomeItem(containerId = folder, packageName = "com.example.camera", className = "com.example.camera.Shoot", userSerial = serial, page = 0, cellX = 0, cellY = 0))
                dao.insert(HomeItem(containerId = folder, packageName = "com.example.clock", className = "com.example.clock.Main", userSerial = serial, page = 0, cellX = 1, cellY = 0))
            }
        }
        val activity = start()
        awaitText(activity, "Tools")
        ComposeTexts.root(activity).measureAndLayoutForTest()

        // From (3, 2) one cell left and one up, to the empty cell (2, 1).
        val cell = tileBounds(activity, "Tools")
        // Moving one cell width left and one height up from the folder's centre at (3, 2) reaches
        // the centre of empty cell (2, 1).
        longPressAndDrag(activity, cell.center, cell.center - androidx.compose.ui.geometry.Offset(cell.width, cell.height))

        // A step runs only while the folder's stored cellX is still 3.
        repeat(100) { if (runBlocking { dao.getById(id) }!!.cellX == 3) step() }
        assertEquals(listOf(0, 2, 1), runBlocking { dao.getById(id) }!!.let { listOf(it.page, it.cellX, it.cellY) })
        // These 30 settling frames serve the same purpose as those in storedAfter: the next test
        // starts without this drop's frames still pending.
        repeat(30) { step() }
    }

    @Test
    fun anAppDroppedOnAnotherMakesAFolderOfBothAnotherDroppedOnItJoinsAndTheFolderOpensAndTakesANewName() {
        storeLayout()
        val camera = install("com.example.camera", "com.example.camera.Shoot", "Camera")
        val clock = install("com.example.clock", "com.example.clock.Main", "Clock")
        val dao = (graph.lazyComponent8.get() as EntryRepository).dao
        runBlocking {
            dao.insert(HomeItem(packageName = "com.example.camera", className = "com.example.camera.Shoot", userSerial = serial, page = 0, cellX = 2, cellY = 2))
            dao.insert(HomeItem(packageName = "com.example.clock", className = "com.example.clock.Main", userSerial = serial, page = 0, cellX = 3, cellY = 2))
        }
        val activity = start()
        awaitText(activity, clock)
        ComposeTexts.root(activity).measureAndLayoutForTest()

        // Camera onto Mail's cell (1, 2): a folder there holds both.
        longPressAndDrag(activity, tileBounds(activity, camera).center, tileBounds(activity, mail).center)
        // folder_new is the label a fresh folder takes, so the folder is awaited by that text.
        val folderName = activity.getString(R.string.folder_new)
        awaitText(activity, folderName)
        ComposeTexts.root(activity).measureAndLayoutForTest()
        // single { } fails unless exactly one folder row exists, so the second drop must join the
        // first folder rather than make another.
        val folder = runBlocking { dao.loadAll(-1L) }.single { it.folderName != null }
        // The folder takes Mail's cell (1, 2), the cell the drop landed on.
        assertEquals(listOf(0, 1, 2), listOf(folder.page, folder.cellX, folder.cellY))
        // Clock onto the folder joins it.
        longPressAndDrag(activity, tileBounds(activity, clock).center, tileBounds(activity, folderName).center)
        // Clock's own row disappears once it has moved into the folder, so its absence marks the
        // join.
        storedAfter("com.example.clock", "com.example.clock.Main") { it == null }
        // Compares as a set, so the order in which the children are stored does not matter.
        assertEquals(setOf("com.example.mail", "com.example.camera", "com.example.clock"), runBlocking { dao.loadChildren(folder.id) }.map { it.packageName }.toSet())

        // Frames are paused before the folder window opens, for the same reason as in openMenu: an
        // idle must not run without end while a popup keeps asking for frames.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        ComposeTexts.click(activity, folderName)
        repeat(5) { step() }
        // The opened folder is a separate window over the activity, so its texts come from the
        // topmost window's root.
        val dialog = ComposeTexts.topWindow(activity)
        assertTrue(ComposeTexts.texts(dialog).containsAll(listOf(mail, camera, clock)))
        // The first node with SetText is taken as the name field.
        val field = allNodes(dialog.semanticsOwner.unmergedRootSemanticsNode).first { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString("Photos"))
        repeat(2) { step() }
        // This is the class's own click, which also lets 5 frames run after the tap.
        click(dialog, activity.getString(R.string.rename_save))
        // A step runs only while the stored name is not yet Photos, for at most 50 rounds.
        repeat(50) { if (runBlocking { dao.getById(folder.id) }!!.folderName != "Photos") step() }
        assertEquals("Photos", runBlocking { dao.getById(folder.id) }!!.folderName)
    }

    @Test
    fun aDoubleTapOnEmptyHomeSpaceAsksForTheLockServiceWhenItIsOff() {
        storeLayout()
        // The double-tap lock is switched on, so a double tap has something to do; the lock
        // service has not been enabled.
        runBlocking { (graph.lazyComponent4.get() as SettingsRepository).editPreferences { it[SettingsKeys.doubleTapLock] = true } }
        val activity = start()
        awaitText(activity, mail)
        ComposeTexts.root(activity).measureAndLayoutForTest()
        // Cell (0, 0) is empty: one cell left of and two above Mail's (1, 2).
        val mailCell = tileBounds(activity, mail)
        // Moving one cell left and two up from Mail's centre reaches the centre of empty cell (0,
        // 0), so no tile takes the taps.
        val at = mailCell.center - androidx.compose.ui.geometry.Offset(mailCell.width, mailCell.height * 2)
        val view = ComposeTexts.root(activity) as View
        // The two taps are down, up, down, up at one point. Each event carries its own down time,
        // taken after 40 ms of looper time, so the whole pair spans about 160 ms.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(40))
            val time = SystemClock.uptimeMillis()
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at.x, at.y, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }
        repeat(5) { step() }

        // ShadowToast records the latest toast's text, so the toast shown is the one asking for
        // the lock service.
        assertEquals(activity.getString(R.string.double_tap_lock_needs_service), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aSwipeUpOpensTheDrawerAndBackOrAHomePressClosesIt() {
        val controller = Robolectric.buildActivity(LauncherActivity::class.java, home).setup()
        val activity = controller.get()
        // The home state (and its settings) loads off the main thread.
        repeat(25) { step() }
        // The root's back handler is on while the drawer sheet is open.
        val open = { activity.onBackPressedDispatcher.hasEnabledCallbacks() }
        assertFalse(open())

        val view = ComposeTexts.root(activity) as View
        fun swipeUp() {
            val x = view.width / 2f
            // Swipes at mid-width from 80% to 20% of the root's height, an upward drag over most
            // of the screen.
            swipe(view, androidx.compose.ui.geometry.Offset(x, view.height * 0.8f), androidx.compose.ui.geometry.Offset(x, view.height * 0.2f))
            repeat(30) { step() }
        }
        swipeUp()
        assertTrue(open())
        // Dispatching back reaches the root's callback while the sheet is open, and the sheet
        // closing disables that callback.
        activity.onBackPressedDispatcher.onBackPressed()
        repeat(30) { step() }
        assertFalse(open())

        swipeUp()
        assertTrue(open())
        // newIntent with the home intent acts as a home press while the launcher is already in
        // front.
        controller.newIntent(home)
        repeat(30) { step() }
        assertFalse(open())
    }

    @Test
    fun aLeftSwipeStartsTheChosenApp() {
        storeLayout()
        runBlocking {
            (graph.lazyComponent4.get() as SettingsRepository).editPreferences {
                it[SettingsKeys.leftSwipeAppKey] = "com.example.maps/com.example.maps.Main/$serial"
            }
        }
        val activity = start()
        awaitText(activity, mail)
        val view = ComposeTexts.root(activity) as View
        val y = view.height * 0.6f
        // Swipes right to left across most of the width, at 60% of the height, where the home
        // pages are.
        swipe(view, androidx.compose.ui.geometry.Offset(view.width * 0.8f, y), androidx.compose.ui.geometry.Offset(view.width * 0.2f, y))
        repeat(10) { step() }

        // Maps is the app stored under leftSwipeAppKey, so the swipe must start Maps.
        assertEquals("com.example.maps/.Main", shadowOf(context).nextStartedActivity?.component?.flattenToShortString())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aTileShowsItsIconPacksIcon() {
        storeLayout()
        // An installed icon pack whose appfilter gives Mail a plain red icon.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.pack" })
        // Robolectric's package manager serves these Resources for the pack's package name, so the
        // launcher loads the pack's appfilter and drawables from the object below.
        ShadowPackageManager.resources["com.example.pack"] = iconPack("com.example.mail/com.example.mail.Inbox")
        runBlocking { (graph.lazyComponent4.get() as SettingsRepository).editPreferences { it[SettingsKeys.iconPackPackage] = "com.example.pack" } }
        val controller = Robolectric.buildActivity(LauncherActivity::class.java, home).setup()
        val activity = controller.get()
        awaitText(activity, mail)
        ComposeTexts.root(activity).measureAndLayoutForTest()

        val tile = tileBounds(activity, mail)
        val window = activity.window.decorView
        // Draws the whole decor view rather than only the Compose root, and counts pixels inside
        // the tile's bounds.
        val picture = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(picture))
        // Counts exactly pure red pixels in the tile's rectangle; a tinted or blended icon would
        // not count.
        val red = (tile.top.toInt() until tile.bottom.toInt()).sumOf { y ->
            (tile.left.toInt() until tile.right.toInt()).count { x -> picture.getPixel(x, y) == Color.RED }
        }
        // Ends the activity, so no frame of this test is left for the next.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()

        // More than 100 pure red pixels are needed; a single 10 × 10 block is not enough.
        assertTrue(red > 100)
    }

    /** An icon pack's resources: its appfilter names [component]'s icon, a plain red drawable. */
    private fun iconPack(component: String): Resources {
        val app = context.resources
        // The appfilter has a single item, mapping ComponentInfo{package/class} to the drawable
        // name "icon".
        val filter = """<resources><item component="ComponentInfo{$component}" drawable="icon"/></resources>"""
        return object : Resources(app.assets, app.displayMetrics, app.configuration) {
            /**
             * Every name resolves to id 1, so the lookup of the appfilter and of the icon both
             * succeed and lead back to the methods below.
             */
            override fun getIdentifier(name: String, defType: String?, defPackage: String?): Int = 1

            /**
             * Each call builds a new parser over the same string, so every read of the appfilter
             * starts at its top.
             */
            override fun getXml(id: Int): XmlResourceParser {
                val parser = XmlPullParserFactory.newInstance().newPullParser().apply { setInput(StringReader(filter)) }
                // The proxy carries XmlResourceParser's interfaces. Every call other than close is
                // forwarded to the XmlPullParser method with the same name and parameter types,
                // and a call with no arguments passes an empty array.
                return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(XmlResourceParser::class.java)) { _, method, args ->
                    // close() is XmlResourceParser's own: a string parser has nothing to release.
                    if (method.name == "close") null
                    else XmlPullParser::class.java.getMethod(method.name, *method.parameterTypes).invoke(parser, *(args ?: emptyArray()))
                } as XmlResourceParser
            }

            /**
             * Every drawable id gives a plain red drawable, so the icon resolved from the
             * appfilter paints pure red.
             */
            override fun getDrawable(id: Int, theme: Theme?): Drawable = ColorDrawable(Color.RED)
        }
    }

    /**
     * The notification listener as the system connects it, with [count] notifications of the mail
     * app posted to it; once it has counted them. Destroying it clears the counts.
     */
    private fun mailNotifications(count: Int): org.robolectric.android.controller.ServiceController<NotificationDotListenerService> {
        // showNotifDots is turned on first, so the counts are shown; one test later turns it off.
        runBlocking { (graph.lazyComponent4.get() as SettingsRepository).editPreferences { it[SettingsKeys.showNotifDots] = true } }
        val controller = Robolectric.buildService(NotificationDotListenerService::class.java).create()
        val service = controller.get()
        service.onListenerConnected()
        for (id in 1..count) {
            // The arguments are package, op package, id, tag, uid, initial pid, notification,
            // user, override group key and post time. The ids 1 to count differ, so each
            // notification is counted on its own.
            val posted = StatusBarNotification(
                "com.example.mail", "com.example.mail", id, null, 10001, 0,
                Notification.Builder(context, "messages").setContentTitle("Hello").build(), Process.myUserHandle(), null, 0L,
            )
            // The notification is added to the active list before the posted callback runs, so a
            // service that reads its active notifications finds it there.
            shadowOf(service).addActiveNotification(posted)
            service.onNotificationPosted(posted)
        }
        // counts is read through the service's companion, so the test sees it as the launcher
        // does; a step runs only while it is still empty.
        repeat(500) { if (NotificationDotListenerService.counts.value.isEmpty()) step() }
        return controller
    }

    @Test
    fun aHomeTileShowsItsAppsNotificationCountUntilDotsAreTurnedOff() {
        storeLayout()
        val listener = mailNotifications(3)
        val activity = start()
        // With three mail notifications posted, the number 3 shows on Mail's tile.
        awaitText(activity, "3")

        runBlocking { (graph.lazyComponent4.get() as SettingsRepository).editPreferences { it[SettingsKeys.showNotifDots] = false } }

        // A step runs only while "3" is still shown, for at most 100 rounds.
        repeat(100) { if ("3" in ComposeTexts.texts(activity)) step() }
        assertFalse("3" in ComposeTexts.texts(activity))
        listener.destroy()
    }

    @Test
    fun aDrawerAppShowsItsNotificationCount() {
        // Empty hidden and label settings and an empty dock leave Mail to appear only in the
        // drawer.
        storeDrawerSettings("", "")
        val mail = install("com.example.mail", "com.example.mail.Inbox", "Mail")
        val listener = mailNotifications(2)
        val activity = start()
        repeat(25) { step() }
        openDrawer(activity)

        // Two mail notifications were posted, so "2" is the count awaited in the drawer.
        val texts = awaitText(activity, "2")
        assertTrue(mail in texts)
        listener.destroy()
    }

    /** Swipes up on home: the drawer sheet opens over it (its back handler is on). */
    private fun openDrawer(activity: LauncherActivity) {
        val view = ComposeTexts.root(activity) as View
        swipe(view, androidx.compose.ui.geometry.Offset(view.width / 2f, view.height * 0.8f), androidx.compose.ui.geometry.Offset(view.width / 2f, view.height * 0.2f))
        repeat(30) { step() }
        assertTrue(activity.onBackPressedDispatcher.hasEnabledCallbacks())
    }

    /** Types [query] into the drawer's search field. */
    private fun search(activity: LauncherActivity, query: String) {
        val root = ComposeTexts.root(activity).semanticsOwner.unmergedRootSemanticsNode
        // The first node with SetText in pre-order is taken as the drawer's search field.
        val field = allNodes(root).first { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(query))
    }

    /** Stores the drawer's hidden apps and custom labels, and an empty dock (the settings store outlives a test). */
    private fun storeDrawerSettings(hidden: String, labels: String) = runBlocking {
        (graph.lazyComponent4.get() as SettingsRepository).editPreferences {
            it[SettingsKeys.hiddenApps] = hidden
            it[SettingsKeys.customLabels] = labels
            it[SettingsKeys.dockFavorites] = ""
            // Contact search is turned off, so a query matches only apps until a test turns it
            // back on.
            it[SettingsKeys.searchContacts] = false
        }
    }

    /** A contacts provider whose one contact, Ann Lee (no phone number), matches filters holding "ann". */
    class Contacts : android.content.ContentProvider() {
        override fun onCreate() = true
        /**
         * The cursor uses the caller's projection and gets one five-value row whenever the URI's
         * last path segment contains "ann". Both "ann" and "ann " match.
         */
        override fun query(uri: android.net.Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
            android.database.MatrixCursor(projection).apply { if ("ann" in uri.lastPathSegment.orEmpty()) addRow(arrayOf<Any?>(1L, "ann", "Ann Lee", null, 0)) }
        override fun getType(uri: android.net.Uri): String? = null
        override fun insert(uri: android.net.Uri, values: android.content.ContentValues?): android.net.Uri? = null
        override fun delete(uri: android.net.Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: android.net.Uri, values: android.content.ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun theDrawerListsTheInstalledAppsWithoutHiddenOnesAndWithTheirCustomLabels() {
        val mail = install("com.example.mail", "com.example.mail.Inbox", "Mail")
        val notes = install("com.example.notes", "com.example.notes.Main", "Notes")
        val phone = install("com.example.phone", "com.example.phone.Dialer", "Phone")
        // Phone's key goes in the hidden list. Notes' label entry is its key, a tab, then the
        // label "Jottings".
        storeDrawerSettings("com.example.phone/com.example.phone.Dialer/$serial", "com.example.notes/com.example.notes.Main/$serial\tJottings")
        val activity = start()
        repeat(25) { step() }
        openDrawer(activity)

        val texts = awaitText(activity, "Jottings")
        assertTrue(mail in texts)
        // Notes is listed under its custom label, so the app's own label is absent.
        assertFalse(notes in texts)
        assertFalse(phone in texts)
    }

    @Test
    fun aDrawerQueryLeavesTheMatchingAppsAndAnArithmeticQueryShowsItsValue() {
        storeDrawerSettings("", "")
        val mail = install("com.example.mail", "com.example.mail.Inbox", "Mail")
        val maps = install("com.example.maps", "com.example.maps.Main", "Maps")
        val notes = install("com.example.notes", "com.example.notes.Main", "Notes")
        val activity = start()
        repeat(25) { step() }
        openDrawer(activity)
        awaitText(activity, notes)

        // "ma" matches Mail and Maps but not Notes.
        search(activity, "ma")
        // A step runs only while Notes is still listed.
        repeat(100) { if (notes in ComposeTexts.texts(activity)) step() }
        val texts = ComposeTexts.texts(activity)
        assertTrue(texts.containsAll(listOf(mail, maps)))
        assertFalse(notes in texts)

        // The query works out as 12 × (3 + 4) = 12 × 7 = 84, shown as "= 84".
        search(activity, "12*(3+4)")
        awaitText(activity, "= 84")
        // No app's label matches "qqzx", so the no-results text shows.
        search(activity, "qqzx")
        awaitText(activity, activity.getString(R.string.search_no_results))
    }

    @Test
    fun aDrawerQueryFindsContactsOnlyWhileContactSearchIsOn() {
        storeDrawerSettings("", "")
        // The provider is registered under the contacts authority, so the launcher's contact
        // queries reach it.
        Robolectric.buildContentProvider(Contacts::class.java).create(android.provider.ContactsContract.AUTHORITY)
        val controller = Robolectric.buildActivity(LauncherActivity::class.java, home).setup()
        val activity = controller.get()
        repeat(25) { step() }
        openDrawer(activity)

        search(activity, "ann")
        // With contact search off, "ann" gives the no-results text, and the same snapshot must not
        // list the contact.
        assertFalse("Ann Lee" in awaitText(activity, activity.getString(R.string.search_no_results)))
        runBlocking { (graph.lazyComponent4.get() as SettingsRepository).editPreferences { it[SettingsKeys.searchContacts] = true } }
        search(activity, "ann ")
        // The grid's new rows wait for a layout pass that Robolectric's frames do not always run: lay out by hand.
        repeat(200) { if ("Ann Lee" !in ComposeTexts.texts(activity)) { step(); ComposeTexts.root(activity).measureAndLayoutForTest() } }
        // The result is read before the teardown and asserted after it, so the activity is ended
        // whether or not the contact was found.
        val found = "Ann Lee" in ComposeTexts.texts(activity)
        // Ends the activity, so no frame of this test is left for the next.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(found)
    }

    /** Starts home with Mail installed and the drawer open on it; returns the activity and Mail's label. */
    private fun drawerWithMail(): Pair<LauncherActivity, String> {
        storeDrawerSettings("", "")
        val mail = install("com.example.mail", "com.example.mail.Inbox", "Mail")
        val activity = start()
        repeat(25) { step() }
        openDrawer(activity)
        awaitText(activity, mail)
        return activity to mail
    }

    @Test
    fun tappingADrawerAppStartsItAndClosesTheDrawer() {
        val (activity, mail) = drawerWithMail()

        var node: SemanticsNode? = nodeWithText(ComposeTexts.root(activity).semanticsOwner.unmergedRootSemanticsNode, mail)
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        repeat(30) { step() }

        assertEquals("com.example.mail/.Inbox", shadowOf(context).nextStartedActivity?.component?.flattenToShortString())
        // No enabled back callback means the drawer sheet has closed.
        assertFalse(activity.onBackPressedDispatcher.hasEnabledCallbacks())
        // The launch is recorded in the usage store the frequent apps come from.
        val usage = graph.lazyComponent6.get() as PrefsStore
        // Reads the stored usage value straight from the usage store's DataStore and decodes it
        // with parseUsage.
        fun used() = runBlocking { PrefsStore.parseUsage(usage, usage.dataStore.data.first()[AppUsageKeys.appUsageKey]) }
        // A step runs only while Mail's key is not yet recorded, for at most 50 rounds.
        repeat(50) { if ("com.example.mail/com.example.mail.Inbox/$serial" !in used()) step() }
        assertTrue("com.example.mail/com.example.mail.Inbox/$serial" in used())
    }

    @Test
    fun hideInADrawerAppsMenuStoresItAsHiddenAndItLeavesTheDrawer() {
        storeDrawerSettings("", "")
        val mail = install("com.example.mail", "com.example.mail.Inbox", "Mail")
        val notes = install("com.example.notes", "com.example.notes.Main", "Notes")
        val activity = start()
        repeat(25) { step() }
        openDrawer(activity)
        awaitText(activity, mail)

        // Long-presses Mail in the drawer and clicks hide in the menu window.
        click(openMenu(activity, mail), activity.getString(R.string.hide_app))

        repeat(100) { if (mail in ComposeTexts.texts(activity)) step() }
        assertFalse(mail in ComposeTexts.texts(activity))
        assertTrue(notes in ComposeTexts.texts(activity))
        val hidden = runBlocking { (graph.lazyComponent4.get() as SettingsRepository).hiddenApps.first() }
        // The stored hidden list holds exactly Mail's key.
        assertEquals(listOf("com.example.mail/com.example.mail.Inbox/$serial"), hidden)
    }

    @Test
    fun aDrawerAppLongPressedAndDraggedOntoAnEmptyHomeCellIsStoredThere() {
        storeDrawerSettings("", "")
        storeLayout()
        val camera = install("com.example.camera", "com.example.camera.Shoot", "Camera")
        val activity = start()
        awaitText(activity, mail)
        ComposeTexts.root(activity).measureAndLayoutForTest()
        // Mail fills cell (1, 2): the grid's cell (0, 0) is one cell left and two up.
        val mailCell = tileBounds(activity, mail)
        // The target is computed before the drawer opens, while Mail's tile is still on screen to
        // measure.
        val target = mailCell.center - androidx.compose.ui.geometry.Offset(mailCell.width, mailCell.height * 2)
        openDrawer(activity)
        awaitText(activity, camera)
        ComposeTexts.root(activity).measureAndLayoutForTest()

        // The drag starts on Camera in the open drawer and ends over empty home cell (0, 0).
        longPressAndDrag(activity, tileBounds(activity, camera).center, target)

        val stored = storedAfter("com.example.camera", "com.example.camera.Shoot") { it != null }
        assertEquals(listOf(0, 0, 0), stored?.let { listOf(it.page, it.cellX, it.cellY) })
    }

    /** A quick drag on [view] from [from] to [to]: ten moves over 100 ms, then the release. */
    private fun swipe(view: View, from: androidx.compose.ui.geometry.Offset, to: androidx.compose.ui.geometry.Offset) {
        // All events share one down time, and event times are set by hand: the moves come at 10 ms
        // steps and the release at 100 ms. The gesture is therefore fast, whatever the looper
        // clock says.
        val time = SystemClock.uptimeMillis()
        fun touch(action: Int, at: Long, point: androidx.compose.ui.geometry.Offset) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, at, action, point.x, point.y, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }
        touch(MotionEvent.ACTION_DOWN, time, from)
        // Move i lands i tenths of the way along, so the tenth move and the release are both at
        // [to].
        for (i in 1..10) touch(MotionEvent.ACTION_MOVE, time + 10L * i, from + (to - from) * (i / 10f))
        touch(MotionEvent.ACTION_UP, time + 100L, to)
    }

    /**
     * Long-presses the tile showing [label] (its long-click action) and returns the menu's window.
     * Frames then come only as the clock moves: a popup asks for a frame in each frame (to follow
     * its anchor), and Robolectric's unpaused vsync moves the clock on by itself, so an idle would
     * never end.
     */
    private fun openMenu(activity: LauncherActivity, label: String): androidx.compose.ui.node.RootForTest {
        // Pausing must come before the long press: once the popup is up, an idle with unpaused
        // frames would never end.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        var node: SemanticsNode? = nodeWithText(ComposeTexts.root(activity).semanticsOwner.unmergedRootSemanticsNode, label)
        // The climb stops at the first ancestor with OnLongClick, the tile or row that owns the
        // menu.
        while (node != null && SemanticsActions.OnLongClick !in node.config) node = node.parent
        node!!.config[SemanticsActions.OnLongClick].action!!.invoke()
        repeat(5) { step() }
        // The menu opens in its own window, which is the newest one, so topWindow finds it.
        return ComposeTexts.topWindow(activity)
    }

    /** Clicks the row (or button) showing [label] in [window]. */
    private fun click(window: androidx.compose.ui.node.RootForTest, label: String) {
        ComposeTexts.click(window, label)
        // Lets 5 frames run after the click, so the menu's action and any dialog it opens can take
        // effect.
        repeat(5) { step() }
    }

    /** Renames [label]'s tile to [name] through its menu's rename dialog. */
    private fun rename(activity: LauncherActivity, label: String, name: String) {
        click(openMenu(activity, label), activity.getString(R.string.rename))
        val dialog = ComposeTexts.topWindow(activity)
        // The first node with SetText in the dialog is taken as the name field.
        val field = allNodes(dialog.semanticsOwner.unmergedRootSemanticsNode).first { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(name))
        repeat(2) { step() }
        click(dialog, activity.getString(R.string.rename_save))
    }

    @Test
    fun aRenamedTileShowsItsNewLabelAndResetBringsTheAppsLabelBack() {
        storeLayout()
        val activity = start()
        awaitText(activity, mail)

        rename(activity, mail, "Letters")
        // The same snapshot that shows Letters must no longer show Mail's own label.
        assertFalse(mail in awaitText(activity, "Letters"))

        click(openMenu(activity, "Letters"), activity.getString(R.string.rename))
        // The reset button is in the rename dialog opened from the menu.
        click(ComposeTexts.topWindow(activity), activity.getString(R.string.rename_reset))
        assertFalse("Letters" in awaitText(activity, mail))
    }

    @Test
    fun aBlankRenameStoresNoLabel() {
        storeLayout()
        val activity = start()
        awaitText(activity, mail)

        // The name consists only of spaces.
        rename(activity, mail, "   ")
        repeat(20) { step() }

        assertTrue(mail in ComposeTexts.texts(activity))
        val labels = runBlocking { (graph.lazyComponent4.get() as SettingsRepository).customLabels.first() }
        // No custom label is stored for Mail's key, and Mail keeps its own label.
        assertFalse(labels.containsKey("com.example.mail/com.example.mail.Inbox/$serial"))
    }

    @Test
    fun uninstallInTheMenuAsksToDeleteThePackage() {
        storeLayout()
        val activity = start()
        awaitText(activity, mail)

        click(openMenu(activity, mail), activity.getString(R.string.uninstall))

        val started = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_DELETE, started.action)
        // An ACTION_DELETE intent with a package: URI names the app to remove.
        assertEquals("package:com.example.mail", started.dataString)
    }

    /** Robolectric's LauncherApps refuses a query of pinned shortcuts alone (the pin's): it keeps no pinned set, so none. */
    @org.robolectric.annotation.Implements(LauncherApps::class)
    class NoPinnedShortcuts : org.robolectric.shadows.ShadowLauncherApps() {
        @org.robolectric.annotation.Implementation
        public override fun getShortcuts(query: LauncherApps.ShortcutQuery, user: android.os.UserHandle): List<android.content.pm.ShortcutInfo>? {
            // The query's flags are read from its private mQueryFlags field by reflection.
            val flags = LauncherApps.ShortcutQuery::class.java.getDeclaredField("mQueryFlags").apply { isAccessible = true }.getInt(query)
            // Only a query of exactly FLAG_MATCH_PINNED gets the empty list; any other set of
            // flags goes to Robolectric's own getShortcuts.
            return if (flags == LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED) emptyList() else super.getShortcuts(query, user)
        }
    }

    @Test
    @org.robolectric.annotation.Config(shadows = [NoPinnedShortcuts::class])
    fun aHomeAppsMenuListsItsShortcutAndItsPinPutsTheShortcutOnHome() {
        // An app on home, with a dynamic shortcut.
        val app = addComposeShortcut()
        val dao = (graph.lazyComponent8.get() as EntryRepository).dao
        runBlocking {
            dao.insert(HomeItem(packageName = context.packageName, className = "${context.packageName}.Compose", userSerial = serial, page = 0, cellX = 0, cellY = 0))
            (graph.lazyComponent4.get() as SettingsRepository).editPreferences { it[SettingsKeys.homePage] = 0 }
        }
        val controller = Robolectric.buildActivity(LauncherActivity::class.java, home).setup()
        val activity = controller.get()
        awaitText(activity, app)

        val menu = openMenu(activity, app)
        // The shortcut loads into the open menu after it appears, so a step runs only while "New
        // message" is missing.
        repeat(50) { if ("New message" !in ComposeTexts.texts(menu)) step() }
        val entries = listOf(R.string.app_info, R.string.rename, R.string.home_remove, R.string.uninstall).map { activity.getString(it) }
        assertTrue(ComposeTexts.texts(menu).toString(), ComposeTexts.texts(menu).containsAll(entries + "New message"))

        // The shortcut row's add button pins it.
        val add = activity.getString(R.string.add_to_home)
        // The add button is the first node whose content descriptions include the add_to_home text
        // exactly. A node with no description gives an empty list through orEmpty.
        var pin: SemanticsNode? = allNodes(menu.semanticsOwner.unmergedRootSemanticsNode)
            .first { add in it.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty() }
        // The described node sits inside the button, so the search climbs to the nearest ancestor
        // with OnClick.
        while (SemanticsActions.OnClick !in pin!!.config) pin = pin.parent
        pin.config[SemanticsActions.OnClick].action!!.invoke()

        fun pinned() = runBlocking { dao.loadItems() }.filter { it.shortcutId == "compose" }
        repeat(100) { if (pinned().isEmpty()) step() }
        // Exactly one row must hold the shortcut, so a single pin adds a single row.
        assertEquals(1, pinned().size)
        // The pinned tile shows the shortcut's long label.
        awaitText(activity, "New message")
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theMenusRemoveTakesADockAppOutOfTheDockAndAHomeAppsRowAway() {
        storeLayout()
        val activity = start()
        awaitText(activity, phone)

        click(openMenu(activity, phone), activity.getString(R.string.dock_remove))

        repeat(50) { if (phone in ComposeTexts.texts(activity)) step() }
        assertFalse(phone in ComposeTexts.texts(activity))
        val settings = graph.lazyComponent4.get() as SettingsRepository
        // Only Maps stays in the dock.
        assertEquals(listOf("com.example.maps/com.example.maps.Main/$serial"), runBlocking { settings.dockFavorites.first() })

        click(openMenu(activity, mail), activity.getString(R.string.home_remove))

        val dao = (graph.lazyComponent8.get() as EntryRepository).dao
        repeat(50) { if (runBlocking { dao.loadAll(-1L) }.any { it.packageName == "com.example.mail" }) step() }
        // Only the Notes row on page 1 is left after Mail's row is removed.
        assertEquals(listOf("com.example.notes"), runBlocking { dao.loadAll(-1L) }.map { it.packageName })
    }

    @Test
    fun addToDockInADrawerAppsMenuStoresItInTheDock() {
        val (activity, mail) = drawerWithMail()

        click(openMenu(activity, mail), activity.getString(R.string.add_to_dock))

        val settings = graph.lazyComponent4.get() as SettingsRepository
        // The dock starts empty here, because drawerWithMail stored an empty dock, so a step runs
        // while it is still empty.
        repeat(50) { if (runBlocking { settings.dockFavorites.first() }.isEmpty()) step() }
        assertEquals(listOf("com.example.mail/com.example.mail.Inbox/$serial"), runBlocking { settings.dockFavorites.first() })
    }

    @Test
    fun aDrawerFolderTappedOpensItsEditorWhoseDeleteRemovesIt() {
        storeDrawerSettings("", "")
        install("com.example.mail", "com.example.mail.Inbox", "Mail")
        val settings = graph.lazyComponent4.get() as SettingsRepository
        // A single drawer folder is stored as comma-separated fields, holding the label Work and
        // Mail's key.
        runBlocking { settings.editPreferences { it[SettingsKeys.drawerFolders] = "7,Work,com.example.mail/com.example.mail.Inbox/$serial" } }
        val activity = start()
        repeat(25) { step() }
        openDrawer(activity)
        awaitText(activity, "Work")

        ComposeTexts.click(activity, "Work")
        // also runs awaitText before the click, so the click waits until the editor's delete
        // button is on screen.
        ComposeTexts.click(activity, activity.getString(R.string.folder_delete).also { awaitText(activity, it) })

        repeat(50) { if (runBlocking { settings.drawerFolders.first() }.isNotEmpty()) step() }
        // The stored folder list must be empty after the delete.
        assertEquals(emptyList<Any>(), runBlocking { settings.drawerFolders.first() })
    }
}
