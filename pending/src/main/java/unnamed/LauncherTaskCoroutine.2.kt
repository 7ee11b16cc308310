/*
 * Holds further task variants of LauncherTaskCoroutine: constructors for variants 4, 7 and 2, and
 * u and w branches for variants 0, 2, 4, 5, 6 and 7. They follow the same protocol as the main
 * class. u copies the captured values into a fresh instance, and w runs that instance as a state
 * machine in which label marks the resume point and the slot fields carry values across a
 * suspension. Before a call that may return COROUTINE_SUSPENDED, w saves what it will need and
 * sets label, so the next w call with the resumed result continues in the matching branch.
 */
package unnamed

import android.appwidget.AppWidgetHost
import android.content.Context
import android.net.Uri
import android.util.Log

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec
import java.util.concurrent.CancellationException

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.evreto.launcher.R
import org.evreto.launcher.data.local.LauncherDatabase


/**
 * A piece of LauncherTaskCoroutine (src/main/java/unnamed/LauncherTaskCoroutine.kt): its variants
 * other than 1 (the backup export) and 3 (a bound widget's add), with their constructors and u
 * branches, moved here whole; nothing constructs them. Variant 2 (a widget flow collected into xo0)
 * waits for its collector, which no file holds; 0, 4, 5, 6 and 7 are library copies whose names are
 * private or internal in the library. The README says what each lacks.
 */
class LauncherTaskCoroutine {
    /**
     * Variant 4 keeps the flow and scope in secondSlot and firstSlot, the two states as captures,
     * and the animatable and spring spec in fourthSlot and thirdSlot. Its u branch reads them back
     * from these same slots when it copies the task.
     */
    constructor(
        flow: qe0,
        scope: CoroutineScope,
        firstState: ad1,
        secondState: ad1,
        animatable: Animatable<Float, AnimationVector1D>,
        animationSpec: SpringSpec<Any?>,
        completion: fy<Any?>
    ) : super(2, completion) {
        variant = 4
        secondSlot = flow
        firstSlot = scope
        firstCapture = firstState
        secondCapture = secondState
        fourthSlot = animatable
        thirdSlot = animationSpec
    }

    /**
     * Variant 7 takes no scope here. Its u branch stores the value it is given in firstSlot, and w
     * later reads that slot as the CoroutineScope.
     */
    constructor(
        target: ss1,
        onFirst: ej0,
        onSecond: ej0,
        onThird: jj0,
        onFourth: ej0,
        completion: fy<Any?>
    ) : super(2, completion) {
        variant = 7
        secondSlot = target
        thirdSlot = onFirst
        fourthSlot = onSecond
        firstCapture = onThird
        secondCapture = onFourth
    }

    /**
     * Flow and host may be null. A null flow makes w finish at once with Unit, while a null host
     * is passed on to xo0 as it is.
     */
    constructor(
        flow: qf2?,
        host: AppWidgetHost?,
        state: ad1,
        scope: CoroutineScope,
        repository: WidgetRepository,
        context: Context,
        completion: fy<Any?>
    ) : super(2, completion) {
        variant = 2
        secondSlot = flow
        firstSlot = host
        firstCapture = state
        thirdSlot = scope
        fourthSlot = repository
        secondCapture = context
    }

    /**
     * Builds a new instance for each invocation from this one's captures and slots, so separate
     * runs never share label or slots. For variants 0, 5 and 7, the value passed in (the scope,
     * when called from h) goes into the slot that w reads as the scope.
     */
    override fun u(completion: fy<Any?>, value: Any?): fy<Any?> {
        val second = secondCapture
        val first = firstCapture
        return when (variant) {
            0 -> {
                // Variant 0 uses the six-value constructor, so the channel and animatable land in
                // thirdSlot and fourthSlot and the two states in the captures.
                val task = LauncherTaskCoroutine(thirdSlot as gp, fourthSlot as Animatable<Float, AnimationVector1D>, first as ad1, second as ad1, completion, 0)
                task.firstSlot = value
                task
            }
            2 -> LauncherTaskCoroutine(
                secondSlot as qf2?,
                firstSlot as AppWidgetHost?,
                first as ad1,
                thirdSlot as CoroutineScope,
                fourthSlot as WidgetRepository,
                second as Context,
                completion
            )
            4 -> LauncherTaskCoroutine(
                secondSlot as qe0,
                firstSlot as CoroutineScope,
                first as ad1,
                second as ad1,
                fourthSlot as Animatable<Float, AnimationVector1D>,
                thirdSlot as SpringSpec<Any?>,
                completion
            )
            5 -> {
                // Variant 5 puts the ld1 and the ej0 block into the captures through the
                // four-value constructor. The scope goes into fourthSlot, where w looks it up at
                // label 0.
                val task = LauncherTaskCoroutine(first as ld1, second as ej0, completion, 5)
                task.fourthSlot = value
                task
            }
            // Variant 6 places the lifecycle and target state in thirdSlot and fourthSlot, and the
            // scope and block in the captures.
            6 -> LauncherTaskCoroutine(thirdSlot as s41, fourthSlot as h41, first as CoroutineScope, second as ij0, completion, 6)
            else -> {
                // Any variant not matched above is rebuilt through the constructor that sets
                // variant 7.
                val task = LauncherTaskCoroutine(
                    secondSlot as ss1,
                    thirdSlot as ej0,
                    fourthSlot as ej0,
                    first as jj0,
                    second as ej0,
                    completion
                )
                task.firstSlot = value
                task
            }
        }
    }

