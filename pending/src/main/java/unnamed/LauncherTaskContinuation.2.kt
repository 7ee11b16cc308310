/*
 * Runs suspend-lambda bodies chosen by caseId as hand-driven state machines. label records which
 * suspension point was reached, and firstArg to fourthArg hold the captured values plus any local
 * that must survive a suspension. invokeSuspend dispatches on caseId, either inline or to private
 * helpers, while invoke and create build a fresh instance per call with the captured slots copied
 * over. On label 0 a body saves what it needs into the slots, sets label and makes a suspending
 * call; if that call returns the suspended marker, the body returns it and is later re-entered
 * with the resumed value. Resumed values pass through ResultChecks.throwOnFailure, so a failure of
 * the awaited call is rethrown inside the body.
 */
package unnamed

import android.appwidget.AppWidgetProviderInfo
import android.content.Context
import android.content.pm.LauncherActivityInfo
import android.graphics.Rect
import android.net.Uri
import android.os.Process
import android.os.UserHandle
import android.os.UserManager
import android.provider.CalendarContract
import android.view.ScrollCaptureSession
import android.view.textclassifier.TextClassifier
import org.evreto.launcher.data.local.LauncherDatabase
import org.evreto.launcher.data.local.LauncherDatabase_Impl
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock
import java.util.function.Consumer

/**
 * A piece of LauncherTaskContinuation (src/main/java/unnamed/LauncherTaskContinuation.kt): the
 * first commit's bodies of that class that are library copies nothing in the build constructs and
 * that need library-private names (0, 1, 3, 8 to 12, 14, 17 to 23 and 26), with body 12's
 * constructor and the invoke and create branches of bodies 10 and 12, moved here whole. The
 * README says what each lacks. They go back into LauncherTaskContinuation as they compile.
 */
class LauncherTaskContinuation {
    /**
     * Builds a body-12 instance: the start policy goes in secondArg, the upstream flow in
     * thirdArg, the replay flow in fourthArg and the initial value in firstArg. invokeSuspend's
     * case 12 reads the slots in exactly this layout, and create's case 12 passes them back in the
     * same order, so the mapping must stay in step in all three places.
     */
    constructor(
        policy: StartPolicy,
        upstream: FlowSource,
        replay: ReplayFlow,
        value: Any?,
        completion: CoroutineContinuation?,
    ) : super(2, completion) {
        caseId = 12
        secondArg = policy
        thirdArg = upstream
        fourthArg = replay
        firstArg = value
    }

    /**
     * Body 19: on first entry it runs a LifecycleLaunchBlock on UiDispatchers.main.immediate
     * through withContext, built from the lifecycle in secondArg, the minimum state in thirdArg,
     * the scope and the block in fourthArg. Label 1 means that call suspended, and on resume only
     * the failure check remains. The body finishes with unit rather than with the block's value.
     */
    private fun launchOnMain(result: Any?): Any? {
        val state = label
        if (state != 0) {
            if (state != 1) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val scope = firstArg as TaskScope
            val dispatcher = UiDispatchers.main.immediate
            val block = LifecycleLaunchBlock(
                secondArg as LifecycleRef,
                thirdArg as LifecycleStateRef,
                scope,
                fourthArg as BinaryFunction,
                null,
                6,
            )
            // Label is set before the call so that, if withContext suspends, the resume enters the
            // state-1 branch instead of starting the block a second time.
            label = 1
            val outcome = ContextSwitch.withContext(dispatcher, block, this)
            val suspended = CoroutineMarker.COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        }
        return UnitValue.instance
    }

