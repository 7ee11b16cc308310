/*
 * Wraps many unrelated jobs in one class, where the int type chosen by the constructor decides
 * what delegate holds. The jobs are spring and fling curves, flow collection, opening an SQLite
 * database, logging profile-install results, velocity tracking, the magnifier, the splash theme,
 * pointer-change batches, snapshot watching and a region. Each method casts delegate to the one
 * class it needs, so a method called on an instance built for another type fails at that cast.
 * runAndWatch is the only method that replaces delegate after construction: it swaps a
 * single-channel store for a multi-channel manager. produceChanges also mutates its map in place
 * on every call.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Region
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.Magnifier
import androidx.profileinstaller.ProfileInstallReceiver
import org.evreto.launcher.LauncherActivity
import org.evreto.launcher.R
import java.lang.ref.WeakReference

/**
 * A piece of DelegateWrapper (src/main/java/unnamed/DelegateWrapper.kt): the first commit's types of
 * that merged class that do not compile yet (library copies nothing in the build constructs: spring and
 * fling curves, SafeFlow collection, the SQLite driver, ProfileInstaller results, the magnifier, the
 * pointer-event producer, the snapshot observer's runAndWatch, the splash theme), moved here whole. The
 * README says what they lack; they go back into DelegateWrapper as they compile.
 */
open class DelegateWrapper : Transform, ValueListener, Callback, Formatter, Cache {
    /**
     * Fixed by the constructor: 13, 23, 21, 20, 11, 6, 26, 15 or 10, or whatever value the (type)
     * and (type, flag) constructors receive.
     */
    val type: Int
    /**
     * Its class depends on type. It stays null for the (type, flag) constructor.
     */
    var delegate: Any? = null

    /**
     * Type 13 holds a fling decay built on the default spline and the given density.
     */
    constructor(density: Density) {
        type = 13
        delegate = FlingDecay(SplineDefaults.INSTANCE, density)
    }

    /**
     * Type 23 wraps a spring instance in a Dispatcher. It is per-dimension (type 20) when
     * thresholds are given and a single curve (type 21) otherwise, and the Dispatcher answers
     * durationNanos, valueAtNanos, velocityAtNanos and endVelocity.
     */
    constructor(dampingRatio: Float, stiffness: Float, thresholds: ImageSource?) {
        type = 23
        val tables = AnimationTables.values
        val pr = if (thresholds != null) {
            DelegateWrapper(thresholds, dampingRatio, stiffness)
        } else {
            DelegateWrapper(dampingRatio, stiffness)
        }
        delegate = Dispatcher(pr)
    }

    /**
     * The fixed threshold 0.01f is used for the single spring curve.
     */
    constructor(dampingRatio: Float, stiffness: Float) {
        type = 21
        delegate = SpringCurve(dampingRatio, stiffness, 0.01f)
    }

    /**
     * One SpringCurve per dimension, where dimension i uses thresholds.get(i) as its threshold. A
     * three-value thresholds gives an array of three curves.
     */
    constructor(thresholds: ImageSource, dampingRatio: Float, stiffness: Float) {
        type = 20
        val size = thresholds.size()
        delegate = Array(
            size
        ) { i -> SpringCurve(dampingRatio, stiffness, thresholds.get(i)) }
    }

    constructor(view: View) {
        type = 11
        delegate = SavedStateController(view)
    }

    /**
     * Leaves delegate null, so any method that casts it to a non-null class fails on this
     * instance.
     */
    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    constructor(set: Set<*>) {
        type = 6
        delegate = set
    }

    /**
     * Holds the object only weakly, so this wrapper does not keep it alive.
     */
    constructor(extension: TrackedObject) {
        type = 26
        delegate = WeakReference(extension)
    }

    constructor(sQLiteDatabaseHandle: SQLiteDatabaseHandle) {
        type = 15
        delegate = sQLiteDatabaseHandle
    }


    /**
     * Copies values into a new LongArrayList, inserting the copy at index size. When the backing
     * array is too short, it grows to max(required, 1.5 × old length): an old length of 4 with 5
     * required gives 6. A null array gives an empty list.
     */
    constructor(values: LongArray?) {
        type = 10
        val list: LongArrayList
        if (values != null) {
            val copy = values.copyOf(values.size)
            list = LongArrayList(copy.size)
            val size = list.size
            if (size < 0) {
                ErrorUtils.indexError("")
                throw NullPointerException()
            }
            if (copy.size != 0) {
                val required = size + copy.size
                val data: LongArray = list.data
                if (data.size < required) {
                    list.data = data.copyOf(Math.max(required, data.size * 3 / 2))
                }
                val content: LongArray = list.data
                val end = list.size
                if (size != end) {
                    ArrayUtil.copy(content, content, copy.size + size, size, end)
                }
                ArrayUtil.copy(copy, content, size, 0, copy.size)
                list.size += copy.size
            }
        } else {
            list = LongArrayList()
        }
        delegate = list
    }

