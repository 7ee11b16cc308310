package org.evreto.launcher

import android.appwidget.AppWidgetHostView
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.CoroutineScopeHolder
import unnamed.DependencyContainer
import unnamed.EntryRepository
import unnamed.HomeItem

/** Widgets on LauncherActivity's home screen: hosting stored widgets. */
@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val graph = (context as LauncherApplication).component as DependencyContainer
    private val serial = (graph.lazyComponent1.get() as CoroutineScopeHolder).currentTime() ?: 0L
    private val dao = (graph.lazyComponent8.get() as EntryRepository).dao
    private val widgets = shadowOf(AppWidgetManager.getInstance(context))
    private val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)

    private fun provider(className: String, category: Int = AppWidgetProviderInfo.WIDGET_CATEGORY_HOME_SCREEN) =
        AppWidgetProviderInfo().apply {
            provider = ComponentName("com.example.clock", className)
            widgetCategory = category
        }

    private fun start(): LauncherActivity = Robolectric.buildActivity(LauncherActivity::class.java, home).setup().get()

    /** Steps the main looper (a frame at a time, background loads a moment) until [found] gives a value. */
    private fun <T> await(what: String, found: () -> T?): T {
        repeat(750) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
            Thread.sleep(20)
            found()?.let { return it }
        }
        throw AssertionError("$what never came")
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun aStoredWidgetShowsTheHostViewOfItsId() {
        val clock = provider("com.example.clock.ClockWidget")
        widgets.addBoundWidget(7, clock)
        runBlocking {
            dao.insert(HomeItem(packageName = "", userSerial = serial, page = 0, cellX = 0, cellY = 0, spanX = 2, spanY = 2,
                appWidgetId = 7, widgetProvider = clock.provider.flattenToString()))
        }
        val activity = start()

        await("the widget's host view") {
            views(activity.window.decorView).filterIsInstance<AppWidgetHostView>().firstOrNull { it.appWidgetId == 7 && it.isAttachedToWindow }
        }
    }
}
