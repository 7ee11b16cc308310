/*
 * Runs launcher tasks as suspend-lambda state machines: h casts its arguments, asks u for a fresh
 * instance bound to the completion and starts it with w(Unit). The variant fixed by the
 * constructor selects the task. Here u and w handle variant 1, which exports a backup and reports
 * the outcome as events, and variant 3, which stores a pending widget and cleans up when that
 * fails. Before each suspending call the needed values go into slot fields and label is set, so
 * the next w call with the resumed result continues in the matching branch.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import android.appwidget.AppWidgetHost
import android.content.Context
import android.net.Uri
import android.util.Log

import java.util.concurrent.CancellationException

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import org.evreto.launcher.R
import org.evreto.launcher.data.local.LauncherDatabase
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Suspend-lambda state machine shared by several launcher tasks; [variant] selects the task,
 * [label] is the resume point and the slot fields hold values kept across suspensions.
 */
class LauncherTaskCoroutine : fi2, ij0 {
    /**
     * Starts at 0. w sets it before each call that may suspend, and any value w does not expect
     * leads to the pb0.r branch.
     */
    var label = 0
    /**
     * Fixed at construction. u and w both dispatch on it.
     */
    val variant: Int
    /**
     * The two captures are set once and read at the start of u and w. The slot fields below change
     * as the task runs.
     */
    val firstCapture: Any?
    val secondCapture: Any?
    var thirdSlot: Any? = null
    /**
     * The slots hold per-variant values: some are set at construction, one is set by u, and the
     * rest are state saved across suspensions.
     */
    var fourthSlot: Any? = null
    var secondSlot: Any? = null
    var firstSlot: Any? = null


    /**
     * Pending, repository and host go into slots, and context and pendingState into the captures.
     * The scope arrives later, when u stores it in firstSlot.
     */
    constructor(
        pending: PendingWidget,
        repository: WidgetRepository,
        host: AppWidgetHost?,
        context: Context,
        pendingState: ad1,
        completion: fy?
    ) : super(2, completion) {
        variant = 3
        secondSlot = pending
        thirdSlot = repository
        fourthSlot = host
        secondCapture = context
        firstCapture = pendingState
    }


    /**
     * Constructor for variants whose two values fit the captures, such as variant 1 with the view
     * model and the Uri.
     */
    constructor(first: Any?, second: Any?, completion: fy?, kind: Int) : super(2, completion) {
        variant = kind
        firstCapture = first
        secondCapture = second
    }

    /**
     * Puts its first two values in thirdSlot and fourthSlot and its last two in the captures.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: fy?,
        kind: Int
    ) : super(2, completion) {
        variant = kind
        thirdSlot = first
        fourthSlot = second
        firstCapture = third
        secondCapture = fourth
    }

    /**
     * The scope becomes the value handed to u, and w(Unit) runs the new instance's first step. The
     * return may be COROUTINE_SUSPENDED.
     */
    override fun h(scope: Any?, completion: Any?): Any? {
        val coroutineScope = scope as CoroutineScope
        val continuation = completion as fy
        return (u(continuation, coroutineScope) as LauncherTaskCoroutine).w(Unit)
    }