    /**
     * Type 5 holds a false state, 7 a Region and 24 a PlanarVelocityTracker. Any other type gets a
     * LongKeyMap, which is what produceChanges expects.
     */
    constructor(type: Int) {
        this.type = type
        delegate = when (type) {
            5 -> Invalidator.stateOf(false)
            7 -> Region()
            24 -> PlanarVelocityTracker()
            else -> LongKeyMap()
        }
    }

    /**
     * The cast only checks that this is a Dispatcher-backed instance. The answer is always false.
     */
    override fun isInfinite(): Boolean {
        delegate as Dispatcher
        return false
    }

    override fun durationNanos(initial: ImageSource?, target: ImageSource?, velocity: ImageSource?): Long {
        return (delegate as Dispatcher).durationNanos(initial, target, velocity)
    }

    /**
     * Starts a decay animation from value 0 at the given velocity. The first value passed is the
     * distance's magnitude signed like the velocity: distance -30 with velocity 500 gives 30. A
     * suspended animation is returned as is, and a finished one as a FlingResult.
     */
    override fun fling(
        scope: ScrollHandle,
        distance: Float,
        velocity: Float,
        onFrame: ValueCallback,
        continuation: FlingContinuation
    ): Any {
        val state = FloatMath.animationState(0.0f, velocity, 28)
        val magnitude = Math.abs(distance)
        val result = GestureUtils.animateDecay(
            scope,
            Math.signum(velocity) * magnitude,
            distance,
            state,
            delegate as ImageEffectSpec,
            onFrame,
            continuation
        )
        if (result === CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result
        }
        return result as FlingResult
    }

