package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.provider.ContactsContract
import android.view.View
import org.json.JSONArray
import org.json.JSONObject
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

// Names ContinuationWorker's bodies call, each written from those calls.

/** Runs a suspend block with the caller's continuation: its value, or the suspended marker. */
@Suppress("UNCHECKED_CAST")
internal fun <T> callSuspend(c: Continuation<*>, block: suspend () -> T): Any? =
    block.startCoroutineUninterceptedOrReturn(c as Continuation<T>)

/** kotlinx's delay and awaitCancellation with an explicit continuation. */
object Delays {
    @JvmStatic fun delay(millis: Long, c: Continuation<*>): Any? = callSuspend(c) { delay(millis) }
    @JvmStatic fun awaitCancellation(c: Continuation<*>): Any? = callSuspend(c) { awaitCancellation() }
}

/** kotlinx's awaitClose: suspends until the channel closes, then runs [onClose]. */
object ChannelAwait {
    @JvmStatic fun awaitClose(scope: ProducerScope<*>, onClose: () -> Unit, c: Continuation<*>): Any? =
        callSuspend(c) { scope.awaitClose(onClose) }
}

/** Flow.collect with an explicit continuation. */
object FlowCollection {
    @JvmStatic fun collect(flow: Flow<Any?>?, collector: FlowCollector<Any?>?, c: Continuation<*>): Any? =
        callSuspend(c) { flow!!.collect(collector!!) }
}

/** A StateFlow's collect with an explicit continuation. */
object StateFlowImpl {
    @JvmStatic fun collect(flow: StateFlow<Any?>, collector: FlowCollector<Any?>, c: Continuation<*>): Any? =
        callSuspend(c) { flow.collect(collector) }
}

object ScopeChecks {
    @JvmStatic fun isActive(scope: CoroutineScope): Boolean = scope.isActive
}

/** The coroutine context keys the bodies look up. */
object ContextKeys {
    @JvmField val animationPolicyKey: CoroutineContext.Key<InfiniteAnimationPolicy> = InfiniteAnimationPolicy.Key
}

object CoroutineHelpers {
    /** Compose's frame clock of a coroutine context. */
    @OptIn(androidx.compose.runtime.ExperimentalComposeApi::class)
    @JvmStatic fun frameClock(context: CoroutineContext): MonotonicFrameClock = context.monotonicFrameClock

    /** Kotlin's intercepted(): the continuation wrapped by the context's dispatcher. */
    @JvmStatic fun intercepted(c: Continuation<Any?>): Continuation<Any?> = c.intercepted()

    /** Runs [block] in one transaction of [database] (RoomCalls.inTransaction). */
    @JvmStatic fun runTransaction(c: Continuation<*>, block: suspend () -> Any?, database: androidx.room.RoomDatabase): Any? =
        callSuspend(c) { RoomCalls.inTransaction(database, block) }

    /** Runs DataStore's migrations [tasks] through its initializer api (DataMigrationInitializer's initializer). */
    @JvmStatic fun runInitTasks(tasks: List<*>?, scope: InitializerScope?, c: Continuation<*>): Any? =
        callSuspend(c) { runMigrations(tasks, scope) }
}

/** Compose's withFrameNanos with the continuation first. */
internal fun MonotonicFrameClock.withFrame(c: Continuation<*>, onFrame: (Long) -> Any?): Any? =
    callSuspend(c) { withFrameNanos(onFrame) }

/** A frame callback that only waits for the frame. */
class NoOpFrameCallback private constructor() : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) {}

    companion object {
        @JvmField val instance = NoOpFrameCallback()
    }
}

/** Hands the frame time on to [action]. */
class FrameCallbackAdapter(@JvmField val action: (Long) -> Any?, kind: Int) : (Long) -> Any? {
    override fun invoke(frameTimeNanos: Long): Any? = action(frameTimeNanos)
}

/** Body 2's owner: the state flow it collects, once a frame has passed. */
interface FlowOwner {
    fun stateFlow(): StateFlow<Any?>?
}

/** Body 2's target: takes each value of the collected state flow. */
fun interface ValueTarget {
    fun onValue(value: Any?)
}

/** Passes each collected value to its target. */
class ValueCollector(kind: Int, @JvmField val target: ValueTarget?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        target?.onValue(value)
    }
}

/** Body 3's owner: the listener slot and its token. */
interface ListenerOwner {
    val listenerState: ListenerState
}

interface ListenerState {
    val token: ListenerToken
    val current: AtomicReference<Any?>
}

interface ListenerToken {
    fun activate()
}