    /**
     * Body 18 runs the block from fourthArg while holding the TaskMutex from thirdArg. Label 1 is
     * the wait for the lock, with the mutex and block kept in firstArg and secondArg; label 2 is
     * the wait for the scoped run, where only the mutex is kept. Once the lock is held, every exit
     * unlocks it: the catch blocks release it before rethrowing, and the normal path releases it
     * after the block completes.
     */
    private fun runLocked(result: Any?): Any? {
        val state = label
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val mutex: MutexLike
        if (state == 2) {
            mutex = firstArg as MutexLike
            try {
                ResultChecks.throwOnFailure(result)
            } catch (e: Throwable) {
                // A failure delivered to the state-2 resume still owns the lock, so the lock is
                // released before the exception leaves the body.
                mutex.unlock(null)
                throw e
            }
        } else {
            val block: BinaryFunction
            if (state != 0) {
                if (state != 1) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                block = secondArg as BinaryFunction
                mutex = firstArg as MutexLike
                ResultChecks.throwOnFailure(result)
            } else {
                ResultChecks.throwOnFailure(result)
                // The mutex and block are copied into firstArg and secondArg before lock(), so
                // that a resume in state 1 can rebuild both locals.
                val taskMutex = thirdArg as TaskMutex
                mutex = taskMutex
                block = fourthArg as BinaryFunction
                firstArg = mutex
                secondArg = block
                label = 1
                if (taskMutex.lock(this) === suspended) {
                    return suspended
                }
            }
            var outcome: Any? = null
            try {
                val runner = ScopedRunBlock(block, null, 2)
                firstArg = mutex
                // secondArg is cleared because, once the block is wrapped in the runner, only the
                // mutex is needed at state 2.
                secondArg = null
                label = 2
                outcome = CoroutineOps.scoped(runner, this)
            } catch (e: Throwable) {
                mutex.unlock(null)
                throw e
            }
            if (outcome === suspended) {
                return suspended
            }
        }
        // Reached after a direct return from the scoped run or after a successful state-2 resume;
        // this is the only unlock on the success path.
        mutex.unlock(null)
        return UnitValue.instance
    }

    /**
     * Body 20 builds a transaction context from the scope's current dispatcher and runs the
     * TransactionBlock from fourthArg in it. It then hands the block's value to the
     * ResumableTarget in thirdArg. Only the target has to survive the suspension, so it alone is
     * kept in firstArg for label 1.
     */
    private fun runInTransaction(result: Any?): Any? {
        val state = label
        val target: ResumableTarget
        val value: Any?
        if (state != 0) {
            if (state != 1) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            target = firstArg as ResumableTarget
            ResultChecks.throwOnFailure(result)
            value = result
        } else {
            ResultChecks.throwOnFailure(result)
            // The dispatcher is read from the calling scope's context by
            // ContextKeys.dispatcherKey; the cast fails if that element is absent or is not a
            // TaskDispatcher.
            val element = (firstArg as TaskScope).coroutineContext().get(ContextKeys.dispatcherKey)
            val dispatcher = element as TaskDispatcher
            val database = secondArg as DatabaseBase
            val transactionElement = TransactionElement(dispatcher)
            // The dispatcher is combined with a TransactionElement that wraps it. A
            // ThreadLocalElement carrying the combined context and the database's
            // transactionIdLocal is then added on top, and the block runs with all of these in its
            // context.
            val combined = ContextOps.combine(dispatcher as ContextElementBase, transactionElement)
            val transactionId = database.transactionIdLocal
            val transactionContext = combined.plus(ThreadLocalElement(combined, transactionId))
            target = thirdArg as ResumableTarget
            val block = fourthArg as TransactionBlock
            firstArg = target
            label = 1
            value = ContextSwitch.withContext(transactionContext, block, this)
            val suspended = CoroutineMarker.COROUTINE_SUSPENDED
            if (value === suspended) {
                return suspended
            }
        }
        // The target is resumed with the block's value on both paths: after a direct return and
        // after a resume in state 1.
        target.resume(value)
        return UnitValue.instance
    }

