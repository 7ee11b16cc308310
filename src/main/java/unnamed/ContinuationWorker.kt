/*
 * Runs thirty different suspendable bodies from one class, chosen by `id`, each driven as a small
 * resumable state machine. A caller invokes the object with a receiver-like argument and a
 * completion; `invoke` asks `create` for a fresh copy that carries the same captured values plus
 * that argument, then starts it through `w`. `w` reads `label` to know where a resumed body stops
 * and continues, and sets `label` before every suspending call so that the next resume lands after
 * it. `firstVal` and `secondVal` hold each body's inputs, and `label` doubles as a contact limit
 * for id 19. The bodies collect flows, watch system broadcasts and network callbacks, drive frame
 * loops, export backups, query contacts, blink a cursor and apply store updates.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package unnamed

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.net.Uri
import android.provider.ContactsContract
import java.io.OutputStream
import java.util.HashMap
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.input.pointer.PointerInputScope

// Suspend lambda whose body is picked by [id]; [firstVal] and [secondVal] hold the captured
// values and [label] holds the resume state (for id 19 it holds the maximum number of contacts).
class ContinuationWorker : SuspendLambdaBase, BinaryCallable {
    /**
     * Picks the body in `invoke`, `create` and `w`. Ids 0 to 28 have their own branches, and any
     * other value reaches the shared-flow branch, which is why `create` builds that copy with id
     * 29.
     */
    val id: Int
    /**
     * Holds either the first captured value or, for the one-capture bodies, the argument passed to
     * `invoke`, which `create` stores here. Several bodies null it before suspending, and body 4
     * rewrites it with the scope on every frame.
     */
    var firstVal: Any? = null
    /**
     * The second captured value, read as `captured` in `create` and `w`. It is fixed after
     * construction, so every copy made by `create` shares the same object.
     */
    val secondVal: Any?
    var label: Int = 0

    /**
     * Only constructor for body 19. Here `label` is not a resume state but the maximum number of
     * contacts, and `w` never changes it for this id.
     */
    constructor(query: String?, source: ContactsSource?, limit: Int, completeCallback: Resumable?) : super(2, completeCallback) {
        id = 19
        firstVal = query
        secondVal = source
        label = limit
    }

    /**
     * Used by bodies whose first input arrives through `invoke`. `firstVal` stays null until
     * `create` assigns the argument, so calling `w` on the template itself would fail at the first
     * cast.
     */
    constructor(captured: Any?, completeCallback: Resumable?, id: Int) : super(2, completeCallback) {
        this.id = id
        secondVal = captured
    }

    /**
     * Used by bodies that capture two values at construction. `label` starts at 0, which `w` reads
     * as the first run.
     */
    constructor(first: Any?, second: Any?, completeCallback: Resumable?, id: Int) : super(2, completeCallback) {
        this.id = id
        firstVal = first
        secondVal = second
    }

    /**
     * Arguments arrive completion first and the session before the handler. The id is fixed to 22,
     * and `create` comes back through this constructor for that id.
     */
    constructor(completeCallback: Resumable?, handler: InputHandler?, session: InputSession?) : super(2, completeCallback) {
        id = 22
        firstVal = session
        secondVal = handler
    }

    /**
     * Starts one run of the body. `p1` is the argument and `p2` the completion, and the fresh copy
     * from `create` is driven with a Unit result, since a first run has no resumed value. The
     * returned value is either the body's result or the suspension marker.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val id = this.id
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val unit = UnitValue.value
        when (id) {
            // Ids 0 to 28 each cast `p1` to the type their body expects before handing it to
            // `create`. The cast only narrows nullable types, and a value of the wrong type throws
            // `ClassCastException` here.
            0 -> {
                val scope = p1 as TaskScope?
                return (create(p2 as Resumable?, scope) as ContinuationWorker).w(unit)
            }
            1 -> {
                val scope = p1 as TaskScope?
                return (create(p2 as Resumable?, scope) as ContinuationWorker).w(unit)
            }
            2 -> {
                val scope = p1 as TaskScope?
                return (create(p2 as Resumable?, scope) as ContinuationWorker).w(unit)
            }
            3 -> {
                // The argument to body 3 is typed as a plain coroutine scope, not a producer
                // scope, and is kept in `firstVal` for the cancellation handler.
                val scope = p1 as ChannelScope?
                (create(p2 as Resumable?, scope) as ContinuationWorker).w(unit)
                // The body's own return value is dropped and the marker is returned no matter what
                // `w` gave back. Body 3 has no path that ends with a value.
                return suspended
            }
            4 -> {
                val scope = p1 as TaskScope?
                return (create(p2 as Resumable?, scope) as ContinuationWorker).w(unit)
            }
            5 -> {
                val scope = p1 as TaskScope?
                return (create(p2 as Resumable?, scope) as ContinuationWorker).w(unit)
            }
            6 -> {
                // Body 6 receives a search query string, not a scope, as its invoke argument.
                val query = p1 as String?
                return (create(p2 as Resumable?, query) as ContinuationWorker).w(unit)
            }
            7 -> {
                val scope = p1 as TaskScope?
                return (create(p2 as Resumable?, scope) as ContinuationWorker).w(unit)
            }
            8 -> {
                val scope = p1 as TaskScope?
                return (create(p2 as Resumable?, scope) as ContinuationWorker).w(unit)
            }
            9 -> {
                val scope = p1 as TaskScope?
                return (create(p2 as Resumable?, scope) as ContinuationWorker).w(unit)
            }
            10 -> {
                // Ids 10, 13, 18 and the fallback branch receive a producer scope whose channel
                // their body sends into.
                val scope = p1 as EmitterScope?
                return (create(p2 as Resumable?, scope) as ContinuationWorker).w(unit)
            }
            11 -> {
                val scope = p1 as TaskScope?
                return (create(p2 as Resumable?, scope) as ContinuationWorker).w(unit)
            }
            12 -> {
                val scope = p1 as TaskScope?
                return (create(p2 as Resumable?, scope) as ContinuationWorker).w(unit)
            }
            13 -> {
                val scope = p1 as EmitterScope?
                return (create(p2 as Resumable?, scope) as ContinuationWorker).w(unit)
            }
            14 -> {
                // Body 14 receives the downstream flow collector that the stage collects into.
                val emitter = p1 as ValueEmitter?
                return (create(p2 as Resumable?, emitter) as ContinuationWorker).w(unit)
            }
            15 -> {
                val scope = p1 as TaskScope?
                return (create(p2 as Resumable?, scope) as ContinuationWorker).w(unit)
            }
            16 -> {
                val scope = p1 as TaskScope?
                return (create(p2 as Resumable?, scope) as ContinuationWorker).w(unit)
            }
            17 -> {
                val scope = p1 as TaskScope?
                return (create(p2 as Resumable?, scope) as ContinuationWorker).w(unit)
            }
            18 -> {
                val scope = p1 as EmitterScope?
                return (create(p2 as Resumable?, scope) as ContinuationWorker).w(unit)
            }
            19 -> {
                val scope = p1 as TaskScope?
                return (create(p2 as Resumable?, scope) as ContinuationWorker).w(unit)
            }
            20 -> {
                val scope = p1 as TaskScope?
                return (create(p2 as Resumable?, scope) as ContinuationWorker).w(unit)
            }
            21 -> {
                // As with id 3, the result of `w` is discarded and the marker returned. Body 21
                // either suspends, throws or returns null only on a bad state.
                val scope = p1 as TaskScope?
                (create(p2 as Resumable?, scope) as ContinuationWorker).w(unit)
                // Callers always see body 21 as suspended after the first run.
                return suspended
            }
            22 -> {
                val scope = p1 as TaskScope?
                return (create(p2 as Resumable?, scope) as ContinuationWorker).w(unit)
            }
            23 -> {
                // Body 23 receives the scope that initialization tasks run in.
                val initializerScope = p1 as InitializerScope?
                return (create(p2 as Resumable?, initializerScope) as ContinuationWorker).w(unit)
            }
            24 -> {
                val scope = p1 as TaskScope?
                return (create(p2 as Resumable?, scope) as ContinuationWorker).w(unit)
            }
            25 -> {
                val scope = p1 as TaskScope?
                return (create(p2 as Resumable?, scope) as ContinuationWorker).w(unit)
            }
            26 -> {
                // Body 26 receives the update message to hand to the store.
                val message = p1 as UpdateMessage?
                return (create(p2 as Resumable?, message) as ContinuationWorker).w(unit)
            }
            27 -> {
                val scope = p1 as TaskScope?
                return (create(p2 as Resumable?, scope) as ContinuationWorker).w(unit)
            }
            28 -> {
                val scope = p1 as TaskScope?
                return (create(p2 as Resumable?, scope) as ContinuationWorker).w(unit)
            }
            else -> {
                // Any id outside 0 to 28 is treated as the shared-flow body and casts its argument
                // to a producer scope.
                val scope = p1 as EmitterScope?
                return (create(p2 as Resumable?, scope) as ContinuationWorker).w(unit)
            }
        }
    }

    /**
     * Builds a new instance bound to `completeCallback`, copying the captured values so each run
     * keeps its own `label` instead of sharing the template's state. Two-capture bodies ignore
     * `p2`, while one-capture bodies store `p2` in the new `firstVal`. The id is carried over,
     * except that the fallback branch pins it to 29.
     */
    override fun create(completeCallback: Resumable?, p2: Any?): Resumable {
        val id = this.id
        val captured = this.secondVal
        when (id) {
            // Bodies 0 and 1 capture the interaction source in `firstVal` and the interaction to
            // emit in `secondVal`.
            0 -> return ContinuationWorker(firstVal as InteractionSink?, captured as StartInteraction?, completeCallback, 0)
            1 -> return ContinuationWorker(firstVal as InteractionSink?, captured as EndInteraction?, completeCallback, 1)
            2 -> return ContinuationWorker(firstVal as FlowOwner?, captured as ValueTarget?, completeCallback, 2)
            3 -> {
                // The copy is built with `firstVal` null, and the next line fills it with the
                // invoke argument.
                val worker = ContinuationWorker(captured as ListenerOwner?, completeCallback, 3)
                worker.firstVal = p2
                return worker
            }
            4 -> {
                val worker = ContinuationWorker(captured as PositionTrackingView?, completeCallback, 4)
                worker.firstVal = p2
                return worker
            }
            5 -> return ContinuationWorker(firstVal as SearchController?, captured as SearchRequest?, completeCallback, 5)
            6 -> {
                val worker = ContinuationWorker(captured as SearchController?, completeCallback, 6)
                worker.firstVal = p2
                return worker
            }
            7 -> return ContinuationWorker(firstVal as ItemViewModel?, captured as ItemEntry?, completeCallback, 7)
            8 -> return ContinuationWorker(firstVal as BackupExporter?, captured as Uri?, completeCallback, 8)
            9 -> return ContinuationWorker(firstVal as InputBlocker?, captured as MutationController?, completeCallback, 9)
            10 -> {
                val worker = ContinuationWorker(captured as BatteryMonitor?, completeCallback, 10)
                worker.firstVal = p2
                return worker
            }
            11 -> return ContinuationWorker(firstVal as PreferenceFlow?, captured as MutableState<Any?>?, completeCallback, 11)
            12 -> return ContinuationWorker(firstVal as SettingsFlow?, captured as SettingsCollector?, completeCallback, 12)
            13 -> {
                val worker = ContinuationWorker(captured as ProducerSource?, completeCallback, 13)
                worker.firstVal = p2
                return worker
            }
            14 -> {
                val worker = ContinuationWorker(captured as FlowStage?, completeCallback, 14)
                worker.firstVal = p2
                return worker
            }
            15 -> return ContinuationWorker(firstVal as DismissState?, captured as Runnable?, completeCallback, 15)
            16 -> return ContinuationWorker(firstVal as BinaryCallable?, captured as ScopeArgument?, completeCallback, 16)
            17 -> return ContinuationWorker(firstVal as BinaryCallable?, captured as ValueBox?, completeCallback, 17)
            18 -> {
                val worker = ContinuationWorker(captured as WifiMonitor?, completeCallback, 18)
                worker.firstVal = p2
                return worker
            }
            // The current `label`, which is the contact limit for this id, is passed on, so every
            // copy searches with the same maximum.
            19 -> return ContinuationWorker(firstVal as String?, captured as ContactsSource?, label, completeCallback)
            20 -> return ContinuationWorker(firstVal as PointerScope?, captured as TapHandlerOwner?, completeCallback, 20)
            21 -> return ContinuationWorker(firstVal as JobHandle?, captured as CursorBlinker?, completeCallback, 21)
            22 -> {
                val session = firstVal as InputSession?
                return ContinuationWorker(completeCallback, captured as InputHandler?, session)
            }
            23 -> {
                val worker = ContinuationWorker(captured as List<*>?, completeCallback, 23)
                worker.firstVal = p2
                return worker
            }
            24 -> return ContinuationWorker(firstVal as StoreImpl?, captured as UpdateMessage?, completeCallback, 24)
            25 -> return ContinuationWorker(firstVal as BinaryCallable?, captured as LoadedState?, completeCallback, 25)
            26 -> {
                val worker = ContinuationWorker(captured as StoreImpl?, completeCallback, 26)
                worker.firstVal = p2
                return worker
            }
            27 -> return ContinuationWorker(firstVal as EventFlow?, captured as EventTarget?, completeCallback, 27)
            28 -> return ContinuationWorker(firstVal as EventFlow?, captured as EmitterScope?, completeCallback, 28)
            else -> {
                // The copy is always id 29, whatever unmatched id the template had.
                val worker = ContinuationWorker(captured as SharedEventFlow?, completeCallback, 29)
                worker.firstVal = p2
                return worker
            }
        }
    }

    override fun w(result: Any?): Any? {
        val id = this.id
        // Bodies that finish normally return Unit. Branches that hit an unexpected `label` replace
        // it with null after raising the error.
        var outcome: Any? = UnitValue.value
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val captured = this.secondVal
        // Each branch reads `label`: 0 starts the body, a known nonzero value resumes after the
        // matching suspension point, and any other value raises the 'resume before invoke' error.
        when (id) {
            0 -> {
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        // A resume in state 1 only checks that the emit did not fail, then returns
                        // Unit.
                        ResultChecks.checkResult(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.checkResult(result)
                    // The interaction source is required here, and a null `firstVal` fails the
                    // cast.
                    val sink = firstVal as InteractionSink
                    val interaction = captured as StartInteraction?
                    this.label = 1
                    // A suspended emit returns the marker, and any other return means the emit
                    // finished inline and the body completes with Unit.
                    if (sink.emit(interaction, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            1 -> {
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        // Same shape as body 0, but emits the end interaction captured in
                        // `secondVal`.
                        ResultChecks.checkResult(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.checkResult(result)
                    val sink = firstVal as InteractionSink
                    val interaction = captured as EndInteraction?
                    this.label = 1
                    if (sink.emit(interaction, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            2 -> {
                val state = this.label
                if (state != 0) {
                    // State 2 follows the state-flow collect. The body treats reaching it as
                    // impossible and reports a `Nothing` value instead of continuing.
                    if (state != 1) {
                        if (state != 2) {
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        } else {
                            ResultChecks.checkResult(result)
                            Errors.nothingValue()
                        }
                        return null
                    }
                    // Resuming in state 1 means the frame wait finished, so control falls through
                    // to collecting the state flow.
                    ResultChecks.checkResult(result)
                } else {
                    ResultChecks.checkResult(result)
                    // Waits for one frame with a callback that does nothing, so collection starts
                    // only after the next frame.
                    val frameAction = NoOpFrameCallback.instance
                    this.label = 1
                    if (CoroutineHelpers.frameClock(context).withFrame(this, FrameCallbackAdapter(frameAction, 1)) === suspended) {
                        return suspended
                    }
                }
                // With no state flow available, the body ends right away with Unit.
                val flow = (firstVal as FlowOwner).stateFlow() ?: return outcome
                // Each collected value is forwarded to the captured target through this collector.
                val collector = ValueCollector(0, captured as ValueTarget?)
                this.label = 2
                // The collect's own return is ignored and the marker is always returned.
                // Completion comes only through a later resume with state 2.
                StateFlowImpl.collect(flow, collector, this)
                outcome = suspended
                return outcome
            }
            3 -> {
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // State 1 is only reached if the cancellable wait resumes normally, which also
                    // leads to the `Nothing` value error.
                    ResultChecks.checkResult(result)
                } else {
                    ResultChecks.checkResult(result)
                    // The scope is written back to `firstVal` so the copy keeps it across the
                    // suspension.
                    val scope = firstVal as ChannelScope?
                    val owner = captured as ListenerOwner
                    this.firstVal = scope
                    this.label = 1
                    // Wraps this continuation in a cancellable one that is never resumed here, so
                    // the body stays suspended until it is cancelled.
                    val cancellable = CancellableResumable(1, CoroutineHelpers.intercepted(this))
                    // `initCancellability` must run before `invokeOnCancellation` so the handler
                    // is attached to the parent job's cancellation.
                    cancellable.initCancellability()
                    val listenerState = owner.listenerState
                    val token = listenerState.token
                    // Activates the shared token and publishes a listener built on it as the
                    // current one, so the listener is live for as long as the body is suspended.
                    token.activate()
                    val listener = ActiveListener(listenerState, token)
                    listenerState.current.set(listener)
                    // On cancellation, the handler receives the scope and the owner to undo the
                    // registration.
                    cancellable.invokeOnCancellation(ListenerCancellation(1, scope, owner))
                    // If cancellation already happened, `getResult` does not return the marker and
                    // control falls to the `Nothing` value error.
                    if (cancellable.getResult() === suspended) {
                        return suspended
                    }
                }
                Errors.nothingValue()
                return null
            }
            4 -> {
                // Re-positions the view on every frame while its anchor moves on screen.
                val state = this.label
                val scope: TaskScope
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume the scope comes back from `firstVal`, because body 4 stores it
                    // there before each frame wait.
                    scope = firstVal as TaskScope
                    ResultChecks.checkResult(result)
                } else {
                    ResultChecks.checkResult(result)
                    scope = firstVal as TaskScope
                    // A scope that is no longer active ends the body before it waits for any
                    // frame.
                    if (!ScopeChecks.isActive(scope)) {
                        return outcome
                    }
                    val frameCallback = NoOpFrameCallback.instance
                    this.firstVal = scope
                    this.label = 1
                    // A context that carries the animation policy key is rejected before the frame
                    // clock is used.
                    if (context.get(ContextKeys.animationPolicyKey) != null) {
                        Errors.unsupportedContext()
                        return null
                    }
                    // The frame clock comes from the coroutine context, and `withFrame` suspends
                    // until the next frame.
                    if (CoroutineHelpers.frameClock(context).withFrame(this, frameCallback) === suspended) {
                        return suspended
                    }
                }
                var frameCallback: NoOpFrameCallback
                // Runs once per frame. If the frame wait completes without suspending, the loop
                // runs again at once. Otherwise the marker is returned and the next resume
                // re-enters through state 1 into this loop.
                do {
                    val view = captured as PositionTrackingView
                    // The buffer still holds last frame's coordinates, because
                    // `getLocationOnScreen` overwrites it in place.
                    val location = view.locationBuffer
                    if (view.isAttachedToWindow) {
                        val previousX = location[0]
                        val previousY = location[1]
                        view.anchorView.getLocationOnScreen(location)
                        // Example: if the buffer held (100, 200) and the anchor now reports (100,
                        // 210), the y values differ and the view is re-positioned. An unchanged
                        // (100, 200) skips the update.
                        if (previousX != location[0] || previousY != location[1]) {
                            view.updatePosition()
                        }
                    }
                    // Checked after every frame, so cancelling the scope stops the loop at the
                    // next frame boundary with Unit.
                    if (!ScopeChecks.isActive(scope)) {
                        return outcome
                    }
                    frameCallback = NoOpFrameCallback.instance
                    this.firstVal = scope
                    this.label = 1
                    // The policy check repeats on every frame, matching the first pass.
                    if (context.get(ContextKeys.animationPolicyKey) != null) {
                        Errors.unsupportedContext()
                        return null
                    }
                } while (CoroutineHelpers.frameClock(context).withFrame(this, frameCallback) !== suspended)
                return suspended
            }
            5 -> {
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.checkResult(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.checkResult(result)
                    // Runs a task built from the controller and request through the main runner.
                    // If the runner suspends, the body completes on resume in state 1.
                    val runner = MainRunner.instance
                    val task = TaskLambda(firstVal as SearchController?, captured as SearchRequest?, null, 2)
                    this.label = 1
                    if (runner.run(task, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            6 -> {
                val state = this.label
                val pending: Any?
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.checkResult(result)
                        // The search result from the resumed call becomes the body's own result.
                        pending = result
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        pending = null
                    }
                } else {
                    ResultChecks.checkResult(result)
                    val query = firstVal as String?
                    val service = (captured as SearchController).searchService
                    // The query is read before `firstVal` is cleared, so the field no longer holds
                    // it while the search is pending.
                    this.firstVal = null
                    this.label = 1
                    // Returns whatever the search returns: its result, or the marker if it
                    // suspended.
                    pending = service.search(query, this)
                }
                return pending
            }
            7 -> {
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.checkResult(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.checkResult(result)
                    // Deletes the entry's key from the view model's store. The body finishes with
                    // Unit after the delete, not with the delete's result.
                    val store = (firstVal as ItemViewModel).store
                    val key = (captured as ItemEntry).key()
                    this.label = 1
                    if (store.delete(key, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            8 -> {
                // Builds a backup and writes it as JSON to the chosen document.
                val exporter = firstVal as BackupExporter
                val appContext: Context = exporter.context
                val state = this.label
                val built: Any?
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.checkResult(result)
                    // On resume the built backup is the resumed value, so control joins the
                    // first-run path at the write step.
                    built = result
                } else {
                    ResultChecks.checkResult(result)
                    val builder = exporter.backupBuilder
                    val currentTimeMillis = System.currentTimeMillis()
                    // An error while reading the package version is captured as a failure value
                    // instead of propagating.
                    val versionName: Any? = try {
                        appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName
                    } catch (e1: Throwable) {
                        ResultFailure(e1)
                    }
                    // A failed lookup becomes null, and a null or failed version is written as
                    // "?".
                    val version = (if (versionName is ResultFailure) null else versionName) as String?
                    val versionLabel = version ?: "?"
                    this.label = 1
                    // Builds the backup with the current time and version label, and can suspend,
                    // in which case `label` 1 brings the result back as `result`.
                    built = builder.build(currentTimeMillis, versionLabel, this)
                    if (built === suspended) {
                        return suspended
                    }
                }
                val backup = built as Backup
                // Opens the document chosen by the caller. The URI comes from `secondVal`.
                val stream: OutputStream? = appContext.contentResolver.openOutputStream(captured as Uri)
                if (stream != null) {
                    // On a write error the stream is closed with the error attached and the error
                    // is rethrown. On success the stream is closed normally below.
                    try {
                        val bytes = BackupJson.encode(backup).toByteArray(TextCharsets.utf8)
                        stream.write(bytes)
                    } catch (e1: Throwable) {
                        try {
                            throw e1
                        } finally {
                            Closeables.closeFinally(stream, e1)
                        }
                    }
                    stream.close()
                    return outcome
                }
                // A null stream from the content resolver is reported as a state error and nothing
                // is written.
                Errors.illegalState("Could not open output stream")
                return null
            }
            9 -> {
                val blocker = firstVal as InputBlocker
                val controller = captured as MutationController
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.checkResult(result)
                } else {
                    ResultChecks.checkResult(result)
                    // When blocking is wanted, the body starts a mutation at a priority that
                    // prevents user input and suspends while it holds it.
                    if (blocker.shouldBlock()) {
                        this.label = 1
                        if (controller.mutate(MutatePriorityLevel.PreventUserInput, this) === suspended) {
                            return suspended
                        }
                    }
                }
                // Runs both after a resume and on a first run that did not block: a mutation still
                // running while blocking is no longer wanted is stopped.
                if (controller.isMutating() && !blocker.shouldBlock()) {
                    controller.stop()
                }
                return outcome
            }
            10 -> {
                // Emits battery status changes until the channel is closed.
                val monitor = captured as BatteryMonitor
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.checkResult(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.checkResult(result)
                    val scope = firstVal as EmitterScope
                    // The receiver sends each later battery change into the scope's channel.
                    val receiver = BatteryReceiver(scope, monitor, 0)
                    // Battery-changed is a sticky broadcast, so registering returns the last such
                    // intent if one exists, and that status is sent at once before any change
                    // arrives.
                    val intent: Intent? = ContextCompat.registerReceiver(
                        monitor.context, receiver, IntentFilter("android.intent.action.BATTERY_CHANGED"),
                        4
                    )
                    if (intent != null) {
                        val status = BatteryInfoSource.parseBatteryIntent(monitor, intent)
                        scope.channel.trySend(status)
                    }
                    // The unregister action removes the receiver when the channel closes.
                    val unregister = UnregisterAction(12, monitor, receiver)
                    this.firstVal = null
                    this.label = 1
                    // Suspends until the producer's channel is closed, then runs the unregister
                    // action.
                    if (ChannelAwait.awaitClose(scope, unregister, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            11 -> {
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.checkResult(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.checkResult(result)
                    val flow = firstVal as PreferenceFlow?
                    val collector = FlowCollectorLambda(2, captured as MutableState<Any?>?)
                    this.label = 1
                    if (FlowCollection.collect(flow, collector, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            12 -> {
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.checkResult(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.checkResult(result)
                    val flow = firstVal as SettingsFlow?
                    val collector = captured as SettingsCollector?
                    this.label = 1
                    // Collects the settings flow straight into the captured collector, and the
                    // body completes only when the flow does.
                    if (FlowCollection.collect(flow, collector, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            13 -> {
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.checkResult(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.checkResult(result)
                    val scope = firstVal as EmitterScope?
                    val source = captured as ProducerSource
                    // The scope is handed to the source, then dropped from this object while the
                    // production runs.
                    this.firstVal = null
                    this.label = 1
                    if (source.produce(scope, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            14 -> {
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.checkResult(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.checkResult(result)
                    val emitter = firstVal as ValueEmitter?
                    val stage = captured as FlowStage
                    this.firstVal = null
                    this.label = 1
                    // The stage collects into the downstream collector passed to `invoke`.
                    // `firstVal` is cleared first, and the body ends with Unit when the stage
                    // finishes.
                    if (stage.collectInto(emitter, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            15 -> {
                // Animates the offset back to zero, hides the content and runs the callback.
                val dismissState = firstVal as DismissState
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A resume after the animation falls through to the same hide-and-callback
                    // steps as a run that did not suspend.
                    ResultChecks.checkResult(result)
                } else {
                    ResultChecks.checkResult(result)
                    // Animates the dismiss offset to 0. The content is hidden and the callback
                    // runs only after the animation finishes, so cancelling during the animation
                    // skips both.
                    val animator = dismissState.offsetAnimation
                    this.label = 1
                    // The target is zero: an offset of 40f animates back to 0f.
                    // This is an absolute animation to the resting position.
                    if (animator.animateTo(0.0f, this) === suspended) {
                        return suspended
                    }
                }
                (dismissState.visibility.visibleState as MutableState<Any?>).value = false
                (captured as Runnable).run()
                return outcome
            }
            16 -> {
                val state = this.label
                val pending: Any?
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.checkResult(result)
                        // The other callable's result is returned unchanged as this body's result.
                        pending = result
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        pending = null
                    }
                } else {
                    ResultChecks.checkResult(result)
                    val callable = firstVal as BinaryCallable
                    val argument = captured as ScopeArgument?
                    this.label = 1
                    // Delegates to the captured callable with the scope argument and this
                    // continuation, returning its result or the marker directly.
                    pending = callable.invoke(argument, this)
                }
                return pending
            }
            17 -> {
                val state = this.label
                val pending: Any?
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.checkResult(result)
                        pending = result
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        pending = null
                    }
                } else {
                    ResultChecks.checkResult(result)
                    val callable = firstVal as BinaryCallable
                    // Reads the boxed value at the moment the body starts, not when the copy was
                    // created.
                    val value = (captured as ValueBox).value
                    this.label = 1
                    pending = callable.invoke(value, this)
                }
                return pending
            }
            18 -> {
                // Emits Wi-Fi network changes until the channel is closed.
                val monitor = captured as WifiMonitor
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.checkResult(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.checkResult(result)
                    val scope = firstVal as EmitterScope
                    // Tracked networks are kept in this map, which only the callback uses.
                    val networks = HashMap<Any?, Any?>()
                    // Each state change reported by the callback is sent into the channel without
                    // suspending.
                    val callback = NetworkStateCallback(networks, monitor, StateListener { scope.trySend(it) })
                    // Transport type 1 is Wi-Fi.
                    val request = NetworkRequest.Builder().addTransportType(1).build()
                    val connectivityManager: ConnectivityManager? = monitor.connectivityManager
                    // With no connectivity manager the callback is never registered, but the
                    // default state is still sent and the body still waits for close.
                    if (connectivityManager != null) {
                        connectivityManager.registerNetworkCallback(request, callback)
                    }
                    // The default state is sent after registration, so collectors always get an
                    // initial value.
                    scope.trySend(monitor.defaultState)
                    val unregister = UnregisterAction(15, monitor, callback)
                    this.firstVal = null
                    this.label = 1
                    // Suspends until the channel closes, after which the unregister action runs.
                    if (ChannelAwait.awaitClose(scope, unregister, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            19 -> {
                // Searches contacts matching the query, up to the limit kept in label.
                ResultChecks.checkResult(result)
                // Filters contacts by the encoded query through the contacts provider's filter
                // URI.
                val lookupUri = Uri.withAppendedPath(
                    ContactsContract.Contacts.CONTENT_FILTER_URI,
                    Uri.encode(firstVal as String?)
                )
                val projection = arrayOf("_id", "lookup", "display_name", "photo_uri", "has_phone_number")
                val contacts = ArrayList<Any?>()
                val source = captured as ContactsSource
                // A null cursor yields an empty list, not an error.
                val cursor: Cursor? = source.context.contentResolver.query(lookupUri, projection, null, null, null)
                if (cursor != null) {
                    val limit = this.label
                    try {
                        // Any missing column throws here, and the catch below closes the cursor
                        // before rethrowing.
                        val idColumn = cursor.getColumnIndexOrThrow("_id")
                        val lookupColumn = cursor.getColumnIndexOrThrow("lookup")
                        val nameColumn = cursor.getColumnIndexOrThrow("display_name")
                        val photoColumn = cursor.getColumnIndexOrThrow("photo_uri")
                        val hasPhoneColumn = cursor.getColumnIndexOrThrow("has_phone_number")
                        // `moveToNext` runs before the size check, so the loop stops once `limit`
                        // entries are kept. Example: limit 2 with five rows keeps the first two
                        // rows that have names. A limit of 0 or less keeps nothing.
                        while (cursor.moveToNext() && contacts.size < limit) {
                            val contactId = cursor.getLong(idColumn)
                            val lookupKey = cursor.getString(lookupColumn)
                            // A row without a display name is skipped and does not count toward
                            // the limit.
                            val displayName = cursor.getString(nameColumn) ?: continue
                            val photoUri = cursor.getString(photoColumn)
                            // A phone number is looked up only when the row says the contact has
                            // one. Otherwise the entry's number is null.
                            val phoneNumber = if (cursor.getInt(hasPhoneColumn) > 0) {
                                ContactsSource.phoneNumberFor(source, contactId)
                            } else {
                                null
                            }
                            // Prefers the lookup URI and falls back to the content URI with the
                            // contact id appended when it is null.
                            val contactLookupUri = ContactsContract.Contacts.getLookupUri(contactId, lookupKey)
                            val contactUri = contactLookupUri?.toString()
                                ?: ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId)
                                    .toString()
                            contacts.add(ContactEntry(displayName, contactUri, phoneNumber, photoUri, contactId))
                        }
                    } catch (e1: Throwable) {
                        // On an error the cursor is closed with the error attached, then the error
                        // is rethrown. Normal exit closes it below.
                        try {
                            throw e1
                        } finally {
                            Closeables.closeFinally(cursor, e1)
                        }
                    }
                    cursor.close()
                }
                return contacts
            }
            20 -> {
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.checkResult(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.checkResult(result)
                    val pointerScope = firstVal as PointerScope?
                    val owner = captured as TapHandlerOwner?
                    val tapCallback = TapCallback(owner, 1)
                    this.label = 1
                    // Runs tap detection on the pointer scope with null for two optional handlers.
                    // The body completes only when detection returns.
                    if (GestureDetection.detectTaps(pointerScope, null, null, tapCallback, this, 7) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            21 -> {
                // Blinks the cursor every 500 ms; the cursor is hidden when the loop ends with an error.
                val blinker = captured as CursorBlinker
                val state = this.label
                // `fail` yields the throwable that ended the loop. `loop` and `firstDelay` are
                // jump targets that map resume states onto the steps below.
                val failure: Throwable = run fail@{
                    run loop@{
                        run firstDelay@{
                            if (state != 0) {
                                if (state != 1) {
                                    if (state != 2) {
                                        if (state != 3) {
                                            // State 4 resumes after the hidden half-period: the
                                            // cursor is shown again and control goes to the
                                            // visible delay.
                                            if (state == 4) {
                                                try {
                                                    ResultChecks.checkResult(result)
                                                    blinker.alpha.update(1.0f)
                                                    return@firstDelay
                                                } catch (e3: Throwable) {
                                                    return@fail e3
                                                }
                                            }
                                            // Any state above 4 is invalid.
                                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                                            return null
                                        }
                                        // State 3 resumes after a visible delay and enters the
                                        // loop, which hides the cursor next.
                                        try {
                                            ResultChecks.checkResult(result)
                                            return@loop
                                        } catch (e3: Throwable) {
                                            return@fail e3
                                        }
                                    }
                                    // State 2 follows `awaitCancellation`, which never resumes
                                    // normally, so any resume here is turned into an error and the
                                    // cursor is hidden.
                                    try {
                                        ResultChecks.checkResult(result)
                                        throw KotlinNothingValueException()
                                    } catch (e3: Throwable) {
                                        return@fail e3
                                    }
                                }
                                ResultChecks.checkResult(result)
                            } else {
                                ResultChecks.checkResult(result)
                                // A previous blink job, if any, is cancelled and joined first, so
                                // two loops never run at once.
                                val job = firstVal as JobHandle?
                                if (job != null) {
                                    this.label = 1
                                    job.cancel(null)
                                    if (job.join(this) === suspended) {
                                        return suspended
                                    }
                                }
                            }
                            try {
                                // The cursor is shown on start. If blinking is disabled it stays
                                // visible and the body waits only for cancellation.
                                blinker.alpha.update(1.0f)
                                if (!blinker.enabled) {
                                    this.label = 2
                                    Delays.awaitCancellation(this)
                                    return suspended
                                }
                            } catch (e3: Throwable) {
                                return@fail e3
                            }
                        }
                        try {
                            // The first half-period keeps the cursor visible for 500 ms.
                            this.label = 3
                            if (Delays.delay(500L, this) === suspended) {
                                return suspended
                            }
                        } catch (e3: Throwable) {
                            return@fail e3
                        }
                    }
                    try {
                        // Each pass hides for 500 ms, then shows for 500 ms. Example: visible from
                        // 0 to 500 ms, hidden from 500 to 1000, visible from 1000 to 1500, and so
                        // on. A delay that does not suspend simply continues the loop.
                        do {
                            blinker.alpha.update(0.0f)
                            this.label = 4
                            if (Delays.delay(500L, this) === suspended) {
                                return suspended
                            }
                            blinker.alpha.update(1.0f)
                            this.label = 3
                        } while (Delays.delay(500L, this) !== suspended)
                        return suspended
                    } catch (e3: Throwable) {
                        return@fail e3
                    }
                }
                // Any exception, cancellation included, leaves the cursor hidden before the error
                // is rethrown.
                blinker.alpha.update(0.0f)
                throw failure
            }
            22 -> {
                val state = this.label
                val pending: Any?
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.checkResult(result)
                        pending = result
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        pending = null
                    }
                } else {
                    ResultChecks.checkResult(result)
                    val session = firstVal as InputSession
                    // Builds a task from the handler and session, and the session waits for events
                    // with it. Its result or the marker becomes the body's result.
                    val task = InputTask(1, null, captured as InputHandler?, session)
                    this.label = 1
                    pending = session.awaitEvents(false, task, this)
                }
                return pending
            }
            23 -> {
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.checkResult(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.checkResult(result)
                    val initializerScope = firstVal as InitializerScope?
                    val tasks = captured as List<*>?
                    this.label = 1
                    // Runs the captured initialization tasks in the given scope, and the body ends
                    // with Unit after they complete.
                    if (CoroutineHelpers.runInitTasks(tasks, initializerScope, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            24 -> {
                // Applies an update once the stored state has been read.
                val message = captured as UpdateMessage
                val store = firstVal as StoreImpl
                val state = this.label
                val pending: Any? = null
                if (state != 0) {
                    if (state == 1) {
                        // State 1 resumes an update that ran on already loaded data. Its result is
                        // returned unchanged.
                        ResultChecks.checkResult(result)
                        return result
                    }
                    if (state != 2) {
                        if (state != 3) {
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return pending
                        }
                        // State 3 resumes an update that ran after initialization, and its result
                        // is returned too.
                        ResultChecks.checkResult(result)
                        return result
                    }
                    // State 2 follows read-and-init, then falls through to running the update.
                    ResultChecks.checkResult(result)
                } else {
                    ResultChecks.checkResult(result)
                    // The stored state decides the path: loaded data updates at once, while failed
                    // or uninitialized data is read and initialized first.
                    val current = store.stateHolder.current()
                    if (current is LoadedState) {
                        val transform = message.transform
                        val callerContext = message.callerContext
                        this.label = 1
                        // The update runs inside the coordinator's locked section, and the locked
                        // call's result is returned directly.
                        return store.coordinator().runLocked(UpdateTask(store, callerContext, transform, null), this)
                    }
                    if (current !is FailedState && current !is UninitializedState) {
                        if (current is ReadFailedState) {
                            // A read failure is rethrown with its original cause.
                            throw current.cause
                        }
                        if (current is FinalState) {
                            // A final state cannot accept updates and raises a state error.
                            Errors.illegalState("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                            return pending
                        }
                        Errors.noWhenBranch()
                        return pending
                    }
                    // If the failure differs from the one the message was created with, that
                    // failure is rethrown and no retry happens.
                    if (current !== message.lastState) {
                        throw (current as FailedState).error
                    }
                    this.label = 2
                    // Reads and initializes the store before updating. On resume, state 2
                    // continues at the update below.
                    if (StoreImpl.readAndInit(store, this) === suspended) {
                        return suspended
                    }
                }
                val transform = message.transform
                val callerContext = message.callerContext
                this.label = 3
                // Same locked update as the loaded path, but under state 3 so a resume returns its
                // result.
                return store.coordinator().runLocked(UpdateTask(store, callerContext, transform, null), this)
            }
            25 -> {
                val state = this.label
                val pending: Any?
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.checkResult(result)
                        pending = result
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        pending = null
                    }
                } else {
                    ResultChecks.checkResult(result)
                    val callable = firstVal as BinaryCallable
                    // Passes the loaded state's value, not the state object, to the callable.
                    val value = (captured as LoadedState).value
                    this.label = 1
                    pending = callable.invoke(value, this)
                }
                return pending
            }
            26 -> {
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.checkResult(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.checkResult(result)
                    val message = firstVal as UpdateMessage?
                    val store = captured as StoreImpl?
                    this.label = 1
                    // Delegates the message to the store's update handler and ends with Unit once
                    // it returns.
                    if (StoreImpl.handleUpdate(store, message, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            27 -> {
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.checkResult(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.checkResult(result)
                    val flow = firstVal as EventFlow
                    // Every event from the flow is delivered to the captured target through this
                    // collector.
                    val collector = EventTargetCollector(captured as EventTarget?, 1)
                    this.label = 1
                    if (flow.collect(collector, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            28 -> {
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.checkResult(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.checkResult(result)
                    val flow = firstVal as EventFlow
                    // Forwards each event into the producer scope's channel. Mode 0 differs from
                    // the fallback body's mode 1.
                    val collector = ForwardingCollector(captured as EmitterScope?, 0)
                    this.label = 1
                    if (flow.collect(collector, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.checkResult(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.checkResult(result)
                    val scope = firstVal as EmitterScope?
                    val flow = captured as SharedEventFlow
                    val collector = ForwardingCollector(scope, 1)
                    // The scope is handed to the collector, then dropped from this object before
                    // subscribing.
                    this.firstVal = null
                    this.label = 1
                    // The subscribe call's return is ignored and the marker is always returned. A
                    // later resume in state 1 completes the body with Unit.
                    flow.subscribe(collector, this)
                    outcome = suspended
                }
                return outcome
            }
        }
    }
}

// The names the bodies give real library types.
private typealias Resumable = Continuation<Any?>
/**
 * Each body's delegate is called with an argument and a continuation and returns a result or the
 * marker.
 */
private typealias BinaryCallable = Function2<Any?, Any?, Any?>
private typealias ChannelScope = CoroutineScope
private typealias EmitterScope = ProducerScope<Any?>
private typealias InteractionSink = MutableInteractionSource
private typealias StartInteraction = Interaction
private typealias EndInteraction = Interaction
private typealias BatteryMonitor = BatteryInfoSource
private typealias WifiMonitor = NetworkStateSource
private typealias JobHandle = Job
private typealias PointerScope = PointerInputScope
private typealias PreferenceFlow = Flow<Any?>
private typealias SettingsFlow = Flow<Any?>
private typealias SettingsCollector = FlowCollector<Any?>
private typealias EventFlow = Flow<Any?>
private typealias SharedEventFlow = SharedFlow<Any?>
private typealias ValueEmitter = FlowCollector<Any?>
private typealias ScopeArgument = CoroutineScope
private typealias MutatePriorityLevel = androidx.compose.foundation.MutatePriority
/**
 * The failure wrapper of `kotlin.Result`, used by body 8 to hold a version lookup error.
 */
private typealias ResultFailure = kotlin.Result.Failure
private typealias CancellableResumable = kotlinx.coroutines.CancellableContinuationImpl<Any?>

/** kotlinx's CancellableContinuationImpl as the bodies build it: resume mode first, then the delegate. */
private fun CancellableResumable(resumeMode: Int, delegate: Continuation<Any?>): CancellableResumable =
    kotlinx.coroutines.CancellableContinuationImpl(delegate, resumeMode)

// The bodies call suspend functions with their continuation as the last argument.
private fun Flow<Any?>.collect(collector: FlowCollector<Any?>, c: Continuation<Any?>): Any? =
    callSuspend(c) { collect(collector) }
/**
 * Subscribing collects the shared flow into the collector. This never returns normally, which fits
 * body 29 always returning the marker.
 */
private fun SharedFlow<Any?>.subscribe(collector: FlowCollector<Any?>, c: Continuation<Any?>): Any? =
    callSuspend(c) { collect(collector) }
/**
 * A null interaction throws `NullPointerException` from `!!` before anything is emitted.
 */
private fun MutableInteractionSource.emit(interaction: Interaction?, c: Continuation<Any?>): Any? =
    callSuspend(c) { emit(interaction!!) }
/**
 * Suspends until the job completes, which lets body 21 wait for the previous blink loop to end
 * after cancelling it.
 */
private fun Job.join(c: Continuation<Any?>): Any? = callSuspend(c) { join() }
