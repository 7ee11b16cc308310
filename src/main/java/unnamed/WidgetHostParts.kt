package unnamed

import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetHostView
import android.appwidget.AppWidgetManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/*
 * The home widgets' hosting around WidgetPreloader (the first commit's; nothing in it starts it):
 * the maps it fills, the listener it registers, the effect that runs it for the stored widget ids
 * while the host listens, and the composable that shows a widget's host view.
 */

/** Values by widget id (host views, their holders); a snapshot map, so a tile shows its view once made. */
typealias ViewMap = SnapshotStateMap<Int, Any>

/** Per-widget values WidgetPreloader drops with a removed widget. */
class WidgetCache {
    @JvmField val map = HashMap<Int, Any>()
}

/** Renews the widget's holder (ComposableLambdas.holderOf) when its host view's size changes. */
class WidgetLayoutChangeListener(
    private val holders: ViewMap, private val widgetId: Int, private val view: View,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View?, l: Int, t: Int, r: Int, b: Int, oldL: Int, oldT: Int, oldR: Int, oldB: Int) {
        if (r - l != oldR - oldL || b - t != oldB - oldT) holders[widgetId] = ComposableLambdas.holderOf(view)
    }
}

/**
 * Hosts the home widgets: the launcher's [host] listens while the activity is started, and each
 * stored widget id of [items] (the home tiles) gets its host view in [hostViews] (WidgetPreloader,
 * again whenever the ids change; views of ids no longer stored are dropped and [selected] cleared).
 */
@Composable
internal fun HostWidgets(
    host: AppWidgetHost, items: List<HomeTile>, hostViews: ViewMap, viewModel: HomeViewModel, selected: MutableState<Any?>,
) {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    DisposableEffect(host, lifecycle) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) host.startListening()
            if (event == Lifecycle.Event.ON_STOP) host.stopListening()
        }
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
            host.stopListening()
        }
    }
    val holders = remember { mutableStateMapOf<Int, Any>() }
    val cache = remember { WidgetCache() }
    val ids = items.filterIsInstance<KindTile>().map { it.widgetId }.toSet()
    LaunchedEffect(host, ids) {
        WidgetPreloader(host, ids, hostViews, AppWidgetManager.getInstance(context), context, holders, cache, viewModel, selected)
    }
}

/** A widget's host view; taken from the tile that showed it before (a page composed again). */
@Composable
internal fun HostedWidget(view: AppWidgetHostView, modifier: Modifier) {
    AndroidView({ (view.parent as? ViewGroup)?.removeView(view); view }, modifier)
}