    /**
     * Body 21 keeps one live run per AtomicReference in thirdArg. A new JobEntry pairs the scope's
     * job with the value produced by the function in secondArg and replaces any previous entry;
     * the previous entry's job is cancelled and joined before the block from fourthArg runs on the
     * new value. Label 1 is the join and label 2 the block. Every exit, normal or thrown, clears
     * the reference only if it still holds this entry, so an older run finishing never erases a
     * newer one.
     */
    private fun runLatest(result: Any?): Any? {
        val current = thirdArg as AtomicReference<JobEntry?>
        val state = label
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val entry: JobEntry
        var value: Any? = null
        when (state) {
            0, 1 -> {
                if (state == 1) {
                    entry = firstArg as JobEntry
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = firstArg as TaskScope
                    entry = JobEntry(
                        CoroutineOps.jobOf(scope.coroutineContext()),
                        (secondArg as UnaryFunction).invoke(scope),
                    )
                    // getAndSet publishes the new entry before the previous job is cancelled. A
                    // third run arriving meanwhile therefore gets this entry back and cancels this
                    // run rather than the old one.
                    val previous = current.getAndSet(entry)
                    if (previous != null) {
                        // Cancel the previous run and wait for it before starting this one.
                        val job = previous.job
                        firstArg = entry
                        label = 1
                        job.cancel(null)
                        val joined = job.join(this)
                        // join's value is mapped to unit unless it is the suspended marker, so
                        // this returns only on a real suspension; the resume then restores the
                        // entry from firstArg at state 1.
                        if ((if (joined !== suspended) UnitValue.instance else joined) === suspended) {
                            return suspended
                        }
                    }
                }
                try {
                    val block = fourthArg as BinaryFunction
                    val entryValue = entry.value
                    firstArg = entry
                    label = 2
                    value = block.invoke(entryValue, this)
                } catch (e: Throwable) {
                    // Clears the slot only while it still holds this entry: the loop ends when the
                    // CAS succeeds or when another run has replaced the entry. Example: run A is
                    // active, and run B sets the slot to B and cancels A. When A's block then
                    // throws, CAS(A, null) fails and get() returns B, so the loop exits and B
                    // stays registered.
                    while (!current.compareAndSet(entry, null) && current.get() === entry) {
                    }
                    throw e
                }
                if (value === suspended) {
                    return suspended
                }
            }
            2 -> {
                entry = firstArg as JobEntry
                try {
                    ResultChecks.throwOnFailure(result)
                } catch (e: Throwable) {
                    while (!current.compareAndSet(entry, null) && current.get() === entry) {
                    }
                    throw e
                }
                value = result
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // The same conditional clear on the success path, reached once the block's value was
        // obtained either directly or from the state-2 resume.
        while (!current.compareAndSet(entry, null) && current.get() === entry) {
        }
        return value
    }

    /**
     * Body 22: while the scope is active, it receives an item from the FrameProcessor's channel
     * and passes it, with the processor's current target, to FrameProcessor.process. Label 1 is
     * the receive, with scope, processor and target kept in the three slots; label 2 is the
     * processing, where only the scope is kept. processor.runningTask is reset to null when the
     * loop ends on an inactive scope and on every exception, but not while the body is suspended.
     */
    private fun runProcessLoop(result: Any?): Any? {
        val processor = fourthArg as FrameProcessor
        val state = label
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val scope: TaskScope
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                scope = firstArg as TaskScope
                try {
                    ResultChecks.throwOnFailure(result)
                } catch (e: Throwable) {
                    processor.runningTask = null
                    throw e
                }
            } else {
                // Resuming from the receive: the item arrives as the result and is processed with
                // the target saved before the receive, so each item is handled against the target
                // read in its own iteration.
                val target = thirdArg as ProcessTarget
                val owner = secondArg as FrameProcessor
                scope = firstArg as TaskScope
                try {
                    ResultChecks.throwOnFailure(result)
                    val item = result as ProcessItem
                    firstArg = scope
                    secondArg = null
                    thirdArg = null
                    label = 2
                    if (FrameProcessor.process(owner, target, item, this) === suspended) {
                        return suspended
                    }
                } catch (e: Throwable) {
                    processor.runningTask = null
                    throw e
                }
            }
        } else {
            ResultChecks.throwOnFailure(result)
            scope = firstArg as TaskScope
        }
        try {
            // The active check runs before each receive. When it fails, the loop ends normally and
            // runningTask is cleared below.
            while (CoroutineOps.isActive(scope.coroutineContext())) {
                val target = processor.target
                val channel = processor.channel
                firstArg = scope
                secondArg = processor
                thirdArg = target
                label = 1
                val received = TaskChannel.receive(channel, this)
                if (received === suspended) {
                    return suspended
                }
                val item = received as ProcessItem
                firstArg = scope
                secondArg = null
                thirdArg = null
                label = 2
                if (FrameProcessor.process(processor, target, item, this) === suspended) {
                    return suspended
                }
            }
        } catch (e: Throwable) {
            processor.runningTask = null
            throw e
        }
        processor.runningTask = null
        return UnitValue.instance
    }