    /**
     * Takes result, the value the last suspension resumed with, or Unit on the first call from h.
     * It returns COROUTINE_SUSPENDED, the task's final value, or null after pb0.r for an
     * unexpected label.
     */
    override fun w(result: Any?): Any? {
        val unit = Unit
        val second = secondCapture
        val first = firstCapture
        val suspended = COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                val channel = thirdSlot as gp
                val step = label
                val iterator: zm
                val scope: CoroutineScope
                var hasNext: Any?
                if (step != 0) {
                    if (step != 1) {
                        pb0.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    iterator = secondSlot as zm
                    scope = firstSlot as CoroutineScope
                    ResultUtils.throwOnFailure(result)
                    hasNext = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    scope = firstSlot as CoroutineScope
                    iterator = channel.iterator()
                    firstSlot = scope
                    secondSlot = iterator
                    label = 1
                    // b gives either the suspension marker, with the loop state already saved, or
                    // a Boolean that the loop below checks.
                    hasNext = iterator.b(this)
                    if (hasNext === suspended) {
                        return suspended
                    }
                }
                // Keeps looping without suspending as long as b answers at once. Each pass saves
                // scope and iterator and sets label 1 before asking again, because any ask may
                // suspend.
                do {
                    if (!(hasNext as Boolean)) {
                        return unit
                    }
                    val received = iterator.c()
                    // prefer the most recent pending element over the one just received
                    val latest = rp.a(channel.t())
                    // A null from rp.a falls back to the element just taken with iterator.c.
                    val value = latest ?: received
                    val animatable = fourthSlot as Animatable<Float, AnimationVector1D>
                    val firstState = first as ad1
                    val secondState = second as ad1
                    // Each element goes, with the animatable and both states, into a new j7 handed
                    // to cw0.p on scope. The loop does not use cw0.p's return and goes straight on
                    // to the next element.
                    cw0.p(scope, null, j7(value, animatable, firstState, secondState, null, 1), 3)
                    firstSlot = scope
                    secondSlot = iterator
                    label = 1
                    hasNext = iterator.b(this)
                } while (hasNext !== suspended)
                return suspended
            }
            2 -> {
                val step = label
                // Label 1 means flow.d has resumed. A failure carried in result is rethrown before
                // pb0.p is reached.
                if (step != 0) {
                    if (step != 1) {
                        pb0.r("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        ResultUtils.throwOnFailure(result)
                        // the collection is not expected to return normally
                        pb0.p()
                    }
                    return null
                }
                ResultUtils.throwOnFailure(result)
                val flow = secondSlot as qf2?
                if (flow != null) {
                    val host = firstSlot as AppWidgetHost?
                    val state = first as ad1
                    val scope = thirdSlot as CoroutineScope
                    val repository = fourthSlot as WidgetRepository
                    val context = second as Context
                    val collector = xo0(flow, host, state, scope, repository, context)
                    label = 1
                    // flow.d's return value is not checked. The task reports suspension in every
                    // case and ends only through a resume at label 1.
                    flow.d(collector, this)
                    return suspended
                }
                return unit
            }
            4 -> {
                val step = label
                if (step != 0) {
                    if (step == 1) {
                        ResultUtils.throwOnFailure(result)
                        return unit
                    }
                    pb0.r("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultUtils.throwOnFailure(result)
                val flow = secondSlot as qe0
                val scope = firstSlot as CoroutineScope
                val firstState = first as ad1
                val secondState = second as ad1
                val animatable = fourthSlot as Animatable<Float, AnimationVector1D>
                val animationSpec = thirdSlot as SpringSpec<Any?>
                // vy0 receives the scope, both states, the animatable and the spring spec, and is
                // passed to flow.d with this task as its continuation.
                val collector = vy0(scope, firstState, secondState, animatable, animationSpec)
                label = 1
                // If flow.d returns without suspending, the task ends with Unit right away.
                // Otherwise a resume at label 1 ends it.
                if (flow.d(collector, this) === suspended) {
                    return suspended
                }
                return unit
            }
            5 -> {
                // Variant 5 records a jd1 for the current job in mutex.a, runs block while holding
                // mutex.b, then clears both. Label 0 is the start, label 1 follows the lock call
                // and label 2 follows the block.
                var mutex = first as ld1
                val step = label
                val mutator: jd1
                val lock: md1
                var outcome: Any? = null
                var failure: Throwable? = null
                if (step == 0 || step == 1) {
                    val block: ej0
                    if (step == 0) {
                        ResultUtils.throwOnFailure(result)
                        // The element found through k().q(c3.K) on the scope must be non-null
                        // because of the !!, and it is cast to Job for the new jd1.
                        val job = (fourthSlot as CoroutineScope).k().q(c3.K)!!
                        val newMutator = jd1(job as Job)
                        val current = mutex.a
                        var previous: jd1? = null
                        // Compare-and-set loop: it reads the current holder and tries to swap in
                        // the new jd1. The inner loop retries while the holder is unchanged, and a
                        // change sends it back to read again.
                        acquire@ while (true) {
                            previous = current.get() as jd1?
                            if (previous != null) {
                                val priority = gd1.Default
                                if (priority.compareTo(priority) < 0) {
                                    throw CancellationException("Current mutation had a higher priority")
                                }
                            }
                            do {
                                if (current.compareAndSet(previous, newMutator)) {
                                    break@acquire
                                }
                            } while (current.get() === previous)
                        }
                        // A displaced holder, if there was one, is handed an hd1 through
                        // previous.a.e.
                        if (previous != null) {
                            previous.a.e(hd1("Mutation interrupted"))
                        }
                        val mutexLock = mutex.b
                        val action = second as ej0
                        // Mutator, lock, block and mutex are saved before the lock call, because a
                        // suspension there loses the locals. Label 1 restores them.
                        fourthSlot = newMutator
                        secondSlot = mutexLock
                        firstSlot = action
                        thirdSlot = mutex
                        label = 1
                        if (mutexLock.e(this) === suspended) {
                            return suspended
                        }
                        mutator = newMutator
                        lock = mutexLock
                        block = action
                    } else {
                        // Label 1: the lock call has resumed, so the values saved before it come
                        // back from the slots.
                        mutex = thirdSlot as ld1
                        block = firstSlot as ej0
                        lock = secondSlot as md1
                        mutator = fourthSlot as jd1
                        ResultUtils.throwOnFailure(result)
                    }
                    // The slots are switched to the layout that label 2 reads, and thirdSlot is
                    // cleared because the mutex now sits in firstSlot.
                    try {
                        fourthSlot = mutator
                        secondSlot = lock
                        firstSlot = mutex
                        thirdSlot = null
                        label = 2
                        outcome = block.l(this)
                    } catch (e: Throwable) {
                        // A throwable from block is kept rather than thrown, so the holder and the
                        // lock are still released below.
                        failure = e
                    }
                    // Suspension is reported only when block neither threw nor finished.
                    if (failure == null && outcome === suspended) {
                        return suspended
                    }
                } else if (step == 2) {
                    // Label 2: block has resumed, and a failure in result is kept just like a
                    // thrown one.
                    mutex = firstSlot as ld1
                    lock = secondSlot as md1
                    mutator = fourthSlot as jd1
                    try {
                        ResultUtils.throwOnFailure(result)
                        outcome = result
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    pb0.r("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // On failure, the holder is cleared and the stored error thrown. The catch then
                // releases the lock with lock.b(null) and rethrows, so the lock is freed on this
                // path too.
                val error = failure
                if (error != null) {
                    try {
                        val current = mutex.a
                        // Swaps the holder to null only while it still names this mutator. If
                        // another jd1 has taken over, the loop stops and leaves it in place.
                        while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
                        }
                        throw error
                    } catch (e: Throwable) {
                        lock.b(null)
                        throw e
                    }
                }
                // Success path: the same clear, with lock.b(null) in the catch so that a throw
                // while clearing still frees the lock.
                try {
                    val current = mutex.a
                    while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
                    }
                } catch (e: Throwable) {
                    lock.b(null)
                    throw e
                }
                // Frees the lock and returns block's result as the task's result.
                lock.b(null)
                return outcome
            }
            6 -> {
                val lifecycle = thirdSlot as s41
                val step = label
                val launchedJob: tx1
                val observer: tx1
                var failure: Throwable? = null
                if (step == 0) {
                    ResultUtils.throwOnFailure(result)
                    // A lifecycle already in DESTROYED ends the task at once with Unit and
                    // registers nothing.
                    if (lifecycle.h == h41.DESTROYED) {
                        return unit
                    }
                    // Two tx1 holders are saved in slots so cleanup after a resume can reach the
                    // launched job and the observer. Their d fields are filled later.
                    launchedJob = tx1()
                    observer = tx1()
                    var waitResult: Any? = null
                    try {
                        val targetState = fourthSlot as h41
                        val scope = first as CoroutineScope
                        val block = second as ij0
                        secondSlot = launchedJob
                        firstSlot = observer
                        label = 1
                        // label is set to 1 before the xo is created, because a resume of this
                        // continuation re-enters w at label 1.
                        val continuation = xo(1, av.E(this))
                        continuation.w()
                        // Maps the target state's ordinal to a start event and a cancel event. For
                        // example, ordinal 3 gives ON_START and ON_STOP, and any ordinal outside 2
                        // to 4 gives null for both.
                        val startEvent = when (targetState.ordinal) {
                            2 -> g41.ON_CREATE
                            3 -> g41.ON_START
                            4 -> g41.ON_RESUME
                            else -> null
                        }
                        val cancelEvent = when (targetState.ordinal) {
                            2 -> g41.ON_DESTROY
                            3 -> g41.ON_STOP
                            4 -> g41.ON_PAUSE
                            else -> null
                        }
                        val mutex = od1()
                        // ky1 receives both events, the job holder, scope, continuation, a fresh
                        // od1 and block. It is stored in observer.d before being added, so cleanup
                        // can remove it.
                        val lifecycleObserver = ky1(startEvent, launchedJob, scope, cancelEvent, continuation, mutex, block)
                        observer.d = lifecycleObserver
                        lifecycle.a(lifecycleObserver)
                        // If continuation.u() returns the suspension marker, cleanup waits for the
                        // resumed call. Any other value lets cleanup run now.
                        waitResult = continuation.u()
                    } catch (e: Throwable) {
                        failure = e
                    }
                    if (failure == null && waitResult === suspended) {
                        return suspended
                    }
                } else if (step == 1) {
                    // Label 1: the holders come back from the slots, and a failed result is kept
                    // so cleanup still runs.
                    observer = firstSlot as tx1
                    launchedJob = secondSlot as tx1
                    try {
                        ResultUtils.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    pb0.r("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Every path past the wait ends here. The job in launchedJob.d, if set, gets
                // e(null), and the registered observer is removed before any stored failure is
                // rethrown.
                val job = launchedJob.d as Job?
                if (job != null) {
                    job.e(null)
                }
                val registered = observer.d as n41?
                if (registered != null) {
                    lifecycle.f(registered)
                }
                val error = failure
                if (error != null) {
                    throw error
                }
                return unit
            }
            else -> {
                // Variant 7 wraps target in a qu1 and builds an ij2 handler from scope, that qu1
                // and the four callbacks, then passes them to wv.r. A direct return ends the task
                // with Unit, and a suspension ends it on resume at label 1.
                val target = secondSlot as ss1
                val step = label
                if (step != 0) {
                    if (step == 1) {
                        ResultUtils.throwOnFailure(result)
                        return unit
                    }
                    pb0.r("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultUtils.throwOnFailure(result)
                val scope = firstSlot as CoroutineScope
                val pressScope = qu1(target)
                val onFirst = thirdSlot as ej0
                val onSecond = fourthSlot as ej0
                val onThird = first as jj0
                val onFourth = second as ej0
                val handler = ij2(scope, pressScope, onFirst, onSecond, onThird, onFourth, null)
                label = 1
                if (wv.r(target, handler, this) === suspended) {
                    return suspended
                }
                return unit
            }
        }
    }
}
