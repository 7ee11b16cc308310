/*
 * Holds the launcher's suspend-lambda bodies in one class driven by caseId. The constructors fill
 * trailing slots among firstArg to fourthArg. create builds a fresh instance per call and places
 * the call's argument where the body uses it, invoke runs that instance through w, and w
 * dispatches on caseId. Each body keeps its resume point in label and stores its locals in the
 * slots before suspending. The bodies load data on Dispatchers.IO into state holders, restore a
 * JSON backup, refresh calendar events and app lists, and merge record metadata. The private
 * aliases and helpers at the end adapt library suspend calls to the continuation-passing form.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package unnamed

import android.appwidget.AppWidgetProviderInfo
import android.content.Context
import android.content.pm.LauncherActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Process
import android.os.UserHandle
import android.os.UserManager
import android.provider.CalendarContract
import org.evreto.launcher.data.local.LauncherDatabase
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.util.concurrent.CancellationException
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** Suspend lambdas of the launcher, selected by [caseId]; [label] holds the resume point. */
@Suppress("UNCHECKED_CAST")
class LauncherTaskContinuation : SuspendLambdaBase, SuspendFunction2 {
    /**
     * Resume point of the current body. It is 0 on first entry; otherwise it holds the value
     * stored just before the suspending call that last returned the suspended marker, and w's
     * branches use it to restore their locals from the slots.
     */
    @JvmField
    var label: Int = 0

    /**
     * Selects the body in w. It is fixed per instance and carried over by create, so every call of
     * a lambda runs the same body.
     */
    @JvmField
    val caseId: Int

    /**
     * A captured value for some bodies and a spill slot for others: bodies move locals such as a
     * mutex or a holder here before suspending, and clear the slot once it is no longer needed.
     */
    @JvmField
    var secondArg: Any? = null

    @JvmField
    var thirdArg: Any? = null

    /**
     * The only slot that is read-only after construction, so bodies treat it as their fixed
     * capture.
     */
    @JvmField
    val fourthArg: Any?

    @JvmField
    var firstArg: Any? = null


    /**
     * The constructors differ only in which slots they fill, always counted backwards from
     * fourthArg. Slots that are not passed stay null until create or the body writes them.
     */
    constructor(fourth: Any?, completion: CoroutineContinuation?, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        fourthArg = fourth
    }

    constructor(third: Any?, fourth: Any?, completion: CoroutineContinuation?, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        thirdArg = third
        fourthArg = fourth
    }