    /**
     * Body 23 registers the table ids in thirdArg with the TableObserver in secondArg, syncs if
     * the registration changed anything, and then collects the observer's invalidation source into
     * the ValueSink from firstArg. Label 1 waits for the database context, label 2 for the sync
     * and label 3 for the collection. Once collection starts, the body returns only the suspended
     * marker. Any resume at label 3, even a successful one, becomes a failure that first
     * unregisters the ids and is then rethrown.
     */
    private fun observeTables(result: Any?): Any? {
        val tableIds = thirdArg as IntArray
        val observer = secondArg as TableObserver
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val state = label
        var failure: Throwable? = null
        if (state == 3) {
            try {
                ResultChecks.throwOnFailure(result)
                // A successful resume is turned into a FlowAbort, so that success and failure
                // share the path that releases the table counts.
                throw FlowAbort(0)
            } catch (e: Throwable) {
                failure = e
            }
        } else {
            val collector: ValueSink
            var syncContext: Any? = null
            var needsSync = false
            when (state) {
                0 -> {
                    ResultChecks.throwOnFailure(result)
                    collector = firstArg as ValueSink
                    val states = observer.tableStates
                    val lock: ReentrantLock = states.lock
                    lock.lock()
                    var changed = false
                    try {
                        var added = false
                        for (id in tableIds) {
                            // The post-increment compares the old count, so a table seen for the
                            // first time goes from 0 to 1 and sets needsSync. Example: ids [2, 5]
                            // with counts 0 and 3 become 1 and 4, and needsSync is set because of
                            // table 2.
                            if (states.counts[id]++ == 0L) {
                                states.needsSync = true
                                added = true
                            }
                        }
                        // A sync is also needed when an earlier registration left needsSync or
                        // pendingRefresh set, even if no table is new.
                        changed = added || states.needsSync || states.pendingRefresh
                    } finally {
                        lock.unlock()
                    }
                    if (changed) {
                        val database: LauncherDatabase_Impl = observer.database
                        firstArg = collector
                        label = 1
                        // Fetching the database context may suspend; its value then comes back as
                        // the state-1 result and is used as the sync context.
                        syncContext = ContextOps.databaseContext(database, false, this)
                        if (syncContext === suspended) {
                            return suspended
                        }
                        needsSync = true
                    }
                }
                1 -> {
                    collector = firstArg as ValueSink
                    ResultChecks.throwOnFailure(result)
                    syncContext = result
                    needsSync = true
                }
                2 -> {
                    collector = firstArg as ValueSink
                    ResultChecks.throwOnFailure(result)
                }
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            if (needsSync) {
                // Runs the observer's SyncBlock on the database context at label 2, before the
                // collection starts.
                val block = SyncBlock(observer, null, 19)
                firstArg = collector
                label = 2
                if (ContextSwitch.withContext(syncContext as TaskContext, block, this) === suspended) {
                    return suspended
                }
            }
            try {
                val latest = ValueRef()
                val source = observer.invalidationSource
                // The collector gets a fresh ValueRef, the sink, the table names from fourthArg
                // and the ids. firstArg is cleared because only the captured slots are needed
                // after this point.
                val invalidationCollector = InvalidationCollector(latest, collector, fourthArg as Array<String>, tableIds)
                firstArg = null
                label = 3
                source.collect(invalidationCollector, this)
                return suspended
            } catch (e: Throwable) {
                failure = e
            }
        }
        // Release the observed tables before passing the failure on.
        val states = observer.tableStates
        val lock: ReentrantLock = states.lock
        lock.lock()
        try {
            var removed = false
            for (id in tableIds) {
                // Mirrors the registration: a count going from 1 to 0 releases that table and sets
                // needsSync. Continuing the example, releasing ids [2, 5] from counts 1 and 4
                // leaves 0 and 3, and sets needsSync because of table 2.
                if (states.counts[id]-- == 1L) {
                    states.needsSync = true
                    removed = true
                }
            }
            if (!removed && !states.needsSync) {
                states.pendingRefresh
            }
        } finally {
            lock.unlock()
        }
        // failure is non-null here, because both branches that reach the release step assign it.
        throw failure!!
    }

    /**
     * Entry for body 10. p1 is a ChannelResultBox whose value becomes the new instance's firstArg,
     * and p2 is the caller's continuation. The new instance shares this one's thirdArg ValueRef
     * and fourthArg sink, so the latest value stored by one call is seen by the next. The instance
     * runs immediately with unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = UnitValue.instance
        when (caseId) {
            10 -> {
                val value = (p1 as ChannelResultBox).value
                val task = LauncherTaskContinuation(thirdArg, fourthArg, p2 as CoroutineContinuation, 10)
                task.firstArg = value
                return task.invokeSuspend(unit)
            }
        }
    }

    /**
     * Case 10 matches invoke but takes the box from the value argument. Case 12 copies all four
     * slots through the body-12 constructor, so the new run keeps the same policy, upstream,
     * replay flow and initial value.
     */
    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        return when (caseId) {
            10 -> LauncherTaskContinuation(thirdArg, fourthArg, completion, 10).also {
                it.firstArg = (value as ChannelResultBox).value
            }
            12 -> LauncherTaskContinuation(
                secondArg as StartPolicy,
                thirdArg as FlowSource,
                fourthArg as ReplayFlow,
                firstArg,
                completion,
            )
        }
    }

