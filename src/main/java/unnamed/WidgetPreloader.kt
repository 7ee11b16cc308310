/*
 * Builds host views for requested widget ids that lack one and prunes entries for ids no longer
 * requested. Each new id with provider info gets the home-screen category option, a view created
 * through the host, a layout listener, and entries in both view maps. Pruning clears hostViews,
 * viewHolders and the cache, then calls AppMenuItem.onWidgetsRemoved once if anything was dropped.
 */
package unnamed

import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetHostView
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.MutableState

suspend fun WidgetPreloader(
    host: AppWidgetHost?,
    widgetIds: Set<Int>,
    hostViews: ViewMap,
    appWidgetManager: AppWidgetManager,
    context: Context,
    viewHolders: ViewMap,
    cache: WidgetCache,
    viewModel: HomeViewModel,
    state: MutableState<Any?>
) {
    // Without a host nothing is created or pruned, so stale entries stay in the maps.
    if (host == null) return
    for (widgetId in widgetIds) {
        if (hostViews[widgetId] == null) {
            val info: AppWidgetProviderInfo? = appWidgetManager.getAppWidgetInfo(widgetId)
            if (info != null) {
                // A failure skips only this id; it stays out of hostViews, so a later call retries
                // it.
                try {
                    val opts: Bundle = appWidgetManager.getAppWidgetOptions(widgetId)
                    // A missing category reads as 0, so options are rewritten unless the widget is
                    // already home-screen.
                    if (opts.getInt(
                            "appWidgetCategory",
                            0
                        ) != AppWidgetProviderInfo.WIDGET_CATEGORY_HOME_SCREEN
                    ) {
                        val newOpts: Bundle = Bundle().apply {
                            putInt(
                                "appWidgetCategory",
                                AppWidgetProviderInfo.WIDGET_CATEGORY_HOME_SCREEN
                            )
                        }
                        appWidgetManager.updateAppWidgetOptions(widgetId, newOpts)
                    }
                    val view: AppWidgetHostView = host.createView(context, widgetId, info)
                    view.setPadding(0, 0, 0, 0)
                    view.addOnLayoutChangeListener(WidgetLayoutChangeListener(viewHolders, widgetId, view))
                    viewHolders[widgetId] = ComposableLambdas.holderOf(view)
                    hostViews[widgetId] = view
                } catch (e: Throwable) {
                    // A widget that cannot be bound is skipped.
                }
            }
        }
    }
    // Drop views of widgets that are no longer in the requested set.
    val toRemove: Set<Int> = hostViews.keys.minus(widgetIds)
    for (id in toRemove) {
        hostViews.remove(id)
        viewHolders.remove(id)
        cache.map.remove(id)
    }
    // Runs once per call, only when at least one id was removed.
    if (toRemove.isNotEmpty()) AppMenuItem.onWidgetsRemoved(viewModel, state, host)
}
