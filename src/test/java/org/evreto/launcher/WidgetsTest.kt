/*
 * Drives the launcher's home activity under Robolectric to check widgets end to end: the picker's
 * list, binding a picked provider, showing a stored widget's host view, resizing and removing.
 * Each test first seeds state, such as providers through the AppWidgetManager shadow and rows
 * through the graph's dao. It then calls start() and advances time with step(), which await()
 * repeats until a condition gives a value. Touches go in as raw MotionEvents on the Compose root
 * or the top window, and semantics actions reach nodes directly. Results are read back from the
 * dao rows, the shadows and the texts on screen, and finish() tears the activity down after every
 * test.
 */
package org.evreto.launcher

import android.Manifest
import android.app.Activity
import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetHostView
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.text.format.DateUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAppWidgetHost
import org.robolectric.shadows.ShadowChoreographer
import stubs.WeatherStubServer
import unnamed.CoroutineScopeHolder
import unnamed.DependencyContainer
import unnamed.EntryRepository
import unnamed.HomeItem
import unnamed.WeatherLocationProvider

/** Widgets on LauncherActivity's home screen: the picker, binding a picked widget, hosting stored widgets. */
@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    /**
     * Runs before every test, so its effect is in place before any test builds the activity.
     */
    @Before
    fun firstRunDone() = FirstRun.done()

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Graph objects are reached by casting the application's component; each lazy slot is resolved
     * by get().
     */
    private val graph = (context as LauncherApplication).component as DependencyContainer
    /**
     * Whatever currentTime() of lazyComponent1 gives, or 0 when it gives null; rows this test
     * writes carry it as their userSerial.
     */
    private val serial = (graph.lazyComponent1.get() as CoroutineScopeHolder).currentTime() ?: 0L
    private val dao = (graph.lazyComponent8.get() as EntryRepository).dao
    /**
     * The AppWidgetManager shadow: installed providers, bound ids and the bind permission are all
     * set through it.
     */
    private val widgets = shadowOf(AppWidgetManager.getInstance(context))
    /**
     * The home intent the activity is built with.
     */
    private val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)

    /** A provider of com.example.clock named [label]; installed when [category] is given. */
    private fun provider(className: String, label: String = "Clock", category: Int? = null) =
        AppWidgetProviderInfo().apply {
            // Its flattenToString() is what a widget row stores as widgetProvider, as the binding
            // test checks.
            provider = ComponentName("com.example.clock", className)
            providerInfo = ActivityInfo().apply {
                packageName = "com.example.clock"
                name = className
                nonLocalizedLabel = label
                applicationInfo = ApplicationInfo().apply { packageName = "com.example.clock" }
            }
            // Without a category the provider is not installed, so only a test that binds it by
            // id, as storeWidgetAndStart does, makes it known.
            if (category != null) {
                widgetCategory = category
                widgets.addInstalledProvider(this)
            }
        }

    /**
     * Kept so finish() can take the activity through pause, stop and destroy; it stays null in a
     * test that never starts one.
     */
    private var started: ActivityController<LauncherActivity>? = null

    private fun start(): LauncherActivity {
        // Frames follow the looper's clock: the menu's popup redraws every frame, which with frames
        // on demand would never let the looper idle.
        ShadowChoreographer.setPaused(true)
        // setup() takes the activity through creation to resumed and visible before it is
        // returned.
        return Robolectric.buildActivity(LauncherActivity::class.java, home).setup().also { started = it }.get()
    }

    /**
     * Ends the activity and lets its last frames run: Compose's main dispatcher outlives a test, and
     * a frame it waits for (the search field's cursor blinks) would otherwise be dropped with the
     * looper's queue, leaving it waiting in the next test. Frames stay paused unless resumed.
     */
    @After
    fun finish() {
        // The safe calls make this a no-op when no activity was started.
        started?.pause()?.stop()?.destroy()
        // Five frames of 16 ms each on the looper clock.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)) }
        ShadowChoreographer.setPaused(false)
    }

    /** Runs the main looper a frame on, gives background loads a moment and lays the screen out. */
    private fun step(activity: LauncherActivity) {
        // 16 ms of looper time, about one frame at 60 frames a second.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
        // A real sleep: background loads run on other threads, which the looper clock does not
        // advance.
        Thread.sleep(20)
        // Lays out again so semantics bounds and sizes read after a step are current; the safe
        // call skips this while there is no root yet.
        ComposeTexts.root(activity)?.measureAndLayoutForTest()
    }

    /** Steps until [found] gives a value. */
    private fun <T> await(activity: LauncherActivity, what: String, found: () -> T?): T {
        // Each step sleeps at least 20 ms, so 750 of them give a condition at least 15 s of real
        // time before the test fails.
        repeat(750) {
            step(activity)
            // repeat is inline, so this return leaves await itself with the value.
            found()?.let { return it }
        }
        throw AssertionError("$what never came")
    }

    /** Opens the widget picker: a long press on the empty home grid, then the options menu's Widgets. */
    private fun openPicker(activity: LauncherActivity) {
        // A nonzero width means the root has been laid out; the press then goes to its centre.
        val view = await(activity, "the home screen") { (ComposeTexts.root(activity) as View?)?.takeIf { it.width > 0 } }
        // 40 frames with at least 20 ms of sleep each hold the finger for at least 800 ms of real
        // time.
        press(activity, Offset(view.width / 2f, view.height / 2f), 40)
        // The menu shows in its own window, so its item is clicked there by its string.
        ComposeTexts.click(await(activity, "the options menu") { ComposeTexts.topWindow(activity) }, context.getString(R.string.home_options_widgets))
    }

    /**
     * A finger put down on the home screen [at] and lifted after [frames] frames: 40 hold it past the
     * long-press timeout (its delay runs on the real clock).
     */
    private fun press(activity: LauncherActivity, at: Offset, frames: Int) {
        val view = ComposeTexts.root(activity) as View
        val time = SystemClock.uptimeMillis()
        // Down and up share the down time, so the view takes them as one gesture; the up's event
        // time is the time it is sent.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
        // The sleeps inside each step are what let the long-press delay run out while the finger
        // is down.
        repeat(frames) { step(activity) }
        view.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at.x, at.y, 0))
    }

    /** Types [query] into the picker's search field, and waits for [label] to show. */
    private fun search(activity: LauncherActivity, query: String, label: String): List<String> {
        // The first node with a SetText action, in the depth-first order of nodes(), counts as the
        // search field.
        val field = await(activity, "the search field") {
            nodes(ComposeTexts.root(activity).semanticsOwner.unmergedRootSemanticsNode).firstOrNull { SemanticsActions.SetText in it.config }
        }
        // SetText puts the query into the field directly, without key events.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(query))
        // Returns the whole list of texts once [label] is among them, so a caller can check what
        // else shows.
        return await(activity, label) { ComposeTexts.texts(activity).takeIf { label in it } }
    }

    /**
     * Depth-first, each node before its children, over the unmerged tree.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Keeps only rows with a host id or a builtinType, the two kinds of widget rows; every other
     * row loaded by loadAll(-1L) is left out.
     */
    private fun widgetRows() = runBlocking { dao.loadAll(-1L) }.filter { it.appWidgetId != null || it.builtinType != null }

    @Test
    fun thePickerListsTheHomeScreenProvidersAndTheBuiltInWidgets() {
        provider("com.example.clock.ClockWidget", "Clock", AppWidgetProviderInfo.WIDGET_CATEGORY_HOME_SCREEN)
        // Its label also contains "Clock", so only its keyguard category can keep it out of the
        // search's results.
        provider("com.example.clock.LockClock", "Clock on the lock screen", AppWidgetProviderInfo.WIDGET_CATEGORY_KEYGUARD)
        val activity = start()
        openPicker(activity)

        // The built-in widgets must be listed without any installed provider.
        val builtIn = listOf(R.string.smartspace_widget_name, R.string.battery_widget_name).map { context.getString(it) }
        await(activity, "the built-in widgets") { ComposeTexts.texts(activity).takeIf { it.containsAll(builtIn) } }
        assertFalse("Clock on the lock screen" in search(activity, "Clock", "Clock"))
    }

    @Test
    fun aPickedWidgetThatMayBeBoundIsStoredWithItsIdAtAFreePlace() {
        val clock = provider("com.example.clock.ClockWidget", "Clock", AppWidgetProviderInfo.WIDGET_CATEGORY_HOME_SCREEN)
        // With binding allowed the pick binds at once, without a bind screen.
        widgets.setAllowedToBindAppWidgets(true)
        val activity = start()
        openPicker(activity)
        search(activity, "Clock", "Clock")
        ComposeTexts.click(activity, "Clock")

        val row = await(activity, "the widget row") { widgetRows().firstOrNull() }
        assertEquals(clock.provider.flattenToString(), row.widgetProvider)
        // The id stored in the row must be bound, in the manager, to the picked provider.
        assertEquals(clock.provider, AppWidgetManager.getInstance(context).getAppWidgetInfo(row.appWidgetId!!).provider)
        // On an empty home grid the first free place is page 0, cell (0, 0).
        assertEquals(listOf(0, 0, 0), listOf(row.page, row.cellX, row.cellY))
    }

    @Test
    fun aWidgetThatMayNotBeBoundAsksTheBindScreenAndACancelStoresNothing() {
        // Binding is not allowed here, so a pick has to ask for consent.
        provider("com.example.clock.ClockWidget", "Clock", AppWidgetProviderInfo.WIDGET_CATEGORY_HOME_SCREEN)
        val activity = start()
        openPicker(activity)
        search(activity, "Clock", "Clock")
        ComposeTexts.click(activity, "Clock")

        // The bind request is started for a result; the shadow hands it back here.
        val bind = await(activity, "the bind screen") { shadowOf(activity).nextStartedActivityForResult }
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_BIND, bind.intent.action)
        // flattenToShortString() drops the package from a class name that starts with it, giving
        // "/.ClockWidget".
        assertEquals("com.example.clock/.ClockWidget", bind.intent.getParcelableExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, ComponentName::class.java)!!.flattenToShortString())
        shadowOf(activity).receiveResult(bind.intent, Activity.RESULT_CANCELED, null)
        // Twenty steps give a save time to happen before the check, since an absence cannot be
        // awaited.
        repeat(20) { step(activity) }
        assertTrue(widgetRows().isEmpty())
    }

    /**
     * Every view under [view], the view itself first, depth-first.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Stores bound widget 7 at the top left, 2 by 2, and starts the home screen. */
    private fun storeWidgetAndStart(): LauncherActivity {
        // No category: the provider is not installed, only bound to id 7 on the next line.
        val clock = provider("com.example.clock.ClockWidget")
        widgets.addBoundWidget(7, clock)
        runBlocking {
            // A 2 by 2 row at page 0, cell (0, 0), pointing at the bound id 7 and its provider.
            dao.insert(HomeItem(packageName = "", userSerial = serial, page = 0, cellX = 0, cellY = 0, spanX = 2, spanY = 2,
                appWidgetId = 7, widgetProvider = clock.provider.flattenToString()))
        }
        val activity = start()
        return activity
    }

    @Test
    fun aStoredWidgetShowsTheHostViewOfItsId() {
        val activity = storeWidgetAndStart()

        await(activity, "the widget's host view") {
            // The host view must be attached to a window, not only created, for id 7.
            views(activity.window.decorView).filterIsInstance<AppWidgetHostView>().firstOrNull { it.appWidgetId == 7 && it.isAttachedToWindow }
        }
    }

    /** The widget's tile: the node that takes a long press. */
    private fun widgetNode(activity: LauncherActivity) =
        nodes(ComposeTexts.root(activity).semanticsOwner.unmergedRootSemanticsNode).firstOrNull { SemanticsActions.OnLongClick in it.config }

    /** Long-presses the widget on the started home screen: its frame opens. */
    private fun select(activity: LauncherActivity): LauncherActivity {
        val widget = await(activity, "the widget") { widgetNode(activity) }
        // The long click is invoked through semantics, without a timed press.
        widget.config[SemanticsActions.OnLongClick].action!!.invoke()
        // The frame opens as the top window once the tile is selected.
        await(activity, "the widget's frame") { ComposeTexts.topWindow(activity) }
        return activity
    }

    /** Drags the frame's handle at ([column], [row]) of the 4 by 6 page by [columns] and [rows]. */
    private fun dragHandle(activity: LauncherActivity, column: Float, row: Float, columns: Float, rows: Float) {
        val frame = ComposeTexts.topWindow(activity) as View
        // The frame spans the 4 by 6 page. For a 400 by 600 frame a cell is 100 by 100, so handle
        // (1, 0.5) sits at (100, 50), and a drag of 1.3 columns ends at x = 230.
        val (cellWidth, cellHeight) = frame.width / 4f to frame.height / 6f
        val (fromX, fromY) = column * cellWidth to row * cellHeight
        val time = SystemClock.uptimeMillis()
        // Event i lies i quarters of the way along the drag, so the fourth move and the up land at
        // its end.
        val at = { i: Int, action: Int -> MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, fromX + columns * cellWidth * i / 4, fromY + rows * cellHeight * i / 4, 0) }
        frame.dispatchTouchEvent(at(0, MotionEvent.ACTION_DOWN))
        for (i in 1..4) {
            step(activity)
            frame.dispatchTouchEvent(at(i, MotionEvent.ACTION_MOVE))
        }
        frame.dispatchTouchEvent(at(4, MotionEvent.ACTION_UP))
        // Twenty steps let the new bounds be saved before a caller reads them.
        repeat(20) { step(activity) }
    }

    /**
     * single() fails the test unless there is exactly one widget row.
     */
    private fun bounds() = widgetRows().single().let { listOf(it.cellX, it.cellY, it.spanX, it.spanY) }

    @Test
    fun aBuiltInWidgetsHandlesResizeItByWholeCellsUpToTheGridsEdgeAndRemoveDeletesIt() {
        storeBuiltIn("battery", 1, 1)
        val activity = start()
        // The tile's centre in root coordinates, used for both the tap and the hold.
        val centre = await(activity, "the widget") { widgetNode(activity) }.boundsInRoot.center
        // A tap reaches the widget's own click: the battery usage screen.
        press(activity, centre, 1)
        // nextStartedActivity comes from the application's shadow, where the widget's own click
        // starts its screen.
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, await(activity, "the battery screen") { shadowOf(context).nextStartedActivity }.action)
        // Held, the tile takes the press: its frame opens and nothing starts.
        press(activity, centre, 40)
        await(activity, "the widget's frame") { ComposeTexts.topWindow(activity) }
        // Five more steps before the check, so a start that comes late would still be seen.
        repeat(5) { step(activity) }
        assertEquals(null, shadowOf(context).nextStartedActivity)
        // The right handle of a 1 by 1 tile sits at column 1, half a row down; dragged 1.3 cells,
        // spanX becomes 2, a whole cell more.
        dragHandle(activity, 1f, 0.5f, 1.3f, 0f)
        await(activity, "the wider widget") { bounds().takeIf { it == listOf(0, 0, 2, 1) } }
        // The tile lays out at its new size.
        val cell = (ComposeTexts.topWindow(activity) as View).width / 4f
        // Wider than 1.5 cells means the tile has taken its 2-cell width.
        await(activity, "the wider tile") { widgetNode(activity)?.takeIf { it.size.width > cell * 1.5f } }
        // The bottom handle takes a press at its centre.
        dragHandle(activity, 1f, 1f, 0f, 1.3f)
        // The bottom handle dragged 1.3 rows down makes spanY 2.
        await(activity, "the taller widget") { bounds().takeIf { it == listOf(0, 0, 2, 2) } }
        // Past the edge of the grid's four columns it goes no further.
        dragHandle(activity, 2f, 1f, 2.3f, 0f)
        dragHandle(activity, 3f, 1f, 2.3f, 0f)
        // Read at once: dragHandle has already stepped the bounds into the row.
        assertEquals(listOf(0, 0, 4, 2), bounds())

        // Remove is clicked in the frame's window, the top window.
        ComposeTexts.click(ComposeTexts.topWindow(activity), context.getString(R.string.home_remove))
        await(activity, "the widget's removal") { widgetRows().takeIf { it.isEmpty() } }
    }

    @Test
    @Config(shadows = [HostIds::class])
    fun aRemovedWidgetLosesItsRowAndItsIdLeavesTheHost() {
        // The list lives in the companion and outlives each test, so it is emptied first.
        HostIds.ids.clear()
        // Id 7 counts as allocated, so its deletion from the host can be seen.
        HostIds.ids += 7
        val activity = select(storeWidgetAndStart())
        ComposeTexts.click(ComposeTexts.topWindow(activity), context.getString(R.string.home_remove))
        await(activity, "the widget's removal") { widgetRows().takeIf { it.isEmpty() } }
        // The id leaves the list only through deleteAppWidgetId.
        await(activity, "the id's deletion") { HostIds.ids.takeIf { it.isEmpty() } }
    }

    private fun storeBuiltIn(type: String, spanX: Int, spanY: Int) = runBlocking {
        // One built-in widget of [type] at page 0, cell (0, 0), with the given spans.
        dao.insert(HomeItem(packageName = "", userSerial = serial, page = 0, cellX = 0, cellY = 0, spanX = spanX, spanY = spanY, builtinType = type))
    }

    @Test
    fun aStoredBatteryWidgetShowsTheLevelOfTheStickyBatteryBroadcast() {
        // Level 57 of scale 100 is 57 percent, the "57%" awaited below.
        context.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 57).putExtra("scale", 100))
        storeBuiltIn("battery", 1, 1)
        val activity = start()

        await(activity, "the battery level") { ComposeTexts.texts(activity).takeIf { "57%" in it } }
    }

    @Test
    fun theSmartspaceWidgetShowsTheDateAndTheWeatherTheServerAnswers() {
        // The weather answer carries 18.0, which the widget must show as a text starting with
        // "18°".
        val server = WeatherStubServer().report(60.2, 24.9, 18.0, 61)
        // The property points the weather lookup at the local server for this test only.
        System.setProperty(WeatherLocationProvider.WEATHER_API_PROPERTY, server.baseUrl())
        // Coarse location is granted so the last known fix can be read.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val location = Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 60.16952; longitude = 24.93545; time = 1000L }
        // A last known network fix for the weather lookup to use.
        shadowOf(context.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location)
        // The smartspace widget spans the page's four columns, two rows high.
        storeBuiltIn("smartspace", 4, 2)
        try {
            val activity = start()
            // Today's date, formatted for comparison with the texts on screen.
            val date = DateUtils.formatDateTime(context, System.currentTimeMillis(), 32794)
            // Both the date and a text starting with "18°" must be on screen at once.
            await(activity, "the date and the weather") { ComposeTexts.texts(activity).takeIf { t -> date in t && t.any { it.startsWith("18°") } } }
        } finally {
            // Runs even when the await fails, so the property and the server never outlive the
            // test.
            System.clearProperty(WeatherLocationProvider.WEATHER_API_PROPERTY)
            server.close()
        }
    }
}

/** The host's allocated ids, as the widget service would keep them (Robolectric's host keeps none). */
@Implements(AppWidgetHost::class)
class HostIds : ShadowAppWidgetHost() {
    /**
     * The ids in the shared companion list.
     */
    @Implementation
    protected fun getAppWidgetIds(): IntArray = ids.toIntArray()

    @Implementation
    protected fun deleteAppWidgetId(id: Int) {
        // Removes the id as a value, not as an index.
        ids -= id
    }

    companion object {
        /**
         * One list for the whole process, shared by every shadow instance and every test.
         * Copy-on-write, so a read iterates a snapshot that a concurrent delete does not disturb.
         */
        val ids = java.util.concurrent.CopyOnWriteArrayList<Int>()
    }
}
