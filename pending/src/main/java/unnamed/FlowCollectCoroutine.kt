/*
 * Holds five hand-written suspend state machines in one class, chosen by variant. Variant 0 runs a
 * block and an hs1.Final wait in turn while iv.J(context) holds. Variant 1 calls the listener on a
 * down and on its release. Variant 2 yields source items until the source returns null. Variant 3
 * writes how a press ended into the source's d field. The last variant keeps a pressed key in the
 * tracker's set until release. h builds a fresh instance through u and drives w with Unit, and w
 * uses label to pick its resume point, restoring locals from savedValue and collector, which are
 * written before every suspending call.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class FlowCollectCoroutine : bz1, ij0 {

    /**
     * Resume point of w. It is 0 on the first run and is set just before each suspending call, so
     * the next w call restores the matching locals. Any label a variant does not handle goes to
     * pb0.r, and w returns null.
     */
    @JvmField
    var label = 0

    /**
     * Holds the scope across suspensions in variants 0, 1, 3 and 4. In variant 2 it holds the last
     * yielded item instead, and that item being non-null on resume makes the loop read the source
     * again.
     */
    @JvmField
    var savedValue: Any? = null

    /**
     * Selects which state machine w runs, and every value above 3 runs the last branch. u passes
     * the same number on to each new instance.
     */
    @JvmField
    val variant: Int

    /**
     * Per-variant object fixed at construction. It is the block for variant 0, then the listener,
     * item source, outcome holder and tracker for variants 1 to 4.
     */
    @JvmField
    val source: Any?

    @JvmField
    var collector: Any? = null

    /**
     * Used by u for variants 0 and 3, which need both a collector and a source. The other
     * constructor leaves collector null until u or w sets it.
     */
    constructor(collector: Any?, source: Any?, completion: fy?, variant: Int) : super(completion) {
        this.variant = variant
        this.collector = collector
        this.source = source
    }

    constructor(source: Any?, completion: fy?, variant: Int) : super(completion) {
        this.variant = variant
        this.source = source
    }

    /**
     * Builds a fresh instance bound to continuation o1 with o as the receiver, then starts it with
     * Unit. Variant 2 expects an i62 receiver and the others a ki2, so a receiver of the wrong
     * type fails with ClassCastException here.
     */
    override fun h(o: Any?, o1: Any?): Any? {
        val unit = Unit
        val receiver: Any? = if (variant == 2) o as i62? else o as ki2?
        return (u(o1 as fy?, receiver) as FlowCollectCoroutine).w(unit)
    }

    /**
     * Copies source, and for variants 0 and 3 also collector, into a new instance for the given
     * continuation. value goes into savedValue, except in variant 2, where the generator scope is
     * kept in collector because savedValue holds the yielded item.
     */
    override fun u(fy1: fy?, value: Any?): fy {
        val source = this.source
        return when (variant) {
            0 -> {
                val coroutine = FlowCollectCoroutine(collector as cz?, source as ij0?, fy1, 0)
                coroutine.savedValue = value
                coroutine
            }
            1 -> {
                val coroutine = FlowCollectCoroutine(source as PressListener?, fy1, 1)
                coroutine.savedValue = value
                coroutine
            }
            2 -> {
                val coroutine = FlowCollectCoroutine(source as ti0?, fy1, 2)
                coroutine.collector = value
                coroutine
            }
            3 -> {
                val coroutine = FlowCollectCoroutine(collector as hs1?, source as tx1?, fy1, 3)
                coroutine.savedValue = value
                coroutine
            }
            else -> {
                val coroutine = FlowCollectCoroutine(source as PointerTracker?, fy1, 4)
                coroutine.savedValue = value
                coroutine
            }
        }
    }

    /**
     * Each branch returns COROUTINE_SUSPENDED when a callee suspends and Unit when its machine
     * finishes. The callee later calls w again with its result in o.
     */
    override fun w(o: Any?): Any? {
        val unit = Unit
        val suspended = COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                // In variant 0, collector holds the context passed to iv.J. That check runs before
                // every block call and again after a caught CancellationException.
                val context = collector as cz?
                val scope: ki2
                var cancellation: CancellationException? = null
                // Step 1 runs the block and step 2 waits through wv.q with hs1.Final. Step 0 goes
                // straight to the recovery code after the when. Resuming at label 1 continues with
                // step 2, and labels 0, 2 and 3 continue with step 1.
                var step = 0
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(o)
                        scope = savedValue as ki2
                        step = 1
                    }
                    1 -> {
                        scope = savedValue as ki2
                        // A CancellationException carried in the block's result is not rethrown
                        // here. It is routed to the recovery code through step 0.
                        try {
                            ResultUtils.throwOnFailure(o)
                            step = 2
                        } catch (e1: CancellationException) {
                            cancellation = e1
                            step = 0
                        }
                    }
                    2 -> {
                        scope = savedValue as ki2
                        try {
                            ResultUtils.throwOnFailure(o)
                            step = 1
                        } catch (e1: CancellationException) {
                            cancellation = e1
                            step = 0
                        }
                    }
                    3 -> {
                        scope = savedValue as ki2
                        ResultUtils.throwOnFailure(o)
                        step = 1
                    }
                    else -> {
                        pb0.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // break leaves the loop with COROUTINE_SUSPENDED only after label and savedValue
                // were stored for the resume.
                gestures@ while (true) {
                    when (step) {
                        0 -> {}
                        1 -> {
                            // A false result ends the machine normally with Unit, so the check
                            // runs before every block call, including the first.
                            if (!iv.J(context)) {
                                return unit
                            }
                            val block = source as ij0
                            savedValue = scope
                            try {
                                label = 1
                                if (block.h(scope, this) === suspended) {
                                    break@gestures
                                }
                                step = 2
                                continue@gestures
                            } catch (e1: CancellationException) {
                                // Keeps the exception and falls through past the when into the
                                // recovery code below.
                                cancellation = e1
                            }
                        }
                        else -> {
                            try {
                                savedValue = scope
                                label = 2
                                if (wv.q(scope, hs1.Final, this) === suspended) {
                                    break@gestures
                                }
                                step = 1
                                continue@gestures
                            } catch (e1: CancellationException) {
                                cancellation = e1
                            }
                        }
                    }
                    // Recover from a cancelled step unless the context is no longer active
                    if (!iv.J(context)) {
                        // Only step 0 or a catch reaches this point, and both set cancellation, so
                        // the !! holds. The caught exception itself is what gets rethrown.
                        throw cancellation!!
                    }
                    savedValue = scope
                    // Label 3 marks the recovery wait, and resuming there continues with step 1,
                    // so the block runs again.
                    label = 3
                    if (wv.q(scope, hs1.Final, this) === suspended) {
                        break
                    }
                    step = 1
                }
                return suspended
            }
            1 -> {
                // Reports the first press and the release of that pointer
                val listener = source as PressListener
                val scope: ki2
                var firstDown: Any? = null
                var event: Any? = null
                // Step 0 means a down was just received. Step 1 means an event from the hs1.Main
                // wait is in hand, and resuming at label 2 starts there with the down taken from
                // collector.
                var step = 0
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(o)
                        scope = savedValue as ki2
                        savedValue = scope
                        label = 1
                        // Waits for the first down through nj2.b, and label 1 resumes with that
                        // down as o.
                        firstDown = nj2.b(scope, false, this, 2)
                        if (firstDown === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        scope = savedValue as ki2
                        ResultUtils.throwOnFailure(o)
                        firstDown = o
                    }
                    2 -> {
                        scope = savedValue as ki2
                        ResultUtils.throwOnFailure(o)
                        event = o
                        step = 1
                    }
                    else -> {
                        pb0.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val down: os1
                // onPress runs only once, for the freshly received down. Later passes take the
                // down back from collector, where it was stored before suspending.
                if (step == 0) {
                    down = firstDown as os1
                    val uptime = down.c
                    listener.onPress()
                } else {
                    down = collector as os1
                }
                release@ while (true) {
                    if (step != 0) {
                        val changes = (event as gs1).a
                        val size = changes.size
                        // If any change has an a matching the down's a by ns1.a and also has its d
                        // flag set, the loop waits for another event. Otherwise, including an
                        // event with no changes, onRelease fires and the machine ends. For
                        // example, an event whose only matching change has d false ends it.
                        for (index in 0 until size) {
                            val change = changes[index] as os1
                            if (ns1.a(change.a, down.a) && change.d) {
                                step = 0
                                continue@release
                            }
                        }
                        listener.onRelease()
                        return unit
                    }
                    savedValue = scope
                    // Locals are lost across the suspension, and step 1 needs the down to match
                    // changes, so it is kept in collector.
                    collector = down
                    label = 2
                    event = scope.a(hs1.Main, this)
                    if (event === suspended) {
                        break
                    }
                    step = 1
                }
                return suspended
            }
            2 -> {
                // Yields values until the source returns null
                var next: Any? = null
                val sequenceScope: i62
                var step: Int
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(o)
                        sequenceScope = collector as i62
                        step = 0
                    }
                    1 -> {
                        next = savedValue
                        sequenceScope = collector as i62
                        ResultUtils.throwOnFailure(o)
                        step = 1
                    }
                    else -> {
                        pb0.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                while (true) {
                    if (step != 0) {
                        if (next == null) {
                            break
                        }
                        step = 0
                    } else {
                        // Each non-null item goes to sequenceScope.b, and w returns
                        // COROUTINE_SUSPENDED without checking b's result. A null item sets step 1
                        // with next null, which breaks the loop and returns Unit. For example, a
                        // source returning 7, 8, then null yields two items and finishes on the
                        // third read.
                        val item = (source as ti0).a()
                        if (item != null) {
                            collector = sequenceScope
                            savedValue = item
                            label = 1
                            sequenceScope.b(item, this)
                            return suspended
                        }
                        next = null
                        step = 1
                    }
                }
                return unit
            }
            3 -> {
                // Records in the source how the press ended
                val outcome = source as tx1
                // canceled is u61.a. It is written both for a change whose b() is true and for one
                // passing ep.K against scope.i.B and scope.c().
                val canceled = u61.a
                val scope: ki2
                var finalEvent: Any? = null
                var mainEvent: Any? = null
                var step: Int
                // Label 1 resumes at step 1 with the event from the wait on the pass in collector,
                // and label 2 resumes at step 2 with the hs1.Final event. Step 0 starts a new
                // wait.
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(o)
                        scope = savedValue as ki2
                        step = 0
                    }
                    1 -> {
                        scope = savedValue as ki2
                        ResultUtils.throwOnFailure(o)
                        mainEvent = o
                        step = 1
                    }
                    2 -> {
                        scope = savedValue as ki2
                        ResultUtils.throwOnFailure(o)
                        finalEvent = o
                        step = 2
                    }
                    else -> {
                        pb0.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                longPress@ while (true) {
                    when (step) {
                        0 -> {
                            val pass = collector as hs1?
                            savedValue = scope
                            label = 1
                            mainEvent = scope.a(pass, this)
                            if (mainEvent === suspended) {
                                return suspended
                            }
                            step = 1
                        }
                        1 -> {
                            val event = mainEvent as gs1
                            val changes = event.a
                            val size = changes.size
                            // Only the first change failing ep.t is acted on. The checks below
                            // either return or start the hs1.Final wait, so later indices are
                            // never reached.
                            for (index in 0 until size) {
                                if (!ep.t(changes[index] as os1)) {
                                    // When event.c equals 2, the outcome is w61.a and the cancel
                                    // checks are skipped.
                                    if (event.c == 2) {
                                        outcome.d = w61.a
                                        return unit
                                    }
                                    val count = changes.size
                                    // Scans all changes, not only the one that failed ep.t, and
                                    // any match writes the canceled outcome.
                                    for (other in 0 until count) {
                                        val change = changes[other] as os1
                                        if (change.b() || ep.K(change, scope.i.B, scope.c())) {
                                            outcome.d = canceled
                                            return unit
                                        }
                                    }
                                    savedValue = scope
                                    label = 2
                                    finalEvent = scope.a(hs1.Final, this)
                                    if (finalEvent === suspended) {
                                        return suspended
                                    }
                                    step = 2
                                    continue@longPress
                                }
                            }
                            // Reached only when every change passes ep.t. The outcome then wraps
                            // the event's first change.
                            outcome.d = v61(changes[0] as os1)
                            return unit
                        }
                        else -> {
                            val changes = (finalEvent as gs1).a
                            val size = changes.size
                            // After the hs1.Final wait, any change with b() true cancels.
                            // Otherwise step 0 waits on the pass in collector again, so the cycle
                            // repeats until one of the outcomes is written.
                            for (index in 0 until size) {
                                if ((changes[index] as os1).b()) {
                                    outcome.d = canceled
                                    return unit
                                }
                            }
                            step = 0
                        }
                    }
                }
            }
            else -> {
                // Keeps the pressed pointer registered until it is released
                val tracker = source as PointerTracker
                // Read from savedValue on every entry, where u put the receiver and each
                // suspension writes it back.
                val scope = savedValue as ki2
                val down: os1
                var event: Any? = null
                var step: Int
                // Label 2 is the event wait inside the tracked region. A failed result there must
                // also remove the key before the error is rethrown.
                if (label == 2) {
                    down = collector as os1
                    try {
                        ResultUtils.throwOnFailure(o)
                    } catch (e1: Throwable) {
                        tracker.pressedPointers.remove(ns1(down.a))
                        throw e1
                    }
                    event = o
                    step = 1
                } else {
                    val firstDown: Any?
                    when (label) {
                        0 -> {
                            ResultUtils.throwOnFailure(o)
                            savedValue = scope
                            label = 1
                            // Waits for the first down with hs1.Initial. Nothing is in
                            // pressedPointers yet, so a failure before this point needs no
                            // cleanup.
                            firstDown = nj2.a(scope, false, hs1.Initial, this)
                            if (firstDown === suspended) {
                                return suspended
                            }
                        }
                        1 -> {
                            ResultUtils.throwOnFailure(o)
                            firstDown = o
                        }
                        else -> {
                            pb0.r("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    down = firstDown as os1
                    // The key added here is removed on every later exit: a normal end, an error
                    // thrown in the loop, or a failed resume at label 2.
                    tracker.pressedPointers.add(ns1(down.a))
                    step = 0
                }
                try {
                    while (true) {
                        if (step == 0) {
                            savedValue = scope
                            collector = down
                            label = 2
                            // down is stored in collector so the label 2 branch can rebuild it
                            // after the suspension.
                            event = scope.a(hs1.Final, this)
                            if (event === suspended) {
                                return suspended
                            }
                            step = 1
                            continue
                        }
                        var match: os1? = null
                        // Takes the first change whose a matches the down's a by ns1.a. Tracking
                        // continues only while that change exists and its d flag is true, so an
                        // event without it ends tracking.
                        for (candidate in (event as gs1).a) {
                            if (ns1.a((candidate as os1).a, down.a)) {
                                match = candidate
                                break
                            }
                        }
                        if (match == null || !match.d) {
                            break
                        }
                        step = 0
                    }
                } catch (e1: Throwable) {
                    tracker.pressedPointers.remove(ns1(down.a))
                    throw e1
                }
                tracker.pressedPointers.remove(ns1(down.a))
                return unit
            }
        }
    }
}