    /**
     * Type 4 runs delegate as a suspend block through a context-checking collector. Type 8
     * forwards a CollectingFlow through a CollectorAdapter, and any other type filters a
     * StateEventFlow.
     */
    override fun collect(collector: FlowCollector<*>, continuation: Continuation<*>): Any? {
        when (type) {
            4 -> {
                // A frame whose high label bit is set is this call being resumed. Clearing the bit
                // reuses the frame, and anything else gets a fresh frame wrapping the caller.
                val frame = if (continuation is SafeCollectFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label -= Int.MIN_VALUE
                    continuation
                } else {
                    SafeCollectFrame(this, continuation)
                }
                val result = frame.result
                when (frame.label) {
                    0 -> {
                        Results.throwOnFailure(result)
                        val safeCollector = CheckedCollector(collector, frame.context)
                        // The intercepted collector is released on every exit: here on failure,
                        // below on completion, and in branch 1 after a resumed run.
                        val outcome = try {
                            frame.collector = safeCollector
                            frame.label = 1
                            val value = (delegate as SuspendFunction2<Any?, Any?, Any?>).invoke(safeCollector, frame)
                            if (value !== CoroutineSingletons.COROUTINE_SUSPENDED) Unit else value
                        } catch (e: Throwable) {
                            safeCollector.releaseIntercepted()
                            throw e
                        }
                        if (outcome === CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED
                        }
                        safeCollector.releaseIntercepted()
                        return Unit
                    }

                    1 -> {
                        val pending = frame.collector
                        try {
                            Results.throwOnFailure(result)
                        } catch (e: Throwable) {
                            pending.releaseIntercepted()
                            throw e
                        }
                        pending.releaseIntercepted()
                        return Unit
                    }

                    else -> {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            8 -> {
                val frame = if (continuation is AdapterCollectFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label -= Int.MIN_VALUE
                    continuation
                } else {
                    AdapterCollectFrame(this, continuation)
                }
                val result = frame.result
                when (frame.label) {
                    0 -> {
                        Results.throwOnFailure(result)
                        val flow = delegate as CollectingFlow
                        val adapter = CollectorAdapter(collector, 5)
                        frame.label = 1
                        if (flow.collect(adapter, frame) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED
                        }
                        return Unit
                    }

                    1 -> {
                        Results.throwOnFailure(result)
                        return Unit
                    }

                    else -> {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            else -> {
                // The filter shares one BooleanHolder for this collection. The call always reports
                // suspension, and a resume is treated as unreachable, so this collection is never
                // expected to complete normally.
                val frame = if (continuation is SharedCollectFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label -= Int.MIN_VALUE
                    continuation
                } else {
                    SharedCollectFrame(this, continuation)
                }
                val result = frame.result
                when (frame.label) {
                    0 -> {
                        Results.throwOnFailure(result)
                        val holder = BooleanHolder()
                        val flow = delegate as StateEventFlow
                        val filter = FilteringCollector(holder, collector, 11)
                        frame.label = 1
                        flow.collect(filter, frame)
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }

                    1 -> {
                        Results.throwOnFailure(result)
                        ErrorUtils.unreachable()
                        return null
                    }

                    else -> {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
        }
    }

    /**
     * A null databaseName means an in-memory driver, which accepts only ":memory:". Otherwise the
     * names must match in full or by their last path segment: "/data/db/app.db" and "app.db" both
     * give "app.db" and are accepted. A mismatch calls fail and returns null.
     */
    override fun open(fileName: String): DatabaseConnection? {
        val sQLiteDatabaseHandle = delegate as SQLiteDatabaseHandle
        val databaseName = sQLiteDatabaseHandle.databaseName
        if (databaseName == null) {
            if (fileName != ":memory:") {
                Failures.fail(
                    "This driver is configured to open an in-memory database but a file-based named '",
                    fileName,
                    "' was requested."
                )
                return null
            }
        } else if (databaseName != fileName && Strings.substringAfterLast(databaseName, '/', databaseName) != Strings.substringAfterLast(
                fileName,
                '/',
                fileName
            )
        ) {
            ErrorUtils.fail(
                "This driver is configured to open a database named '",
                sQLiteDatabaseHandle.databaseName,
                "' but '",
                fileName,
                "' was requested."
            )
            return null
        }
        return HandleConnection(sQLiteDatabaseHandle.openDatabase())
    }

    override fun onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun valueAtNanos(
        playTimeNanos: Long,
        initial: ImageSource?,
        target: ImageSource?,
        velocity: ImageSource?
    ): ImageSource? {
        return (delegate as Dispatcher).valueAtNanos(playTimeNanos, initial, target, velocity)
    }

    /**
     * Codes 6, 7 and 8 are logged as errors with data cast to the Throwable. Other codes are
     * logged at debug level, and unknown codes get an empty message. The code is passed to the
     * receiver in every case.
     */
    override fun onResult(code: Int, data: Any?) {
        val message: String = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", message, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", message)
        }
        (delegate as ProfileInstallReceiver).setResultCode(code)
    }

    override fun velocityAtNanos(
        playTimeNanos: Long,
        initial: ImageSource?,
        target: ImageSource?,
        velocity: ImageSource?
    ): ImageSource? {
        return (delegate as Dispatcher).velocityAtNanos(playTimeNanos, initial, target, velocity)
    }

    override fun endVelocity(initial: ImageSource?, target: ImageSource?, velocity: ImageSource?): ImageSource? {
        return (delegate as Dispatcher).endVelocity(initial, target, velocity)
    }

    override fun isSupported(): Boolean {
        return true
    }

    /**
     * Both axes of the packed maximum must be above zero. Each axis tracker then computes its
     * velocity capped by its own component, and the two results are packed back into one long.
     */
    fun calculateVelocity(maximumVelocity: Long): Long {
        val tracker = delegate as PlanarVelocityTracker
        if (!(Velocity.xOf(maximumVelocity) > 0.0f) || !(Velocity.yOf(maximumVelocity) > 0.0f)) {
            Requirements.fail(
                "maximumVelocity should be a positive value. You specified=" + Velocity.describe(maximumVelocity)
            )
        }
        return VelocityPacking.pack(
            (tracker.xTracker as AxisVelocityTracker).calculateVelocity(Velocity.xOf(maximumVelocity)),
            (tracker.yTracker as AxisVelocityTracker).calculateVelocity(Velocity.yOf(maximumVelocity))
        )
    }

    /**
     * Type 20 picks the curve for dimension index. Type 21 returns its single curve for every
     * index, and other types cast delegate directly.
     */
    fun get(index: Int): FloatCurve {
        return when (type) {
            20 -> (delegate as Array<SpringCurve>)[index]
            21 -> delegate as SpringCurve
            else -> delegate as FloatCurve
        }
    }

    /**
     * Width goes in the high 32 bits and height in the low 32: a 100 × 50 magnifier gives (100 shl
     * 32) or 50.
     */
    fun magnifierSize(): Long {
        val magnifier = delegate as Magnifier
        return magnifier.width.toLong() shl 32 or (magnifier.height.toLong() and 0xFFFFFFFFL)
    }

    /**
     * The animated icon is loaded only when its attribute resolves. The theme switches to
     * postSplashScreenTheme only when that attribute resolves to a non-zero resource id.
     */
    fun applySplashTheme() {
        val typedValue = TypedValue()
        val launcherActivity = delegate as LauncherActivity
        val theme: Resources.Theme = launcherActivity.theme
        theme.resolveAttribute(R.attr.windowSplashScreenBackground, typedValue, true)
        if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, typedValue, true)) {
            ComposableLambdas.loadDrawable(launcherActivity, typedValue.resourceId)
        }
        theme.resolveAttribute(R.attr.splashScreenIconSize, typedValue, true)
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true)) {
            val resourceId = typedValue.resourceId
            if (resourceId != 0) {
                launcherActivity.setTheme(resourceId)
            }
        }
    }

    /**
     * delegate maps each pointer id to its last down record. Every change becomes a FrameSnapshot
     * whose previous uptime, position and down state come from that record, with the position
     * mapped to local coordinates. A pointer with no record uses its own uptime and position, with
     * down false. Afterwards, a pointer still down stores a new record and a lifted one is
     * removed. For example, a first down of pointer 3 reports previous down false, and its next
     * move reports previous down true.
     */
    fun produceChanges(snapshot: SavedStateController, mapper: RectManagerHolder): PointerEventBatch {
        val previous = delegate as LongKeyMap
        val changes = snapshot.changes as List<*>
        val current = LongKeyMap(changes.size)
        val size = changes.size
        for (i in 0 until size) {
            val input = changes[i] as SegmentMerger
            val id = input.id
            val record = previous.get(id) as PageUpdate?
            val uptime: Long
            val position: Long
            val down: Boolean
            if (record == null) {
                uptime = input.uptime
                position = input.position
                down = false
            } else {
                uptime = record.uptime
                down = record.down
                position = mapper.toLocal(record.position)
            }
            val key = input.id
            current.put(
                key, FrameSnapshot(
                    key, input.uptime, input.position, input.down, input.pressure,
                    uptime, position, down, input.toolType, input.consumedInitially, input.history,
                    input.scrollDelta, input.originalPosition, input.classification
                )
            )
            val isDown = input.down
            if (isDown) {
                previous.put(id, PageUpdate(input.uptime, input.screenPosition, isDown))
            } else {
                previous.remove(id)
            }
        }
        return PointerEventBatch(current, snapshot)
    }

    /**
     * Fails when delegate is null. A single-channel store asked for a different target is first
     * promoted to a MultiChannelManager that carries over every subscription. The action then runs
     * inside a nested snapshot entered for the target's observer. The previous snapshot is
     * restored before the nested one is disposed, and finish runs only if the action returns
     * normally.
     */
    fun runAndWatch(target: WatchTarget, action: ClickAction): Any? {
        if (delegate as TreeSourceStore? == null) {
            Checks.fail("Called runAndWatch on a manager that has been disposed of")
        }
        val store = delegate as TreeSourceStore?
        if (store is ObjectSetOwner) {
            val channel = store.channel
            if (channel != null && !channel.equals(target)) {
                val manager = MultiChannelManager()
                val promoted = store.channel
                if (promoted == null) {
                    Checks.fail("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second")
                }
                val members = store.members
                val subscriptions = manager.subscriptions
                if (members == null) {
                    subscriptions.add(Subscription(store.single, promoted))
                } else {
                    val elements = members.elements
                    val metadata = members.metadata
                    // A metadata array shorter than two words gives a negative lastGroup, so no
                    // slot is read and no subscription is copied.
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        // Walk the hash set's control bytes and collect every occupied slot.
                        while (true) {
                            var word = metadata[group]
                            if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Reads all 8 slots for groups before the last and 7 for the last
                                // one. At group == lastGroup, 0.inv() ushr 31 is 1, so count is 7,
                                // which also ends the walk.
                                val count = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until count) {
                                    // The low byte belongs to the current slot, and a value below
                                    // 128 marks it as taken. Shifting the word by 8 moves the next
                                    // slot's byte into place.
                                    if ((word and 0xffL) < 128L) {
                                        subscriptions.add(Subscription(elements[(group shl 3) + slot], promoted))
                                    }
                                    word = word shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                }
                // The new manager is attached before the old store is released, and only then does
                // it replace delegate for the rest of this call and later calls.
                manager.attach()
                store.release()
                delegate = manager
            }
        }
        val active = delegate as TreeSourceStore
        val observer = active.observerFor(target)
        val nested = SnapshotRegistry.current().takeNested(observer)
        active.start(target)
        val result = try {
            val previous = nested.enter()
            try {
                action.invoke()
            } finally {
                ForwardingTask.restore(previous)
            }
        } finally {
            nested.dispose()
        }
        active.finish()
        return result
    }


    /**
     * Copies the four edges of the bounds into the held Region.
     */
    fun setRegion(bounds: IntBounds) {
        (delegate as Region).set(bounds.left, bounds.top, bounds.right, bounds.bottom)
    }
}