    /**
     * Variant 1 keeps the value passed in in fourthSlot and variant 3 keeps it in firstSlot. Any
     * other variant throws NoWhenBranchMatchedException.
     */
    override fun u(completion: fy, value: Any?): fy {
        val second = secondCapture
        val first = firstCapture
        return when (variant) {
            1 -> {
                val task = LauncherTaskCoroutine(first as BackupViewModel, second as Uri, completion, 1)
                task.fourthSlot = value
                task
            }
            3 -> {
                val task = LauncherTaskCoroutine(
                    secondSlot as PendingWidget,
                    thirdSlot as WidgetRepository,
                    fourthSlot as AppWidgetHost?,
                    second as Context,
                    first as ad1,
                    completion
                )
                task.firstSlot = value
                task
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun w(result: Any?): Any? {
        val unit = Unit
        val second = secondCapture
        val first = firstCapture
        val suspended = COROUTINE_SUSPENDED
        when (variant) {
            1 -> {
                // Labels: 0 is the start, 1 follows the export, 2 the timestamp write, 3 the
                // success event and 4 the failure event.
                var uri = second as Uri
                val backupViewModel = first as BackupViewModel
                val step = label
                val outcome: Any?
                var owner = backupViewModel
                // Set only once the timestamp write has finished, at label 0 or on resume at label
                // 2.
                var sendSuccess = false
                when (step) {
                    0, 1 -> {
                        if (step == 0) {
                            ResultUtils.throwOnFailure(result)
                        }
                        // Any throwable from the export call is wrapped in Result.Failure, so the code
                        // below can tell a failed export from a finished one.
                        outcome = try {
                            if (step == 0) {
                                // Clears the slots before the export call, since nothing from them
                                // is needed afterwards.
                                fourthSlot = null
                                firstSlot = null
                                label = 1
                                // The export runs as a ContinuationWorker through cw0.x with
                                // w20.f. Because label 1 is set first, the resumed result is
                                // checked inside this try.
                                if (cw0.x(w20.f, ContinuationWorker(backupViewModel, uri, null, 8), this) === suspended) {
                                    return suspended
                                }
                            } else {
                                ResultUtils.throwOnFailure(result)
                            }
                            unit
                        } catch (e: Throwable) {
                            Result.Failure(e)
                        }
                        // The timestamp is stored only after a successful export. A throwable from
                        // store.d is not wrapped in Result.Failure.
                        if (outcome !is Result.Failure) {
                            val store = backupViewModel.settingsStore
                            val currentTimeMillis = System.currentTimeMillis()
                            fourthSlot = null
                            // The outcome, view model and uri are saved for label 2, which reads
                            // them back.
                            firstSlot = outcome
                            secondSlot = backupViewModel
                            thirdSlot = uri
                            label = 2
                            if (store.d(this, HomeItemsQuery(currentTimeMillis, 9)) === suspended) {
                                return suspended
                            }
                            sendSuccess = true
                        }
                    }
                    2 -> {
                        // Label 2: uri and owner come back from the slots and lead to the success
                        // event.
                        uri = thirdSlot as Uri
                        owner = secondSlot as BackupViewModel
                        outcome = firstSlot
                        ResultUtils.throwOnFailure(result)
                        sendSuccess = true
                    }
                    3 -> {
                        // Label 3: the success event was sent, and the saved outcome goes on to
                        // the error check, which finds no exception after a success.
                        outcome = firstSlot
                        ResultUtils.throwOnFailure(result)
                    }
                    4 -> {
                        ResultUtils.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        pb0.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (sendSuccess) {
                    val events = owner.events
                    // A uri ending in backup.json gives an event carrying backup.json. A uri with
                    // no path segment gives an empty name.
                    val lastPathSegment = uri.lastPathSegment
                    val fileName = lastPathSegment ?: ""
                    val event = ExportSucceededEvent(fileName)
                    fourthSlot = null
                    firstSlot = outcome
                    secondSlot = null
                    thirdSlot = null
                    label = 3
                    if (events.q(event, this) === suspended) {
                        return suspended
                    }
                }
                // When the outcome holds no exception, the task ends here with unit.
                val error = ResultChecks.exceptionOrNull(outcome) ?: return unit
                // Cancellation is rethrown, not reported as a failed export.
                if (error is CancellationException) {
                    throw error
                }
                Log.w("BackupVM", "File export failed", error)
                val events = backupViewModel.events
                val message = error.message
                // A null message becomes empty text in the failure event.
                val text = message ?: ""
                val event = ExportFailedEvent(text)
                fourthSlot = null
                firstSlot = outcome
                secondSlot = null
                label = 4
                // If the emit returns without suspending, the task ends here. Otherwise a resume
                // at label 4 ends it.
                if (events.q(event, this) !== suspended) {
                    return unit
                }
                return suspended
            }
            3 -> {
                val pendingState = first as ad1
                val pending = secondSlot as PendingWidget
                // Read on every entry, because the cleanup after a resume needs it too.
                val appWidgetId = pending.appWidgetId
                val scope = firstSlot as CoroutineScope
                val step = label
                val outcome: Any?
                if (step == 0) {
                    ResultUtils.throwOnFailure(result)
                    val repository = thirdSlot as WidgetRepository
                    outcome = try {
                        val existingItemId = pending.existingItemId
                        // An item with an existing id is updated with the new widget id through a
                        // transaction on the store's database. Otherwise a widget is added only when
                        // a placement exists.
                        if (existingItemId != null) {
                            val itemId: Long = existingItemId
                            val widgetId = pending.appWidgetId
                            firstSlot = scope
                            // Label 1 is set before the transaction and label 2 before addWidget.
                            // The resumed branch treats both the same way.
                            label = 1
                            val store = repository.store
                            val database: LauncherDatabase = store.database
                            val updated = CoroutineHelpers.runTransaction(this, en0(store, itemId, widgetId, null), database)
                            if (updated === suspended) {
                                return suspended
                            }
                            updated as Boolean
                        } else {
                            val placement = pending.placement
                            if (placement == null) {
                                // With no existing item and no placement, nothing is stored, and
                                // this counts as a failure for the cleanup below.
                                false
                            } else {
                                val provider = pending.providerInfo.provider.flattenToString()
                                firstSlot = scope
                                label = 2
                                val added = repository.addWidget(appWidgetId, provider, null, placement, this)
                                if (added === suspended) {
                                    return suspended
                                }
                                added as Boolean
                            }
                        }
                    } catch (e: Throwable) {
                        // Cancellation is rethrown. Any other throwable becomes a failed outcome.
                        if (e is CancellationException) throw e
                        Result.Failure(e)
                    }
                } else if (step == 1 || step == 2) {
                    outcome = try {
                        ResultUtils.throwOnFailure(result)
                        result as Boolean
                    } catch (e: Throwable) {
                        if (e is CancellationException) throw e
                        Result.Failure(e)
                    }
                } else {
                    pb0.r("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // A failed outcome counts as false, so a throwing add and a false result take one
                // path: the widget id is released if a host exists, and a toast is shown.
                val succeeded = if (outcome is Result.Failure) false else outcome
                if (!(succeeded as Boolean)) {
                    val host = fourthSlot as AppWidgetHost?
                    if (host != null) {
                        try {
                            host.deleteAppWidgetId(appWidgetId)
                        } catch (e: Throwable) {
                            // releasing the id is best effort
                        }
                    }
                    Toasts.show(second as Context, R.string.widget_add_failed)
                }
                // Clears the pending state only if it still holds this widget's id. If it was set
                // to id 43 while id 42 was being added, the newer value stays.
                val current = pendingState.value as PendingWidget?
                if (current != null && current.appWidgetId == appWidgetId) {
                    pendingState.value = null
                }
                return unit
            }
            // The other variants wait in the piece LauncherTaskCoroutine.2.kt.
            else -> {
                Errors.noWhenBranch()
                return null
            }
        }
    }
}

/** DataStore's edit with the variant's continuation first. */
private fun DataStore<Preferences>.d(c: Continuation<Any?>, transform: ej0): Any? =
    callSuspend(c) { edit { transform.invoke(it) } }

/** A shared flow's emit with the variant's continuation. */
private fun MutableSharedFlow<Any?>.q(value: Any?, c: Continuation<Any?>): Any? = callSuspend(c) { emit(value) }