    constructor(
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: CoroutineContinuation?,
        caseId: Int,
    ) : super(2, completion) {
        this.caseId = caseId
        secondArg = second
        thirdArg = third
        fourthArg = fourth
    }

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: CoroutineContinuation?,
        caseId: Int,
    ) : super(2, completion) {
        this.caseId = caseId
        firstArg = first
        secondArg = second
        thirdArg = third
        fourthArg = fourth
    }

    /**
     * Body 24: the call argument in firstArg is a MutableState. On first entry,
     * BackgroundLoadBlock runs on Dispatchers.IO with the Context from thirdArg and the state from
     * fourthArg, and its value is written into the holder. Across the suspension, the holder moves
     * to secondArg and firstArg is cleared.
     */
    private fun loadValue(result: Any?): Any? {
        val state = label
        val holder: MutableState<Any?>
        val value: Any?
        if (state != 0) {
            if (state != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            holder = secondArg as MutableState<Any?>
            ResultChecks.throwOnFailure(result)
            value = result
        } else {
            holder = firstArg as MutableState<Any?>
            ResultChecks.throwOnFailure(result)
            val block = BackgroundLoadBlock(thirdArg as Context, fourthArg as MutableValue, null, 4)
            firstArg = null
            secondArg = holder
            label = 1
            value = ContextSwitch.withContext(IoDispatcherType.instance, block, this)
            val suspended = CoroutineMarker.COROUTINE_SUSPENDED
            if (value === suspended) {
                return suspended
            }
        }
        // Reached after a direct return or after the state-1 resume, so the holder is written once
        // per completed run.
        holder.value = value
        return UnitValue.instance
    }

    /**
     * Body 25 follows the same path as body 24, with an AppWidgetProviderInfo in thirdArg and the
     * Context in fourthArg.
     */
    private fun loadWidgetValue(result: Any?): Any? {
        val state = label
        val unit = UnitValue.instance
        val holder: MutableState<Any?>
        val value: Any?
        if (state != 0) {
            if (state != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            holder = secondArg as MutableState<Any?>
            ResultChecks.throwOnFailure(result)
            value = result
        } else {
            holder = firstArg as MutableState<Any?>
            ResultChecks.throwOnFailure(result)
            // A null provider ends the body at once and leaves the holder's value as it was.
            val info = thirdArg as AppWidgetProviderInfo? ?: return unit
            val block = BackgroundLoadBlock(info, fourthArg as Context, null)
            firstArg = null
            secondArg = holder
            label = 1
            value = ContextSwitch.withContext(IoDispatcherType.instance, block, this)
            val suspended = CoroutineMarker.COROUTINE_SUSPENDED
            if (value === suspended) {
                return suspended
            }
        }
        holder.value = value
        return unit
    }

    /**
     * p1 is the call's argument and p2 the caller's continuation; both go to create. For bodies
     * other than 0, 14 and 23, w's return value, either a result or the suspended marker, is
     * passed straight back.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val unit = UnitValue.instance
        when (caseId) {
            // These tasks only end by suspending or by throwing.
            0, 14, 23 -> {
                (create(p2 as CoroutineContinuation, p1) as LauncherTaskContinuation).w(unit)
                return suspended
            }
            else -> return (create(p2 as CoroutineContinuation, p1) as LauncherTaskContinuation).w(unit)
        }
    }

    /**
     * Copies the captured slots into a fresh instance with the same caseId and places the call
     * argument where the body reads it: in firstArg for bodies 0, 4, 7, 9, 11, 14 and 19 to 25, in
     * secondArg for body 6, and nowhere for bodies 1, 2, 3, 5, 8, 13, 15, 16, 17 and 18. Any other
     * caseId copies all four slots and ignores the argument.
     */
    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        return when (caseId) {
            0 -> LauncherTaskContinuation(secondArg, thirdArg, fourthArg, completion, 0).also { it.firstArg = value }
            1 -> LauncherTaskContinuation(firstArg, secondArg, thirdArg, fourthArg, completion, 1)
            2 -> LauncherTaskContinuation(secondArg, thirdArg, fourthArg, completion, 2)
            3 -> LauncherTaskContinuation(firstArg, secondArg, thirdArg, fourthArg, completion, 3)
            4 -> LauncherTaskContinuation(secondArg, thirdArg, fourthArg, completion, 4).also { it.firstArg = value }
            5 -> LauncherTaskContinuation(thirdArg, fourthArg, completion, 5)
            6 -> LauncherTaskContinuation(thirdArg, fourthArg, completion, 6).also { it.secondArg = value }
            7 -> LauncherTaskContinuation(fourthArg, completion, 7).also { it.firstArg = value }
            8 -> LauncherTaskContinuation(firstArg, secondArg, thirdArg, fourthArg, completion, 8)
            9 -> LauncherTaskContinuation(secondArg, thirdArg, fourthArg, completion, 9).also { it.firstArg = value }
            11 -> LauncherTaskContinuation(secondArg, thirdArg, fourthArg, completion, 11).also { it.firstArg = value }
            13 -> LauncherTaskContinuation(firstArg, secondArg, thirdArg, fourthArg, completion, 13)
            14 -> LauncherTaskContinuation(thirdArg, fourthArg, completion, 14).also { it.firstArg = value }
            15 -> LauncherTaskContinuation(secondArg, thirdArg, fourthArg, completion, 15)
            16 -> LauncherTaskContinuation(secondArg, thirdArg, fourthArg, completion, 16)
            17 -> LauncherTaskContinuation(thirdArg, fourthArg, completion, 17)
            18 -> LauncherTaskContinuation(thirdArg, fourthArg, completion, 18)
            19 -> LauncherTaskContinuation(secondArg, thirdArg, fourthArg, completion, 19).also { it.firstArg = value }
            20 -> LauncherTaskContinuation(secondArg, thirdArg, fourthArg, completion, 20).also { it.firstArg = value }
            21 -> LauncherTaskContinuation(secondArg, thirdArg, fourthArg, completion, 21).also { it.firstArg = value }
            22 -> LauncherTaskContinuation(fourthArg, completion, 22).also { it.firstArg = value }
            23 -> LauncherTaskContinuation(secondArg, thirdArg, fourthArg, completion, 23).also { it.firstArg = value }
            24 -> LauncherTaskContinuation(thirdArg, fourthArg, completion, 24).also { it.firstArg = value }
            25 -> LauncherTaskContinuation(thirdArg, fourthArg, completion, 25).also { it.firstArg = value }
            else -> LauncherTaskContinuation(firstArg, secondArg, thirdArg, fourthArg, completion, caseId)
        }
    }

    /**
     * Dispatches on caseId. Bodies 24 and 25 delegate to helpers, and any caseId without a branch
     * reaches Errors.noWhenBranch.
     */
    override fun w(result: Any?): Any? {
        val emptyList = EmptyListHolder.instance
        val unit = UnitValue.instance
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val captured = fourthArg
        when (caseId) {
            2 -> {
                val state = label
                val appsState: MutableValue
                val loaded: Any?
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    appsState = firstArg as MutableValue
                    ResultChecks.throwOnFailure(result)
                    loaded = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Body 2 loads the app's shortcuts (the app menu's) on the IO dispatcher and
                    // assigns them to the state on resume. The result must be a List or the cast fails.
                    appsState = captured as MutableValue
                    val block = AppListLoadBlock(secondArg as Context, thirdArg as AppEntry, null, 0)
                    // The state is kept in firstArg so that the state-1 resume can assign the
                    // loaded list to it.
                    firstArg = appsState
                    label = 1
                    loaded = ContextSwitch.withContext(IoDispatcherType.instance, block, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                appsState.value = loaded as List<*>
                return unit
            }
            4 -> {
                var outcome: Any? = unit
                // Body 4: firstArg is the call argument, used as the scope. RestoreBlock asserts
                // that it is non-null, so a null scope fails there.
                val scope = firstArg as TaskScope?
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val runner = ScopeRunner.instance
                    val block = RestoreBlock(secondArg as RestoreTarget, thirdArg as Map<*, *>, captured as RestoreOptions, scope, null)
                    firstArg = null
                    label = 1
                    // ScopeRunner runs the pinner's pin. outcome becomes the suspended marker only
                    // when that call suspends, and null after an illegal resume.
                    if (runner.run(block, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Body 5 reads the backup from the Uri in fourthArg and parses it. It then loads the
            // installed apps (label 1) and restores the backup against their keys (label 2). Its
            // return value is the restore's result, which body 6 casts to RestoreOutcome. Errors
            // surface as BackupFormatException, BackupTooLargeException or the JSONException
            // thrown by org.json.
            5 -> {
                val manager = thirdArg as BackupManager
                val state = label
                val target: RestoreTarget
                val backup: BackupData
                val loaded: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultChecks.throwOnFailure(result)
                            return result
                        }
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    backup = secondArg as BackupData
                    target = firstArg as RestoreTarget
                    ResultChecks.throwOnFailure(result)
                    loaded = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val stream: InputStream? = manager.context.contentResolver.openInputStream(captured as Uri)
                    if (stream == null) {
                        Errors.illegalState("Could not open input stream")
                        return null
                    }
                    val text = stream.use { input ->
                        val output = ByteArrayOutputStream()
                        val buffer = ByteArray(65536)
                        var total = 0L
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) {
                                break
                            }
                            // total counts the bytes actually read. Example: a 10485760-byte file
                            // reaches exactly the limit after 160 full reads of 65536 bytes and is
                            // accepted; one more byte would make the next read exceed it.
                            total += read.toLong()
                            // Backups larger than 10 MiB are rejected.
                            if (total > 10485760L) {
                                throw BackupTooLargeException()
                            }
                            output.write(buffer, 0, read)
                        }
                        String(output.toByteArray(), TextCharsets.utf8)
                    }
                    // JSONObject throws JSONException on malformed text, and getInt,
                    // getJSONObject, getJSONArray, getString and getLong throw it for missing
                    // keys; body 6 reports all of these as an invalid backup.
                    val root = JSONObject(text)
                    if (!root.has("format")) {
                        throw BackupFormatException("Missing 'format'")
                    }
                    val format = root.getInt("format")
                    // Formats 1, 2 and 3 are accepted; a format of 0 or 4 fails, with the format
                    // number in the message.
                    if (format < 1 || format > 3) {
                        throw BackupFormatException("Unsupported backup format: $format")
                    }
                    val settingsJson = root.getJSONObject("settings")
                    val settings: MutableMap<String, Any?> = LinkedHashMap()
                    val keys = settingsJson.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        // Settings keep the raw JSON values, in the order the keys are iterated,
                        // which the LinkedHashMap preserves.
                        settings[key] = settingsJson.get(key)
                    }
                    val itemsJson: JSONArray = root.getJSONArray("homeItems")
                    val items = ArrayList<BackupHomeItem>(itemsJson.length())
                    val count = itemsJson.length()
                    for (index in 0 until count) {
                        val item = itemsJson.getJSONObject(index)
                        // For each item, the id, container, package, class, profile flag, page and
                        // cell fields are required. folderName, shortcutId, widgetProvider and
                        // builtinType may be JSON null or absent, and a missing spanX or spanY
                        // defaults to 1.
                        items.add(
                            BackupHomeItem(
                                item.getLong("id"),
                                item.getLong("containerId"),
                                if (item.isNull("folderName")) null else item.getString("folderName"),
                                item.getString("packageName"),
                                item.getString("className"),
                                item.getBoolean("mainProfile"),
                                if (item.isNull("shortcutId")) null else item.getString("shortcutId"),
                                item.getInt("page"),
                                item.getInt("cellX"),
                                item.getInt("cellY"),
                                item.optInt("spanX", 1),
                                item.optInt("spanY", 1),
                                if (item.isNull("widgetProvider")) null else item.getString("widgetProvider"),
                                if (item.isNull("builtinType")) null else item.getString("builtinType"),
                            ),
                        )
                    }
                    // A missing or negative mainUserSerial yields null. Values of 0 and above are
                    // kept, so a serial of 0 survives.
                    val mainUserSerial = root.optLong("mainUserSerial", -1L)
                    val serial: Long? = if (mainUserSerial >= 0L) mainUserSerial else null
                    backup = BackupData(
                        format,
                        root.getString("appVersion"),
                        root.getLong("createdAt"),
                        settings,
                        items,
                        serial,
                    )
                    // The restore target and the parsed backup are kept in firstArg and secondArg
                    // for the state-1 resume, which continues with the app list as its result.
                    target = manager.restoreTarget
                    firstArg = target
                    secondArg = backup
                    label = 1
                    loaded = BackupManager.loadApps(manager, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                val apps = loaded as Iterable<*>
                val appKeys = ArrayList<Any?>(CollectionsBase.sizeOrDefault(apps, 10))
                // Each installed app contributes its key in load order; restore receives the keys
                // as a list of strings.
                for (app in apps) {
                    appKeys.add((app as AppEntry).componentKey())
                }
                // Both slots are cleared before the last call, because the state-2 resume returns
                // its result directly without reading them.
                firstArg = null
                secondArg = null
                label = 2
                val restored = target.restore(backup, appKeys, this)
                if (restored !== suspended) {
                    return restored
                }
                return suspended
            }
            // Body 6 runs body 5 on Dispatchers.IO and reports the outcome on the manager's
            // events. It emits RestoreSucceeded with the restored and skipped counts,
            // RestoreTooLarge, RestoreInvalid for format and JSON errors, or RestoreFailed with
            // the error's message. Cancellation is rethrown rather than reported. The outcome is
            // kept in firstArg across each emit.
            6 -> {
                val manager = thirdArg as BackupManager
                val events = manager.events
                val state = label
                val outcome: Any?
                when (state) {
                    0, 1 -> {
                        var uri: Uri? = null
                        if (state == 0) {
                            ResultChecks.throwOnFailure(result)
                            uri = captured as Uri
                        }
                        // Every exception from the IO call, including a failure delivered to the
                        // state-1 resume, is caught into a FailureResult so that it can be
                        // classified below.
                        outcome = try {
                            val loaded: Any?
                            if (state == 1) {
                                ResultChecks.throwOnFailure(result)
                                loaded = result
                            } else {
                                // The nested body 5 gets the manager in thirdArg and the Uri in
                                // fourthArg, which are the slots it reads.
                                val block = LauncherTaskContinuation(manager, uri, null, 5)
                                secondArg = null
                                firstArg = null
                                label = 1
                                loaded = ContextSwitch.withContext(IoDispatcherType.instance, block, this)
                                if (loaded === suspended) {
                                    return suspended
                                }
                            }
                            loaded as RestoreOutcome
                        } catch (e: Throwable) {
                            FailureResult(e)
                        }
                        if (outcome !is FailureResult) {
                            val restored = outcome as RestoreOutcome
                            val success = RestoreSucceeded(restored.first, restored.second)
                            secondArg = null
                            firstArg = outcome
                            label = 2
                            if (events.emit(success, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    2 -> {
                        outcome = firstArg
                        ResultChecks.throwOnFailure(result)
                    }
                    3, 4, 5 -> {
                        ResultChecks.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // exceptionOrNull yields null for a successful outcome, so success ends here after
                // its emit, whether that emit returned directly or resumed at label 2.
                val error = ResultChecks.exceptionOrNull(outcome) ?: return unit
                // The same try also catches cancellation, so it is rethrown here rather than
                // reported as a failed restore.
                if (error is CancellationException) {
                    throw error
                }
                if (error is BackupTooLargeException) {
                    secondArg = null
                    firstArg = outcome
                    label = 3
                    if (events.emit(RestoreTooLarge.instance, this) !== suspended) {
                        return unit
                    }
                } else if (error !is BackupFormatException && error !is JSONException) {
                    val failed = RestoreFailed(error.message ?: "")
                    secondArg = null
                    firstArg = outcome
                    label = 5
                    if (events.emit(failed, this) !== suspended) {
                        return unit
                    }
                } else {
                    secondArg = null
                    firstArg = outcome
                    label = 4
                    if (events.emit(RestoreInvalid.instance, this) !== suspended) {
                        return unit
                    }
                }
                return suspended
            }
            // Body 7 refreshes the repository's calendar events while holding repository.mutex;
            // the mutex and repository are kept in secondArg and thirdArg across the lock wait.
            // Without READ_CALENDAR the list becomes empty. Otherwise the content observer is
            // registered once and the events are queried. Every path after the lock releases the
            // mutex, and any failure is rethrown after the unlock.
            7 -> {
                val scope = firstArg
                val state = label
                val mutex: TaskMutex
                val repository: CalendarRepository
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    repository = thirdArg as CalendarRepository
                    mutex = secondArg as TaskMutex
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    repository = captured as CalendarRepository
                    mutex = repository.mutex
                    firstArg = scope
                    secondArg = mutex
                    thirdArg = repository
                    label = 1
                    if (mutex.lock(this) === suspended) {
                        return suspended
                    }
                }
                val permitted: Boolean
                try {
                    // Without the permission, the event list is set to empty.
                    permitted = repository.context.checkSelfPermission("android.permission.READ_CALENDAR") == PackageManager.PERMISSION_GRANTED
                } catch (e: Throwable) {
                    mutex.unlock(null)
                    throw e
                }
                val events = repository.events
                try {
                    if (!permitted) {
                        events.updateState(null, emptyList)
                    } else {
                        // The observer is registered on CalendarContract.CONTENT_URI with
                        // notifyForDescendants set. The flag is set only when registration did not
                        // throw, so a failed attempt is retried on the next refresh.
                        if (!repository.observerRegistered) {
                            val registration: Any? = try {
                                repository.context.contentResolver
                                    .registerContentObserver(CalendarContract.CONTENT_URI, true, repository.observer)
                                unit
                            } catch (e: Throwable) {
                                FailureResult(e)
                            }
                            if (registration !is FailureResult) {
                                repository.observerRegistered = true
                            }
                        }
                        // The two query results are concatenated. If either query throws, the
                        // FailureResult leaves the event list unchanged.
                        val loaded: Any? = try {
                            CollectionsExt.plus(repository.queryEvents(false), repository.queryEvents(true))
                        } catch (e: Throwable) {
                            FailureResult(e)
                        }
                        if (loaded !is FailureResult) {
                            events.updateState(null, loaded as List<*>)
                        }
                    }
                } catch (e: Throwable) {
                    mutex.unlock(null)
                    throw e
                }
                mutex.unlock(null)
                return unit
            }
            // Body 13 runs a HomeUpdateBlock inside CoroutineHelpers.runTransaction on the
            // launcher database, passing the model's repository, the two entries and the name from
            // fourthArg. outcome follows the same unit, suspended or null scheme as body 4.
            13 -> {
                var outcome: Any? = unit
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val repository = (firstArg as HomeModel).repository
                    val source = secondArg as AppEntry
                    val target = thirdArg as AppEntry
                    val name = captured as String
                    label = 1
                    val database: LauncherDatabase = repository.database
                    if (CoroutineHelpers.runTransaction(this, HomeUpdateBlock(repository, source, target, name, null), database) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Body 15 rebuilds the full app list each time the channel in secondArg delivers an
            // element; the element is consumed and its value ignored. The sorted list is sent to
            // the producer in thirdArg. The iterator is kept in firstArg, label 1 is the hasNext
            // wait, and the loop ends when hasNext yields false.
            15 -> {
                val state = label
                var hasNext: Any?
                val iterator: TaskChannelIterator
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    iterator = firstArg as TaskChannelIterator
                    ResultChecks.throwOnFailure(result)
                    hasNext = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val channel = secondArg as TaskChannel
                    iterator = TaskChannelIterator(channel)
                    firstArg = iterator
                    label = 1
                    hasNext = iterator.hasNext(this)
                    if (hasNext === suspended) {
                        return suspended
                    }
                }
                do {
                    if (!(hasNext as Boolean)) {
                        return unit
                    }
                    iterator.next()
                    val producer = thirdArg as ProducerChannel
                    val catalog = captured as AppCatalog
                    val userManager: UserManager? = catalog.userManager
                    // Profiles come from the UserManager. When there is none, or the call throws,
                    // only the process's own user is listed.
                    var profiles: Any? = if (userManager != null) {
                        try {
                            userManager.userProfiles
                        } catch (e: Throwable) {
                            FailureResult(e)
                        }
                    } else {
                        null
                    }
                    if (profiles is FailureResult) {
                        profiles = null
                    }
                    val handles: Iterable<*> = (profiles as List<*>?) ?: CollectionsBase.listOf(Process.myUserHandle())
                    val apps = ArrayList<Any?>()
                    for (handleValue in handles) {
                        val handle = handleValue as UserHandle
                        var serialResult: Any? = if (userManager != null) {
                            try {
                                userManager.getSerialNumberForUser(handle)
                            } catch (e: Throwable) {
                                FailureResult(e)
                            }
                        } else {
                            null
                        }
                        if (serialResult is FailureResult) {
                            serialResult = null
                        }
                        // The serial falls back to 0 when there is no UserManager or when the
                        // lookup throws.
                        val serial = (serialResult as Long?) ?: 0L
                        var activities: Any? = try {
                            catalog.launcherApps.getActivityList(null, handle)
                        } catch (e: Throwable) {
                            FailureResult(e)
                        }
                        // A profile whose activity list cannot be read contributes no apps, while
                        // the other profiles are still listed. Example: a main profile with 30
                        // activities and a failing work profile yield 30 entries.
                        if (ResultChecks.exceptionOrNull(activities) != null) {
                            activities = emptyList
                        }
                        val activityList = activities as List<*>
                        val entries = ArrayList<Any?>(CollectionsBase.sizeOrDefault(activityList, 10))
                        for (infoValue in activityList) {
                            val info = infoValue as LauncherActivityInfo
                            // Each entry carries its profile's handle and serial, and a missing
                            // label becomes an empty string.
                            val title = info.label?.toString()
                            entries.add(
                                AppEntry(
                                    info.componentName.packageName,
                                    info.componentName.className,
                                    handle,
                                    serial,
                                    title ?: "",
                                    false,
                                ),
                            )
                        }
                        MutableCollectionsExt.addAll(apps, entries)
                    }
                    // The merged list for all profiles is sorted with AppComparator before
                    // trySend, which does not suspend.
                    producer.trySend(CollectionsExt.sortedWith(apps, AppComparator(12)))
                    firstArg = iterator
                    label = 1
                    // The next hasNext either returns a Boolean, and the loop continues, or
                    // suspends, and the resume re-enters at label 1 with the iterator from
                    // firstArg.
                    hasNext = iterator.hasNext(this)
                } while (hasNext !== suspended)
                return suspended
            }
            // Body 16 merges the source record in secondArg into the target in thirdArg through
            // the store's dao. When the keys differ, it runs RenameKeyBlock with both keys (label
            // 1) and saves merged metadata if there is any (label 2). When the source had
            // metadata, it then deletes the source's metadata by its key (label 3). Equal keys end
            // the body at once.
            16 -> {
                val dao = (captured as RecordStore).dao
                val targetRecord = thirdArg as KeyedRecord
                val sourceRecord = secondArg as KeyedRecord
                val sourceKey = sourceRecord.key
                val state = label
                val previousMetadata: RecordMetadata?
                when (state) {
                    0, 1 -> {
                        ResultChecks.throwOnFailure(result)
                        if (state == 0) {
                            if (sourceKey == targetRecord.key) {
                                return unit
                            }
                            val targetKey = targetRecord.key
                            label = 1
                            if (dao.execute(this, RenameKeyBlock(dao, targetKey, sourceKey, 0)) === suspended) {
                                return suspended
                            }
                        }
                        previousMetadata = sourceRecord.metadata
                        var metadata = targetRecord.metadata
                        // If the source has metadata, the target's metadata is used, or a blank
                        // one is made with the target's key and name. If the source has none, the
                        // target's metadata is kept only when it exists, its primary is empty and
                        // the source has primary text; otherwise nothing is saved.
                        if (previousMetadata != null) {
                            if (metadata == null) {
                                metadata = RecordMetadata(targetRecord.key, targetRecord.name, "", "", "")
                            }
                        } else if (metadata == null || metadata.primary.length != 0 || sourceRecord.primaryText() == null) {
                            metadata = null
                        }
                        // Empty fields are filled from the source record.
                        val merged: RecordMetadata?
                        if (metadata != null) {
                            var primary = metadata.primary
                            if (primary.length == 0) {
                                primary = sourceRecord.primaryText() ?: ""
                            }
                            var secondary = metadata.secondary
                            if (secondary.length == 0) {
                                secondary = sourceRecord.secondaryText() ?: ""
                            }
                            var tertiary = metadata.tertiary
                            if (tertiary.length == 0) {
                                tertiary = sourceRecord.tertiaryText() ?: ""
                            }
                            // Example: target metadata with key k, name n and fields empty, s and
                            // empty, merged with source texts p, null and t, gives k, n, p, s, t.
                            // A null source text can only turn an empty field into an empty
                            // string.
                            merged = RecordMetadata(metadata.key, metadata.name, primary, secondary, tertiary)
                        } else {
                            merged = null
                        }
                        if (merged != null) {
                            // The source's original metadata is kept in firstArg across the save,
                            // because the final delete depends on whether it existed.
                            firstArg = previousMetadata
                            label = 2
                            if (dao.execute(this, SaveMetadataBlock(12, dao, merged)) === suspended) {
                                return suspended
                            }
                        }
                    }
                    2 -> {
                        previousMetadata = firstArg as RecordMetadata?
                        ResultChecks.throwOnFailure(result)
                    }
                    3 -> {
                        ResultChecks.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A source without metadata has nothing to delete, so the body ends after the
                // save.
                if (previousMetadata == null) {
                    return unit
                }
                firstArg = null
                label = 3
                if (dao.execute(this, DeleteMetadataBlock(dao, sourceKey, 0)) !== suspended) {
                    return unit
                }
                return suspended
            }
            24 -> return loadValue(result)
            25 -> return loadWidgetValue(result)
            // The other bodies are library copies, kept in the piece LauncherTaskContinuation.2.kt.
            else -> {
                Errors.noWhenBranch()
                return null
            }
        }
    }
}

// The names the bodies give real library types and the launcher's classes.
private typealias CoroutineContinuation = Continuation<Any?>
private typealias BinaryFunction = Function2<Any?, Any?, Any?>
private typealias CoroutineMarker = SuspendMarker
/**
 * Caught exceptions are boxed in Result's internal failure class, so a body can test for them with
 * is and pass them to ResultChecks.exceptionOrNull.
 */
private typealias FailureResult = kotlin.Result.Failure
private typealias TaskChannel = ReceiveChannel<Any?>
private typealias TaskChannelIterator = ChannelIterator<Any?>
private typealias ProducerChannel = ProducerScope<Any?>
private typealias AppCatalog = CoroutineScopeHolder
private typealias AppEntry = AppItem
private typealias HomeModel = HomeViewModel
private typealias MutableValue = MutableStateHolder
private typealias BackgroundLoadBlock = WidgetRefreshLambda
private typealias AppListLoadBlock = ShortcutLoader
private typealias BackupManager = BackupViewModel
private typealias BackupData = LayoutResult
private typealias BackupHomeItem = BackupItem
private typealias RestoreTarget = WidgetLayoutBuilder
private typealias RestoreOptions = ArrangedLayout
private typealias RestoreOutcome = WidgetLayoutResult
private typealias RestoreSucceeded = RestoreResult
private typealias AppComparator = ComparatorById

/** withContext with the body's continuation: the block's value, or the suspended marker. */
private object ContextSwitch {
    /**
     * The block is cast to a suspend lambda with a CoroutineScope receiver, so any block passed
     * here must have that shape, or the cast fails when the call runs.
     */
    fun withContext(context: CoroutineContext, block: Any?, c: Continuation<*>): Any? =
        callSuspend(c) { kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> Any?) }
}

private object IoDispatcherType {
    /**
     * Bodies 2, 6, 24 and 25 run their loading blocks on this dispatcher.
     */
    val instance: CoroutineContext = Dispatchers.IO
}

/**
 * Continuation-passing form of MutableSharedFlow.emit, which can suspend while the flow's buffer
 * is full.
 */
private fun MutableSharedFlow<Any?>.emit(value: Any?, c: Continuation<Any?>): Any? = callSuspend(c) { emit(value) }

/**
 * Continuation-passing hasNext for body 15's iterator. It suspends until an element arrives or the
 * channel closes, then yields true or false.
 */
private fun ChannelIterator<Any?>.hasNext(c: Continuation<Any?>): Any? = callSuspend(c) { hasNext() }

/** Body 15 reads the channel through its iterator. */
private fun TaskChannelIterator(channel: ReceiveChannel<Any?>): ChannelIterator<Any?> = channel.iterator()

/** Body 7 sets the event list (StateFlow's value setter). */
private fun MutableStateFlow<*>.updateState(expected: Any?, value: Any?) {
    (this as MutableStateFlow<Any?>).value = value
}

/** Body 15's app: the flag it passes is kept nowhere. */
private fun AppEntry(packageName: String, className: String, user: UserHandle, serial: Long, label: String, flag: Boolean) =
    AppItem(packageName, className, user, serial, label)

/** "package/class/user serial", the key form the restore matches installed apps by. */
private fun AppItem.componentKey(): String = key

/** The parsed backup; its settings are JSON values, never null. */
private fun BackupData(format: Int, appVersion: String, createdAt: Long, settings: Map<String, Any?>, items: List<BackupItem>, serial: Long?) =
    LayoutResult(format, appVersion, createdAt, settings as Map<String, Any>, items, serial)

/**
 * Body 6 builds RestoreSucceeded from first and second, that is, the restored and skipped counts
 * in that order.
 */
private val WidgetLayoutResult.first: Int get() = restored
private val WidgetLayoutResult.second: Int get() = skipped

/** Body 5's restore: the backup's items and settings for the installed apps' keys. */
private fun WidgetLayoutBuilder.restore(backup: LayoutResult, appKeys: List<Any?>, c: Continuation<Any?>): Any? =
    callSuspend(c) { arrangeWidgets(backup, appKeys as ArrayList<String>) }

/** Body 4's block: the restored settings and items written, then the shortcuts pinned. */
private fun RestoreBlock(target: WidgetLayoutBuilder, settings: Map<*, *>, layout: ArrangedLayout, scope: CoroutineScope?, completion: Continuation<*>?) =
    ShortcutPinner(target, settings as Map<String, Any>, layout, scope!!)

/**
 * A single shared runner whose run hands the ShortcutPinner's pin to the calling body's
 * continuation; the private constructor leaves instance as its only object.
 */
private class ScopeRunner private constructor() {
    fun run(pinner: ShortcutPinner, c: Continuation<*>): Any? = callSuspend(c) { pinner.pin() }

    companion object {
        val instance = ScopeRunner()
    }
}

/** Body 13's transaction: a folder made of two home apps (SnapshotDiffCoroutine). */
private fun HomeUpdateBlock(repository: EntryRepository, source: AppItem, target: AppItem, name: String, completion: Continuation<*>?): suspend () -> Any? =
    SnapshotDiffCoroutine(repository, source, target, name)::invoke
