package unnamed

import android.appwidget.AppWidgetHost
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.pager.PagerState

/*
 * The state HomeContent's constructor takes, under the names it gives them: the home settings as
 * HomeContent reads them, the launcher view model (which screen shows, the handle),
 * the pager, the widget host, the activity-result launchers, and the small values its menus carry.
 */

/**
 * The launcher settings as the home screen reads them, from the stored [LauncherSettings]. The
 * search bar's place and scale, label shadows, the dock's scale and the theme mode are not kept by
 * this version's settings store: they take the values the home screen was designed with.
 */
class HomeSettings(@JvmField val stored: LauncherSettings) {
    @JvmField val textColor: Int = stored.appLabelColor
    @JvmField val searchBarAtTop: Boolean = false
    @JvmField val showSearchBar: Boolean = stored.showDrawerSearch
    @JvmField val swipeDownGesture: Boolean = stored.swipeDownForNotifications
    @JvmField val swipeUpGesture: Boolean = stored.swipeUpForDrawer
    @JvmField val searchBarScale: Float = 1.0f
    @JvmField val columns: Int = stored.homeColumns
    @JvmField val rows: Int = stored.homeRows
    @JvmField val showLabels: Boolean = stored.showHomeLabels
    @JvmField val labelShadows: Boolean = true
    @JvmField val dockEnabled: Boolean = stored.dockEnabled
    @JvmField val showDockLabels: Boolean = stored.showDockLabels
    @JvmField val dockScale: Float = 1.0f
    @JvmField val dockColumns: Int = stored.dockColumns
    @JvmField val showPageIndicator: Boolean = stored.showPageIndicator
    @JvmField val themeMode: String = "system"

    fun isLocked(): Boolean = stored.desktopLocked
}

/** The app menu's target: the app, where it was pressed (packed offset), and on which screen. */
class AppMenuTarget(
    @JvmField val app: AppItem,
    @JvmField val position: Long,
    @JvmField val anchorAbove: Boolean,
    @JvmField val screen: LauncherScreen,
)

/** The home pager: its page count follows the home state (PanelStyle carries it as a WidgetConfig). */
class PagerController(initialPage: Int, private val pages: () -> Int) : PagerState(initialPage, 0f), WidgetConfig {
    override val pageCount: Int get() = pages()
}

/** The widget picker's scroll position. */
class ScrollController(@JvmField val state: ScrollState)

/** An animated float (the dock's and the home grid's visibility as the drawer opens). */
class AnimatedValue(@JvmField val animatable: Animatable<Float, AnimationVector1D>) {
    val value: Float get() = animatable.value
}

/** The home grid's cell content sizes, in dp. */
class LayoutSpec(@JvmField val iconSize: Float, @JvmField val labelSize: Float) : ColumnSpec

/** The launcher's app-widget host. */
class WidgetHelper(@JvmField val host: AppWidgetHost)

/** An activity-result launcher taking intents. */
class ResultLauncher(@JvmField val launcher: ActivityResultLauncher<Intent>) {
    fun launch(intent: Intent) = launcher.launch(intent)
}

/** MenuEntry under the name HomeContent builds it. */
class MenuItem(label: String, icon: Int?, action: Lambda0) : MenuEntry(label, icon, action)

/** A home options menu row: icon resource, label, action. */
class OptionItem(@JvmField val icon: Int, @JvmField val label: String, @JvmField val action: Lambda0)

/** A pair read by field (the home options menu's state: offset and flag). */
class ValuePair(@JvmField val first: Any?, @JvmField val second: Any?)

/** A packed Offset (x and y floats in one long, as Compose packs them). */
class PackedOffset(@JvmField val packed: Long)

/** The home screen's state as HomeContent reads it through [HomeDialogs.uiState]. */
class HomeGridState(state: HomeScreen) {
    @JvmField val pageCount: Int = state.pages
    @JvmField val items: List<HomeTile> = state.items
    @JvmField val hasHomePage: Boolean = state.pages > 0
    @JvmField val homePage: Int = state.currentPage
    @JvmField val dockItems: List<AppItem> = state.launchers
}

/** The insets cache of the window-insets holders (by view). */
object InsetsHolder {
    @JvmField
    val cache = java.util.WeakHashMap<Any, Any>()
}