/** The listener body 3 installs in its owner's slot. */
class ActiveListener(state: ListenerState, token: ListenerToken)

/** Body 3's cancellation: the installed listener leaves its owner's slot. */
class ListenerCancellation(kind: Int, scope: CoroutineScope?, @JvmField val owner: ListenerOwner) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        owner.listenerState.current.set(null)
    }
}

/** Body 4's view: kept at its anchor's place on screen. */
interface PositionTrackingView {
    val locationBuffer: IntArray
    val anchorView: View
    val isAttachedToWindow: Boolean
    fun updatePosition()
}

/** Bodies 5 and 6: the search the drawer runs. */
interface SearchController {
    val searchService: SearchService
    fun runSearch(request: SearchRequest?, c: Continuation<*>): Any?
}

interface SearchService {
    fun search(query: String?, c: Continuation<*>): Any?
}

interface SearchRequest

/** Runs a task on the main dispatcher. */
class MainRunner private constructor() {
    fun run(task: TaskLambda, c: Continuation<*>): Any? = callSuspend(c) {
        withContext(Dispatchers.Main) { callSuspendHere(task) }
    }

    companion object {
        @JvmField val instance = MainRunner()
    }
}

/** The search task body 5 runs on the main dispatcher. */
class TaskLambda(@JvmField val controller: SearchController?, @JvmField val request: SearchRequest?, completion: Continuation<*>?, kind: Int)

private suspend fun callSuspendHere(task: TaskLambda): Any? =
    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { c -> task.controller!!.runSearch(task.request, c) }

/** Body 7: the view model whose store deletes an entry by key. */
interface ItemViewModel {
    val store: ItemStore
}

interface ItemStore {
    fun delete(key: Any?, c: Continuation<*>): Any?
}

interface ItemEntry {
    fun key(): Any?
}

/** Body 8: the backup export's view model. */
interface BackupExporter {
    val context: Context
    val backupBuilder: BackupBuilder
}

/** Body 8's builder: WidgetLayoutBuilder's layout backup of the settings and home items. */
typealias BackupBuilder = WidgetLayoutBuilder

fun WidgetLayoutBuilder.build(timeMillis: Long, versionName: String, c: Continuation<*>): Any? =
    callSuspend(c) { loadWidgetLayout(timeMillis, versionName) }

typealias Backup = LayoutResult

/**
 * A backup as the JSON a restore reads (LauncherTaskContinuation body 5): format, appVersion,
 * createdAt, settings, homeItems and mainUserSerial when known; a set of strings goes as an array.
 */
object BackupJson {
    @JvmStatic fun encode(backup: Backup): String {
        val settings = JSONObject()
        for ((key, value) in backup.settings) settings.put(key, if (value is Set<*>) JSONArray(value) else value)
        val items = JSONArray()
        for (item in backup.items) {
            items.put(
                JSONObject().put("id", item.id).put("containerId", item.containerId).put("folderName", item.folderName ?: JSONObject.NULL)
                    .put("packageName", item.packageName).put("className", item.className).put("mainProfile", item.mainProfile)
                    .put("shortcutId", item.shortcutId ?: JSONObject.NULL).put("page", item.page).put("cellX", item.cellX).put("cellY", item.cellY)
                    .put("spanX", item.spanX).put("spanY", item.spanY).put("widgetProvider", item.widgetProvider ?: JSONObject.NULL)
                    .put("builtinType", item.builtinType ?: JSONObject.NULL),
            )
        }
        val root = JSONObject().put("format", backup.version).put("appVersion", backup.appKey).put("createdAt", backup.exportedAt)
            .put("settings", settings).put("homeItems", items)
        backup.profileId?.let { root.put("mainUserSerial", it) }
        return root.toString()
    }
}

/** Body 9: whether input is blocked, and the mutator it enters. */
interface InputBlocker {
    fun shouldBlock(): Boolean
}

interface MutationController {
    fun mutate(priority: MutatePriority, c: Continuation<*>): Any?
    fun isMutating(): Boolean
    fun stop()
}

/** The battery receiver of body 10: each change goes to the channel as a BatteryStatus. */
class BatteryReceiver(@JvmField val scope: ProducerScope<Any?>, @JvmField val source: BatteryInfoSource, kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        scope.trySend(BatteryInfoSource.parseBatteryIntent(source, intent))
    }
}

/** The close actions of bodies 10 and 18: 12 unregisters the battery receiver, 15 the network callback. */
class UnregisterAction(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val target: Any?) : () -> Unit {
    override fun invoke() {
        if (kind == 12) {
            (owner as BatteryInfoSource).context.unregisterReceiver(target as BroadcastReceiver)
        } else {
            (owner as NetworkStateSource).connectivityManager?.unregisterNetworkCallback(target as ConnectivityManager.NetworkCallback)
        }
    }
}

