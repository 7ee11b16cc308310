package unnamed

import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetHostView
import android.appwidget.AppWidgetManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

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

/** Deletes each of [host]'s widget ids that no home widget holds (a removed widget's). */
fun deleteUnstoredIds(viewModel: HomeViewModel, host: AppWidgetHost) {
    val stored = viewModel.uiState.value.items.filterIsInstance<KindTile>().map { it.widgetId }.toSet()
    host.appWidgetIds?.filter { it !in stored }?.forEach { host.deleteAppWidgetId(it) }
}

/** A widget's host view; taken from the tile that showed it before (a page composed again). */
@Composable
internal fun HostedWidget(view: AppWidgetHostView, modifier: Modifier) {
    AndroidView({ (view.parent as? ViewGroup)?.removeView(view); view }, modifier)
}

/**
 * The activity result launchers of a widget's binding, as the home screen hands them on: [bind]
 * (the system's bind screen; its result is MultiActionHandler kind 1), [configure] (a provider's
 * configure activity; its result goes to the callback [startConfigure] was given), and [pending],
 * the widget waiting for them (WidgetSlot, kept across the activity's recreation through
 * ComposeLambda2 kind 28 and HomeItemsTask kind 17).
 */
class WidgetLaunchers(
    @JvmField val bind: ResultLauncher, @JvmField val configure: ResultLauncher, @JvmField val startConfigure: BiCallback,
    @JvmField val pending: MutableStateValue,
)

@Composable
internal fun rememberWidgetLaunchers(host: AppWidgetHost, viewModel: HomeViewModel): WidgetLaunchers {
    val context = LocalContext.current
    val pending = rememberSaveable(
        saver = Saver({ ComposeLambda2(28, 0.toByte()).invoke(this, it.value) as Bundle? }, { StateBridge.mutableStateOf(HomeItemsTask(17).invoke(it)) }),
    ) { StateBridge.mutableStateOf(null) }
    val configured = remember { StateBridge.mutableStateOf(null) }
    val configure = ResultLauncher(rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        (configured.value as Callback?)?.invoke(it)
    })
    val startConfigure = remember(configure) { ConfigureStarter(pending, configured, configure) }
    val bindResult = MultiActionHandler(host, pending, startConfigure, viewModel.viewModelScope, viewModel, context, 1)
    val bind = ResultLauncher(rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { bindResult.invoke(it) })
    return WidgetLaunchers(bind, configure, startConfigure, pending)
}

/**
 * Starts the configure activity of the pending widget (id, result callback: [pending] holds its
 * slot) through [launcher]; the activity's result goes to the callback.
 */
class ConfigureStarter(
    private val pending: MutableStateValue, private val callback: MutableStateValue, private val launcher: ResultLauncher,
) : BiCallback {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        callback.value = p2
        launcher.launch(
            Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setComponent((pending.value as WidgetSlot).providerInfo.configure)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, p1 as Int),
        )
        return Unit
    }
}

/**
 * The configure activity's result for the pending widget ([pending]): done, the widget is stored
 * (LauncherTaskCoroutine variant 3); cancelled, its id is deleted and the slot cleared.
 */
class WidgetConfigured(
    private val host: AppWidgetHost?, private val pending: MutableStateHolder, private val scope: CoroutineScope,
    private val viewModel: HomeViewModel, private val context: Context,
) : Callback {
    override fun invoke(p1: Any?): Any? {
        val slot = pending.value as WidgetSlot? ?: return Unit
        if ((p1 as ActivityResult).resultCode == Activity.RESULT_OK) {
            CoroutineBuilder.launch(scope, null, LauncherTaskCoroutine(slot, WidgetRepository(viewModel.repository), host, context, pending as ad1, null), 3)
        } else {
            host?.deleteAppWidgetId(slot.appWidgetId)
            pending.value = null
        }
        return Unit
    }
}

/**
 * A widget picked in the picker (option, span in columns and rows): the picker closes and the
 * widget goes to the first free place of its span. A built-in widget is stored; an app widget gets
 * an id from [host] and waits in [pending] while it is bound: at once where the system allows it,
 * else through the system's bind screen ([bind]); either result goes to [bindResult]
 * (MultiActionHandler kind 1).
 */
class WidgetPick(
    private val viewModel: HomeViewModel, private val host: AppWidgetHost, private val manager: AppWidgetManager,
    private val pending: MutableStateValue, private val bind: ResultLauncher, private val bindResult: Callback,
    private val showPicker: MutableStateValue,
) : Dispatcher {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        showPicker.value = false
        viewModel.viewModelScope.launch { place((p1 as WidgetOption).choice, p2 as Int, p3 as Int) }
        return Unit
    }

    private suspend fun place(choice: WidgetChoice, spanX: Int, spanY: Int) {
        val grid = viewModel.settings.launcherSettings.first()
        val dao = viewModel.repository.dao
        val (page, x, y) = GridSearchUtils.findPlacement(dao.loadAll(-1L), grid.homeColumns, spanX, spanY, grid.homeRows)
        if (choice is BuiltinWidget) {
            dao.insert(HomeItem(packageName = "", userSerial = 0L, page = page, cellX = x, cellY = y, spanX = spanX, spanY = spanY, builtinType = choice.id))
            return
        }
        val info = (choice as AppWidgetEntry).providerInfo
        val id = host.allocateAppWidgetId()
        pending.value = WidgetSlot(id, info, null, WidgetPlacement(page, x, y, spanX, spanY))
        if (manager.bindAppWidgetIdIfAllowed(id, info.provider)) {
            bindResult.invoke(ActivityResult(Activity.RESULT_OK, null))
        } else {
            bind.launch(
                Intent(AppWidgetManager.ACTION_APPWIDGET_BIND).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, info.provider)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER_PROFILE, info.profile),
            )
        }
    }
}
