/*
 * A coroutine state machine that runs one of three bodies picked by kind. Kind 0 collects one flow
 * from an array into a shared channel, and kind 1 asks HomeViewModel to remove a page, then shows
 * a message or scrolls the PagerController. Kind 2 scrolls a LazyState pager once to a clamped
 * target page. invoke calls create to copy the captured fields into a fresh instance, then drives
 * it through invokeSuspend. Each body has at most one suspension point, and label records whether
 * execution is resuming past it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import org.evreto.launcher.R

/**
 * Suspend lambda shared by three coroutine bodies; [kind] selects which one runs.
 */
class HomeOptionsCoroutine : SuspendLambda, Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * 0 before the first run and 1 after suspending; any other value makes invokeSuspend throw.
     */
    @JvmField
    var label: Int = 0

    @JvmField
    val kind: Int

    /**
     * Meaning depends on kind: the flow array for kind 0, the HomeViewModel for kind 1, and the
     * nullable target page for kind 2.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val number: Int

    /**
     * The shared Channel for kind 0, the Context used for messages in kind 1, and the once-only
     * scroll flag in kind 2.
     */
    @JvmField
    val third: Any?

    constructor(target: Int?, pagerState: LazyState, pageCount: Int, scrolled: MutableState<Boolean>, completion: Continuation<Any?>?) : super(2, completion) {
        // This constructor always builds the kind 2 body, so number is the page count used as the
        // clamp bound.
        this.kind = 2
        this.first = target
        this.second = pagerState
        this.number = pageCount
        this.third = scrolled
    }

    /**
     * Generic form used by create for kinds 0 and 1; number is the flow index for kind 0 and the
     * page to remove for kind 1.
     */
    constructor(first: Any?, number: Int, second: Any?, third: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.number = number
        this.second = second
        this.third = third
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        // Runs on a fresh copy with label 0, so the receiver itself never advances; the scope
        // argument is not kept.
        return (create(p1, p2) as HomeOptionsCoroutine).invokeSuspend(Result.success(Unit))
    }

    /**
     * The value argument is ignored; only the captured fields and kind carry over.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (kind) {
            0 -> {
                val flows = first as Array<Flow<Any?>>
                val remaining = second as AtomicInteger
                val channel = third as Channel<Any?>
                HomeOptionsCoroutine(flows, number, remaining, channel, continuation, 0)
            }
            1 -> {
                val homeViewModel = first as HomeViewModel
                val selectedPage = second as PagerController
                val context = third as Context
                HomeOptionsCoroutine(homeViewModel, number, selectedPage, context, continuation, 1)
            }
            else -> HomeOptionsCoroutine(first as Int?, second as LazyState, number, third as MutableState<Boolean>, continuation)
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                val remaining = second as AtomicInteger
                val channel: SendChannel<Any?> = third as Channel<Any?>
                // The shared channel is closed once the last flow has finished, normally or not.
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            val flow = (first as Array<Flow<Any?>>)[number]
                            val collector = IndexedCollector(channel, number, 0)
                            // Set before starting the collect so that a later resume lands in the
                            // label-1 branch.
                            label = 1
                            // If collect finishes without suspending, control falls through to the
                            // shared decrement after the when.
                            if ((suspend { flow.collect(collector) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            // Whichever body brings the counter to 0 closes the channel; with a
                            // counter of 3, the first two endings leave it open.
                            if (remaining.decrementAndGet() == 0) {
                                channel.close(null)
                            }
                            throw e
                        }
                    }
                    1 -> {
                        try {
                            result.getOrThrow()
                        } catch (e: Throwable) {
                            if (remaining.decrementAndGet() == 0) {
                                channel.close(null)
                            }
                            throw e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (remaining.decrementAndGet() == 0) {
                    channel.close(null)
                }
                return Unit
            }
            1 -> {
                val context = third as Context
                val outcome: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val homeViewModel = first as HomeViewModel
                        label = 1
                        // If removePage completes without suspending, its result is used directly
                        // below.
                        outcome = (suspend { homeViewModel.removePage(number) }).startCoroutineUninterceptedOrReturn(this)
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> outcome = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // null means the page was not empty and -2 means failure; any other value, such as
                // 3, scrolls the pager to page 3.
                val newPage = outcome as Int?
                if (newPage == null) {
                    UiMessages.show(context, R.string.home_options_page_not_empty)
                } else if (newPage == -2) {
                    UiMessages.show(context, R.string.home_options_page_failed)
                } else {
                    (second as PagerController).requestScrollToPage(newPage)
                }
                return Unit
            }
            else -> {
                val pagerState = second as LazyState
                val scrolled = third as MutableState<Boolean>
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val target = first as Int?
                        if (target != null) {
                            val targetIndex: Int = target
                            // The flag is set before scrolling, so later runs sharing this state
                            // skip the scroll even if it has not finished yet.
                            if (!scrolled.value) {
                                scrolled.value = true
                                // No scroll is started when the pager is already on the target
                                // page, though the flag still becomes true.
                                if (pagerState.currentPage != targetIndex) {
                                    // The bound is inclusive: with number 4, a target of 7 becomes
                                    // 4 and a target of -1 becomes 0.
                                    val clampedIndex = targetIndex.coerceIn(0, number)
                                    label = 1
                                    if ((suspend { pagerState.scrollToPage(clampedIndex) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                                        return COROUTINE_SUSPENDED
                                    }
                                }
                            }
                        }
                    }
                    // On resume after the scroll, this only rethrows a failure; success simply
                    // returns Unit.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
