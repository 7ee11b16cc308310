/*
 * Adapts a transform that takes separate arguments to a call that receives one collected value or
 * an array of values, then forwards the transform's result to a receiver. f builds a fresh
 * instance per call, putting the receiver in cursor and the arguments in savedArgs, and runs w
 * with Unit. w calls the transform at label 0 and receives its result at label 1. It then passes
 * that result to the receiver's q and finishes at label 2.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Calls the wrapped transform with the collected values and emits its result.
 */
class SuspendInvoker : fi2, jj0 {

    /**
     * Holds the receiver across the transform's suspension. cursor and savedArgs are cleared
     * before the call, so only this field carries state into label 1.
     */
    @JvmField
    var savedCursor: re0? = null

    @JvmField
    var label = 0

    /**
     * Receiver set by f. w copies it to savedCursor before the transform runs.
     */
    @JvmField
    var cursor: re0? = null

    /**
     * Variant 0 passes this value unchanged. Variants 1, 2, 3 and 4 read it as an array and need
     * at least 3, 4, 5 and 2 entries.
     */
    @JvmField
    var savedArgs: Any? = null

    /**
     * Chooses the cast of function and how many values are spread into it. Values above 3 use the
     * two-argument form.
     */
    @JvmField
    val variant: Int

    @JvmField
    val function: qj0

    constructor(completion: fy?, function: qj0, variant: Int) : super(3, completion) {
        this.variant = variant
        this.function = function
    }

    constructor(function: qj0, completion: fy?, variant: Int) : super(3, completion) {
        this.variant = variant
        this.function = function
    }

    /**
     * Each call builds a new instance bound to continuation o1, so separate calls share only
     * function, never cursor or savedArgs.
     */
    override fun f(o: Any?, l: Any?, o1: Any?): Any? {
        val unit = Unit
        val function = this.function
        val collector = o as re0?
        return when (variant) {
            0 -> {
                val completion = o1 as fy?
                val invoker = SuspendInvoker(function as ij0, completion, 0)
                invoker.cursor = collector
                invoker.savedArgs = l
                invoker.w(unit)
            }
            1 -> {
                val values = l as Array<*>?
                val completion = o1 as fy?
                val invoker = SuspendInvoker(completion, function as kj0, 1)
                invoker.cursor = collector
                invoker.savedArgs = values
                invoker.w(unit)
            }
            2 -> {
                val values = l as Array<*>?
                val completion = o1 as fy?
                val invoker = SuspendInvoker(completion, function as xp1, 2)
                invoker.cursor = collector
                invoker.savedArgs = values
                invoker.w(unit)
            }
            3 -> {
                val values = l as Array<*>?
                val completion = o1 as fy?
                val invoker = SuspendInvoker(completion, function as mj0, 3)
                invoker.cursor = collector
                invoker.savedArgs = values
                invoker.w(unit)
            }
            else -> {
                val values = l as Array<*>?
                val completion = o1 as fy?
                val invoker = SuspendInvoker(function as jj0, completion, 4)
                invoker.cursor = collector
                invoker.savedArgs = values
                invoker.w(unit)
            }
        }
    }

    override fun w(o: Any?): Any? {
        val unit = Unit
        val function = this.function
        val suspended = COROUTINE_SUSPENDED
        var target = this.cursor
        val pendingArgs = this.savedArgs
        val result: Any?
        if (label != 0) {
            // Label 1 takes the transform's result from o. Label 2 means q already finished, so
            // only a failure carried in o is left to surface.
            if (label != 1) {
                if (label == 2) {
                    ResultUtils.throwOnFailure(o)
                    return unit
                }
                pb0.r("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            target = savedCursor
            ResultUtils.throwOnFailure(o)
            result = o
        } else {
            ResultUtils.throwOnFailure(o)
            // Spread the collected values into the transform's parameters
            result = when (variant) {
                0 -> {
                    val transform = function as ij0
                    this.cursor = null
                    this.savedArgs = null
                    savedCursor = target
                    label = 1
                    transform.h(pendingArgs, this)
                }
                1 -> {
                    val transform = function as kj0
                    // A shorter array fails with ArrayIndexOutOfBoundsException before any field
                    // changes. For example, variant 1 with three values calls s(values[0],
                    // values[1], values[2], this).
                    val values = pendingArgs as Array<*>
                    val first = values[0]
                    val second = values[1]
                    val third = values[2]
                    this.cursor = null
                    this.savedArgs = null
                    savedCursor = target
                    label = 1
                    transform.s(first, second, third, this)
                }
                2 -> {
                    val transform = function as xp1
                    val values = pendingArgs as Array<*>
                    val first = values[0]
                    val second = values[1]
                    val third = values[2]
                    val fourth = values[3]
                    this.cursor = null
                    this.savedArgs = null
                    savedCursor = target
                    label = 1
                    transform.m(first, second, third, fourth, this)
                }
                3 -> {
                    val transform = function as mj0
                    val values = pendingArgs as Array<*>
                    val first = values[0]
                    val second = values[1]
                    val third = values[2]
                    val fourth = values[3]
                    val fifth = values[4]
                    this.cursor = null
                    this.savedArgs = null
                    savedCursor = target
                    label = 1
                    transform.t(first, second, third, fourth, fifth, this)
                }
                else -> {
                    val transform = function as jj0
                    val values = pendingArgs as Array<*>
                    val first = values[0]
                    val second = values[1]
                    this.cursor = null
                    this.savedArgs = null
                    savedCursor = target
                    label = 1
                    transform.f(first, second, this)
                }
            }
            if (result === suspended) {
                return suspended
            }
        }
        // Clears all saved state before q, so the instance holds nothing while that call suspends.
        // target comes from cursor on a direct run, or from savedCursor after a resume.
        this.cursor = null
        this.savedArgs = null
        savedCursor = null
        label = 2
        // A q that does not suspend ends with Unit at once. Otherwise the next w call lands in the
        // label 2 branch.
        if (target!!.q(result, this) !== suspended) {
            return unit
        }
        return suspended
    }
}
