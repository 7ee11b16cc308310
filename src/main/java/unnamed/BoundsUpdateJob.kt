/*
 * A two-argument suspend lambda that offers the bounds left, top, right and bottom to the lj0 in
 * startSource and waits for its Boolean answer. If the answer is true, the bounds are copied into
 * the saved holders. If it is false, the current holders are reset to the saved values and those
 * are passed to the kj0 in endSource. h builds a fresh copy through u and starts it with w, which
 * uses label to resume after a suspension. busy is set to false when the work completes and in
 * each catch block.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class BoundsUpdateJob(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int,
    val startSource: nf2,
    val savedLeft: ad1,
    val savedTop: ad1,
    val savedRight: ad1,
    val savedBottom: ad1,
    val currentLeft: ad1,
    val currentTop: ad1,
    val currentRight: ad1,
    val currentBottom: ad1,
    val endSource: nf2,
    val busy: ad1,
    completion: fy?,
) :
    fi2(2, completion),
    ij0 {
    /**
     * A label of 0 means not yet started, and 1 means waiting on check.m's answer.
     */
    var label = 0

    override fun h(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        // u only copies the captured fields with the new completion, so the scope argument goes
        // unused.
        return (u(p2 as fy, scope) as BoundsUpdateJob).w(Unit)
    }

    override fun u(completion: fy, value: Any?): fy {
        val update: BoundsUpdateJob = BoundsUpdateJob(
            left,
            top,
            right,
            bottom,
            startSource,
            savedLeft,
            savedTop,
            savedRight,
            savedBottom,
            currentLeft,
            currentTop,
            currentRight,
            currentBottom,
            endSource,
            busy,
            completion,
        )
        return update
    }

    override fun w(result: Any?): Any? {
        val coroutineState: Any?
        if (label != 0) {
            if (label != 1) {
                pb0.r("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            coroutineState = try {
                ResultUtils.throwOnFailure(result)
                // On resume, result is the answer that check.m delivered.
                result
            } catch (th: Throwable) {
                busy.setValue(false)
                throw th
            }
        } else {
            ResultUtils.throwOnFailure(result)
            coroutineState = try {
                val check = startSource.getValue() as lj0
                // label is set before the call, so a resume after suspension takes the label 1
                // path with m's answer.
                label = 1
                check.m(left, top, right, bottom, this)
            } catch (th: Throwable) {
                busy.setValue(false)
                throw th
            }
            if (coroutineState === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        // If the answer is not a Boolean, this cast fails, and busy is still cleared before the
        // rethrow.
        val accepted: Boolean = try {
            coroutineState as Boolean
        } catch (th2: Throwable) {
            busy.setValue(false)
            throw th2
        }
        try {
            if (accepted) {
                savedLeft.setValue(left)
                savedTop.setValue(top)
                savedRight.setValue(right)
                savedBottom.setValue(bottom)
            } else {
                // Roll the current bounds back to the last accepted ones and report them.
                currentLeft.setValue((savedLeft.getValue() as Number).toInt())
                currentTop.setValue((savedTop.getValue() as Number).toInt())
                currentRight.setValue((savedRight.getValue() as Number).toInt())
                currentBottom.setValue((savedBottom.getValue() as Number).toInt())
                val apply = endSource.getValue() as kj0
                apply.s(
                    (currentLeft.getValue() as Number).toInt(),
                    (currentTop.getValue() as Number).toInt(),
                    (currentRight.getValue() as Number).toInt(),
                    (currentBottom.getValue() as Number).toInt(),
                )
            }
        } catch (th3: Throwable) {
            busy.setValue(false)
            throw th3
        }
        // This is reached only when nothing threw, because each failure clears busy in its own
        // catch block.
        busy.setValue(false)
        return Unit
    }
}
