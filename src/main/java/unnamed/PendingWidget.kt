package unnamed

import android.content.ComponentName
import kotlin.coroutines.Continuation

/** The pending widget slot under the name LauncherTaskCoroutine variant 3 gives it. */
typealias PendingWidget = WidgetSlot

/** Where variant 3 stores a bound widget: the home items of [store]. */
class WidgetRepository(@JvmField val store: EntryRepository) {
    /** Stores a widget row of [provider] ("package/class") with its id at [placement], for this user; true once stored. */
    fun addWidget(appWidgetId: Int, provider: String, builtinType: String?, placement: WidgetPlacement, c: Continuation<*>): Any? =
        callSuspend(c) {
            store.dao.insert(
                HomeItem(
                    packageName = ComponentName.unflattenFromString(provider)!!.packageName,
                    userSerial = (store.scope as CoroutineScopeHolder).currentTime() ?: 0L,
                    page = placement.page, cellX = placement.cellX, cellY = placement.cellY,
                    spanX = placement.spanX, spanY = placement.spanY,
                    appWidgetId = appWidgetId, widgetProvider = provider, builtinType = builtinType,
                ),
            )
            true
        }
}

/** Variant 3's rebind: the stored row [itemId] takes [widgetId]; false when the row is gone. */
class en0(
    private val store: EntryRepository,
    private val itemId: Long,
    private val widgetId: Int,
    completion: Continuation<*>?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        if (store.dao.getById(itemId) == null) return false
        store.dao.updateWidgetId(itemId, widgetId)
        return true
    }
}