/** Body 11's collector: each value goes into the state. */
class FlowCollectorLambda(kind: Int, @JvmField val state: MutableState<Any?>?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        state!!.value = value
    }
}

/** Body 13: a channel flow's producer block. */
interface ProducerSource {
    fun produce(scope: ProducerScope<Any?>?, c: Continuation<*>): Any?
}

/** Body 14: a flow stage collected into the downstream collector. */
interface FlowStage {
    fun collectInto(collector: FlowCollector<Any?>?, c: Continuation<*>): Any?
}

/** Body 15: the swipe-to-dismiss state. */
interface DismissState {
    val offsetAnimation: OffsetAnimation
    val visibility: VisibilityState
}

interface OffsetAnimation {
    val offset: Float
    fun animateTo(target: Float, c: Continuation<*>): Any?
}

interface VisibilityState {
    val visibleState: Any?
}

interface ValueBox {
    val value: Any?
}

/** Body 19: the contacts of the drawer search. */
class ContactsSource(@JvmField val context: Context) {
    companion object {
        /** The contact's first phone number, or null. */
        @JvmStatic fun phoneNumberFor(source: ContactsSource, contactId: Long): String? =
            source.context.contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                arrayOf(contactId.toString()), null,
            )?.use { if (it.moveToFirst()) it.getString(0) else null }
    }
}

/** Body 20: taps on the owner's surface. */
fun interface TapHandlerOwner {
    fun onTap(offset: Offset)
}

class TapCallback(@JvmField val owner: TapHandlerOwner?, kind: Int) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        owner?.onTap(offset)
    }
}

/** foundation's detectTapGestures as body 20 calls it: only onTap given. */
object GestureDetection {
    @JvmStatic fun detectTaps(scope: PointerInputScope?, onDoubleTap: ((Offset) -> Unit)?, onLongPress: ((Offset) -> Unit)?, onTap: (Offset) -> Unit, c: Continuation<*>, mask: Int): Any? =
        callSuspend(c) { scope!!.detectTapGestures(onDoubleTap = onDoubleTap, onLongPress = onLongPress, onTap = onTap) }
}

/** Body 21: the text cursor's blink. */
interface CursorBlinker {
    val alpha: BlinkAlpha
    val enabled: Boolean
}

interface BlinkAlpha {
    fun update(value: Float)
}

/** Body 22: a text input session and its handler. */
interface InputSession {
    fun awaitEvents(flag: Boolean, task: InputTask, c: Continuation<*>): Any?
}

interface InputHandler

class InputTask(kind: Int, completion: Continuation<*>?, handler: InputHandler?, session: InputSession?)

/**
 * Bodies 23-26: DataStore's store, its states and update messages. Body 23 runs in DataStore's
 * InitializerApi, internal to DataStore, so held as Any here (see DataStoreMigrations.kt).
 */
typealias InitializerScope = Any

interface StoreImpl {
    val stateHolder: StoreStateHolder
    fun coordinator(): StoreCoordinator
    fun readAndInit(c: Continuation<*>): Any?
    fun handleUpdate(message: UpdateMessage?, c: Continuation<*>): Any?

    companion object {
        @JvmStatic fun readAndInit(store: StoreImpl, c: Continuation<*>): Any? = store.readAndInit(c)
        @JvmStatic fun handleUpdate(store: StoreImpl?, message: UpdateMessage?, c: Continuation<*>): Any? = store!!.handleUpdate(message, c)
    }
}

interface StoreStateHolder {
    fun current(): Any?
}

interface StoreCoordinator {
    fun runLocked(task: UpdateTask, c: Continuation<*>): Any?
}

interface UpdateMessage {
    val transform: Any?
    val callerContext: CoroutineContext?
    val lastState: Any?
}

interface LoadedState {
    val value: Any?
}

interface FailedState {
    val error: Throwable
}

interface ReadFailedState {
    val cause: Throwable
}

interface FinalState

interface UninitializedState

class UpdateTask(store: StoreImpl?, callerContext: CoroutineContext?, transform: Any?, completion: Continuation<*>?)

/** Bodies 27-29: flows collected into a target or forwarded into a channel. */
fun interface EventTarget {
    fun onEvent(event: Any?)
}

class EventTargetCollector(@JvmField val target: EventTarget?, kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        target?.onEvent(value)
    }
}

class ForwardingCollector(@JvmField val scope: ProducerScope<Any?>?, kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        scope!!.send(value)
    }
}