    /**
     * fourthArg is read once into captured because the inline bodies use it as their fixed
     * capture. The other slots are re-read in each state, since they double as storage for locals.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val emptyList = EmptyListHolder.instance
        val unit = UnitValue.instance
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val captured = fourthArg
        when (caseId) {
            0 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Body 0 runs a LauncherScopeTask, built from the store, function, options and
                    // state, in a scoped call; label 1 is the wait for that call.
                    val store = firstArg as AppStore
                    val task = LauncherScopeTask(
                        store,
                        secondArg as UnaryFunction,
                        thirdArg as StoreOptions,
                        captured as StoreState,
                        null,
                        0,
                    )
                    label = 1
                    if (CoroutineOps.scoped(task, this) === suspended) {
                        return suspended
                    }
                }
                // Completion of the scoped call is not an expected outcome here, so both a direct
                // return and a state-1 resume end in Failures.unreachable.
                Failures.unreachable()
                return null
            }
            1 -> {
                val animated = secondArg as AnimatedValue
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Body 1: nothing is animated when the value in firstArg already equals the
                    // animation's target state, and in that case the callback is not called
                    // either.
                    if (Checks.areEqual(firstArg, animated.targetState.value)) {
                        return unit
                    }
                    val target = secondArg as AnimatedValue
                    val value = firstArg
                    val specState: ReadableValue = thirdArg as MutableValue
                    val spec = specState.value as AnimationSpecValue
                    label = 1
                    // The animation spec is read from the state in thirdArg at the moment of the
                    // call.
                    if (AnimatedValue.animateTo(target, value, spec, null, null, this, 12) === suspended) {
                        return suspended
                    }
                }
                // The optional callback from the fourthArg state runs only after animateTo
                // completes, and it receives the animation's current value.
                val callbackState: ReadableValue = captured as MutableValue
                val callback = callbackState.value as UnaryFunction?
                if (callback != null) {
                    callback.invoke(animated.currentValue())
                }
                return unit
            }
            3 -> {
                var outcome: Any? = unit
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val source = firstArg as FlowSource
                    // Body 3 collects the flow in firstArg into an ItemCollector built from the
                    // second to fourth slots. outcome carries unit, the suspended marker, or null
                    // after an illegal resume.
                    val collector = ItemCollector(secondArg as ItemSource, thirdArg as ItemTarget, captured as MutableValue, 1)
                    label = 1
                    if (source.collect(collector, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            8 -> {
                val state = label
                val captureResult: Any?
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    captureResult = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val handler = firstArg as ScrollCaptureHandler
                    val session = secondArg as ScrollCaptureSession
                    val rect = thirdArg as Rect
                    // Body 8 copies the Rect's four edges into PixelBounds for the capture call,
                    // then turns the bounds the call returns back into a Rect for the Consumer in
                    // fourthArg.
                    val bounds = PixelBounds(rect.left, rect.top, rect.right, rect.bottom)
                    label = 1
                    captureResult = ScrollCaptureHandler.capture(handler, session, bounds, this)
                    if (captureResult === suspended) {
                        return suspended
                    }
                }
                val bounds = captureResult as PixelBounds
                (captured as Consumer<Any?>).accept(SharedHelpers.toRect(bounds))
                return unit
            }
            9 -> {
                val state = label
                val channel: SendChannelLike
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    channel = firstArg as ProducerChannel
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val producer = firstArg as ProducerChannel
                    channel = producer
                    val lifecycle = secondArg as LifecycleRef
                    val minState = thirdArg as LifecycleStateRef
                    // Body 9 forwards the flow in fourthArg into the producer while the lifecycle
                    // stays at least at the state in thirdArg. The producer is kept in firstArg so
                    // that the state-1 resume can close it.
                    val block = ForwardBlock(captured as FlowSource, producer, null, 28)
                    firstArg = producer
                    label = 1
                    if (LifecycleOps.runWhileAtLeast(lifecycle, minState, block, this) === suspended) {
                        return suspended
                    }
                }
                // The channel is closed only after runWhileAtLeast returns or resumes normally; a
                // thrown failure leaves the body before the close.
                channel.close(null)
                return unit
            }
            10 -> {
                val value = firstArg
                val state = label
                val latest: ValueRef
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    latest = secondArg as ValueRef
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    latest = thirdArg as ValueRef
                    // Body 10 keeps only the latest value: any result that is not a close
                    // overwrites latest.element and returns. On close, a failure cause is
                    // rethrown; otherwise a pending value is emitted once and the slot is marked
                    // done. Example: results a, then b, then a close store a, then b, and the
                    // close emits b alone.
                    val closed = value is ChannelClosed
                    if (!closed) {
                        latest.element = value
                    }
                    val sink = captured as ValueSink
                    if (!closed) {
                        return unit
                    }
                    val failed = if (value is ChannelFailed) value else null
                    val cause = failed?.cause
                    if (cause != null) {
                        throw cause
                    }
                    val pending = latest.element
                    if (pending != null) {
                        // Symbols.nullValue stands for a stored null, because a null element means
                        // nothing is pending; it is turned back into null for the sink.
                        val emitted = if (pending === Symbols.nullValue) null else pending
                        firstArg = null
                        secondArg = latest
                        label = 1
                        if (sink.emit(emitted, this) === suspended) {
                            return suspended
                        }
                    }
                }
                // Set on both paths, after an emit or when nothing was pending, so the shared
                // ValueRef records that the channel closed.
                latest.element = Symbols.done
                return unit
            }
            11 -> {
                val replay = thirdArg as ReplayFlow
                val command = firstArg as ShareCommand?
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                        return unit
                    }
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Body 11 acts on the command in firstArg by its ordinal. Ordinal 0 collects
                    // the upstream from secondArg into the replay flow in thirdArg, 1 does
                    // nothing, 2 resets or refills the replay, and any other ordinal goes to
                    // Failures.noMatch.
                    val ordinal = command!!.ordinal
                    if (ordinal == 0) {
                        val upstream = secondArg as FlowSource
                        firstArg = null
                        label = 1
                        if (upstream.collect(replay, this) === suspended) {
                            return suspended
                        }
                        return unit
                    }
                    if (ordinal == 1) {
                        return unit
                    }
                    if (ordinal == 2) {
                        // fourthArg holds the initial value handed over by body 12.
                        // Symbols.noValue means there is none, so the replay cache is reset
                        // instead of receiving a value.
                        if (captured === Symbols.noValue) {
                            replay.resetReplay()
                            return unit
                        }
                        replay.tryEmit(captured)
                        return unit
                    }
                    Failures.noMatch()
                }
                return null
            }
            12 -> {
                val upstream = thirdArg as FlowSource
                val replay = captured as ReplayFlow
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                        return unit
                    }
                    if (state != 2) {
                        if (state != 3 && state != 4) {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultChecks.throwOnFailure(result)
                        return unit
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val policy = secondArg as StartPolicy
                    // Body 12 starts sharing according to the policy in secondArg. Eager collects
                    // the upstream into the replay flow at once (label 1). Lazy waits for a first
                    // subscriber (label 2) and then collects (label 3). Any other policy is driven
                    // by its command flow (label 4).
                    if (policy === StartPolicies.eager) {
                        label = 1
                        if (upstream.collect(replay, this) === suspended) {
                            return suspended
                        }
                        return unit
                    }
                    if (policy !== StartPolicies.lazy) {
                        // The policy maps the replay flow's subscriber counts to commands,
                        // repeated commands are dropped, and collectLatest runs a body-11 block
                        // for each command. That block gets the upstream in secondArg, the replay
                        // flow in thirdArg and this body's initial value in fourthArg, which are
                        // the slots body 11 reads.
                        val commands = SharedHelpers.distinct(policy.commands((replay as SharedFlowBase).subscriberCount()))
                        val block = LauncherTaskContinuation(upstream, replay, firstArg, null, 11)
                        label = 4
                        if (SharedHelpers.collectLatest(commands, block, this) === suspended) {
                            return suspended
                        }
                        return unit
                    }
                    // Start lazily once the first subscriber appears.
                    val counts = (replay as SharedFlowBase).subscriberCount()
                    // PositiveCountBlock is the predicate given to first over the subscriber
                    // counts; the wait ends at the first count it accepts.
                    val positive = PositiveCountBlock(2, null)
                    label = 2
                    if (SharedHelpers.first(counts, positive, this) === suspended) {
                        return suspended
                    }
                }
                // Reached after the lazy wait, either directly or through the state-2 resume;
                // label 3 marks the collection that follows.
                label = 3
                if (upstream.collect(replay, this) !== suspended) {
                    return unit
                }
                return suspended
            }
            14 -> {
                val state = label
                val scope: TaskScope
                val progress: FloatRef
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        progress = secondArg as FloatRef
                        scope = firstArg as TaskScope
                        ResultChecks.throwOnFailure(result)
                    } else {
                        progress = secondArg as FloatRef
                        scope = firstArg as TaskScope
                        ResultChecks.throwOnFailure(result)
                        // Body 14, resumed after a frame: a progress of 0.0 pauses the loop until
                        // the flow from ActiveStateSource yields a value that FirstMatchBlock
                        // accepts.
                        if (progress.element == 0.0f) {
                            val activeStates = SnapshotOps.flowFrom(ActiveStateSource(15, scope))
                            val predicate = FirstMatchBlock(2, null)
                            firstArg = scope
                            secondArg = progress
                            label = 2
                            if (SharedHelpers.first(activeStates, predicate, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    scope = firstArg as TaskScope
                    progress = FloatRef()
                    // Progress starts at 1.0 and is shared by reference with every FrameBlock, so
                    // any value stored into it during a frame is seen by the checks in the loop.
                    progress.element = 1.0f
                }
                while (true) {
                    // A new FrameBlock is built for each iteration from the state in thirdArg, the
                    // frame callback owner in fourthArg, the progress and the scope. It is then
                    // run by the frame clock of the current context.
                    val frame = FrameBlock(thirdArg as MutableValue, captured as FrameCallbackOwner, progress, scope, 3)
                    firstArg = scope
                    secondArg = progress
                    label = 1
                    // The loop does not run when the current context carries an element under
                    // ContextKeys.guardKey.
                    if (currentContext().get(ContextKeys.guardKey) != null) {
                        Failures.contextNotAllowed()
                        break
                    }
                    if (CoroutineHelpers.frameClock(currentContext()).withFrame(this, frame) === suspended) {
                        return suspended
                    }
                    if (progress.element == 0.0f) {
                        val activeStates = SnapshotOps.flowFrom(ActiveStateSource(15, scope))
                        val predicate = FirstMatchBlock(2, null)
                        firstArg = scope
                        secondArg = progress
                        label = 2
                        if (SharedHelpers.first(activeStates, predicate, this) === suspended) {
                            return suspended
                        }
                    }
                }
                return null
            }
            17 -> {
                val state = label
                val mutex: MutexLike
                val classifier: TextClassifier?
                when (state) {
                    0, 1 -> {
                        val holder: TextClassifierHolder
                        if (state == 1) {
                            holder = secondArg as TextClassifierHolder
                            mutex = firstArg as MutexLike
                            ResultChecks.throwOnFailure(result)
                        } else {
                            ResultChecks.throwOnFailure(result)
                            holder = thirdArg as TextClassifierHolder
                            // Body 17 obtains the classifier while holding the holder's mutex. The
                            // mutex is kept in firstArg and the holder in secondArg across the
                            // lock wait.
                            val holderMutex = holder.mutex
                            mutex = holderMutex
                            firstArg = mutex
                            secondArg = holder
                            label = 1
                            if (holderMutex.lock(this) === suspended) {
                                return suspended
                            }
                        }
                        var loaded: Any? = null
                        try {
                            val current = holder.classifier
                            // A cached classifier is reused unless it is missing or destroyed.
                            // Otherwise ClassifierLoadBlock loads one under
                            // withTimeoutOrNull(300L) at label 2, and only the mutex is kept.
                            if (current != null && !current.isDestroyed) {
                                loaded = current
                            } else {
                                val loader = ClassifierLoadBlock(holder, null, 4)
                                firstArg = mutex
                                secondArg = null
                                label = 2
                                loaded = Timeouts.withTimeoutOrNull(300L, loader, this)
                                if (loaded === suspended) {
                                    return suspended
                                }
                            }
                        } catch (e: Throwable) {
                            mutex.unlock(null)
                            throw e
                        }
                        // The cast accepts null, so a load that yields no classifier still reaches
                        // the task below, which then gets null.
                        classifier = try {
                            loaded as TextClassifier?
                        } catch (e: Throwable) {
                            mutex.unlock(null)
                            throw e
                        }
                    }
                    2 -> {
                        mutex = firstArg as MutexLike
                        val loaded = try {
                            ResultChecks.throwOnFailure(result)
                            result
                        } catch (e: Throwable) {
                            mutex.unlock(null)
                            throw e
                        }
                        classifier = try {
                            loaded as TextClassifier?
                        } catch (e: Throwable) {
                            mutex.unlock(null)
                            throw e
                        }
                    }
                    3 -> {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The lock is released before the ClassifierTask runs, so the task under its 200L
                // limit does not hold the holder's mutex. The task's result, or the state-3 resume
                // value, is the body's result.
                mutex.unlock(null)
                val block = ClassifierTask(classifier, captured as BinaryFunction, null, 14)
                firstArg = null
                secondArg = null
                label = 3
                return Timeouts.withTimeoutOrNull(200L, block, this)
            }
            18 -> return runLocked(result)
            19 -> return launchOnMain(result)
            20 -> return runInTransaction(result)
            21 -> return runLatest(result)
            22 -> return runProcessLoop(result)
            23 -> return observeTables(result)
            else -> {
                // Fallback body: once it has started, the observer in fourthArg is removed from
                // the registry in thirdArg on every exit, normal or thrown, so its registration
                // lasts only while the loop runs.
                val observer = captured as LoopObserver
                val registry = thirdArg as ObserverRegistry
                val owner = secondArg as LoopOwner
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        registry.observers().remove(observer)
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // firstArg holds a ValueRef whose element, when present, is a JobHolder;
                    // before the loop starts, it receives a child job of the owner's parent job.
                    val holder = (firstArg as ValueRef).element as JobHolder?
                    if (holder != null) {
                        holder.job = CoroutineOps.childJob(owner.parentJob)
                    }
                    try {
                        label = 1
                        val loop = LoopBlock(owner, null)
                        val context = savedContext
                        val clock = CoroutineHelpers.frameClock(context)
                        // The LoopBlock runs inside owner.effectContext through a
                        // LauncherScopeTask that also gets the frame clock taken from
                        // savedContext. Any result other than the suspended marker is treated as
                        // unit.
                        var outcome = ContextSwitch.withContext(owner.effectContext, LauncherScopeTask(owner, loop, clock, null, 8), this)
                        if (outcome !== suspended) {
                            outcome = unit
                        }
                        if ((if (outcome !== suspended) unit else outcome) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        registry.observers().remove(observer)
                        throw e
                    }
                }
                registry.observers().remove(observer)
                return unit
            }
        }
    }
}
