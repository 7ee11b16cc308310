@file:Suppress("ClassName", "UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package unnamed

import androidx.compose.ui.draw.clip
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.Indication
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.clickable
import androidx.compose.foundation.clipScrollableContainer
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext
import androidx.compose.runtime.DisposableEffectImpl
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffectImpl
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RememberedCoroutineScope
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.input.key.key
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.semantics.Role
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/*
 * Real Compose, kotlinx and Kotlin members under the minified names ComposeUtils' companion uses
 * (holders keep only the members decoded from its calls).
 */

/** Compose's effects as they are remembered: DisposableEffect's and LaunchedEffect's. */
fun t50(effect: Function1<*, *>): RememberObserver =
    DisposableEffectImpl(effect as DisposableEffectScope.() -> DisposableEffectResult)

fun ey0(context: CoroutineContext, block: Function2<*, *, *>): RememberObserver =
    LaunchedEffectImpl(context, block as suspend CoroutineScope.() -> Unit)

/** rememberCoroutineScope's scope on the composition's context, cancelled when it leaves. */
fun gy1(context: CoroutineContext): CoroutineScope = RememberedCoroutineScope(context, EmptyCoroutineContext)

/*
 * The sheet's animations, launched by startFlingAnimation, continueDragAnimation and
 * settleDragAnimation (kind 0, with no completion yet): a fling animates the progress to its
 * target with the spring; a drag step snaps it to the finger's value; a settle starts from the
 * drag's value with the release velocity (pixels per second over the sheet height, upward
 * positive, as a drag step subtracts delta / height) and springs to its target.
 */
internal fun xy0(progress: Animatable<Float, AnimationVector1D>, target: Float, spring: SpringSpec<Any?>, completion: Any?, kind: Int): suspend CoroutineScope.() -> Unit = {
    progress.animateTo(target, spring as AnimationSpec<Float>)
}

internal fun yy0(progress: Animatable<Float, AnimationVector1D>, value: Float, completion: Any?, kind: Int): suspend CoroutineScope.() -> Unit = {
    progress.snapTo(value)
}

internal fun zy0(progress: Animatable<Float, AnimationVector1D>, start: Float, target: Float, spring: SpringSpec<Any?>, velocity: Float, scale: MutableFloatState, completion: Any?): suspend CoroutineScope.() -> Unit = {
    progress.snapTo(start)
    progress.animateTo(target, spring as AnimationSpec<Float>, -velocity / scale.floatValue)
}

/** launch(scope, context, start, block) with the defaults mask of its JVM form (bit 1 context, 2 start). */
object cw0 {
    /** withContext with the caller's continuation. */
    @JvmStatic
    fun x(context: CoroutineContext, block: Any, c: Continuation<*>): Any? =
        callSuspend(c) { withContext(context, block as suspend CoroutineScope.() -> Any?) }

    @JvmStatic
    fun p(scope: CoroutineScope, context: CoroutineContext?, block: Any, defaults: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block as suspend CoroutineScope.() -> Unit)

    /** onSizeChanged(block). */
    @JvmStatic
    fun q(modifier: Modifier, block: Any): ModifierBridge =
        ModifierBridge.of(ModifierBridge.unwrap(modifier).onSizeChanged(block as (androidx.compose.ui.unit.IntSize) -> Unit))
}

/** AbstractList's range check failure: "toIndex (5) is greater than size (3)." */
object o51 {
    @JvmStatic
    fun b(index: Int, size: Int, middle: String, prefix: String): Nothing =
        throw IndexOutOfBoundsException("$prefix$index$middle$size).")
}

/** The Compose key of an Android key event, as its packed code. */
fun composeKeyOf(keyEvent: android.view.KeyEvent): Long = androidx.compose.ui.input.key.KeyEvent(keyEvent).key.keyCode

/**
 * The clickable element (interaction source, indication factory, whether the local indication is
 * used, enabled, click label, role, click).
 */
fun pq(
    interactionSource: MutableInteractionSource?, indication: Indication?, useLocalIndication: Boolean, enabled: Boolean,
    onClickLabel: String?, role: Role?, onClick: Function0<*>,
): ModifierBridge = ModifierBridge.of(
    if (useLocalIndication) Modifier.clickable(enabled, onClickLabel, role, onClick = onClick as () -> Unit)
    else Modifier.clickable(interactionSource, indication, enabled, onClickLabel, role, onClick as () -> Unit)
)

/** The combined-clickable element (click, long click, interaction source, whether the local indication is used). */
fun ns(onClick: Function0<*>, onLongClick: Function0<*>?, interactionSource: MutableInteractionSource?, useLocalIndication: Boolean): ModifierBridge =
    ModifierBridge.of(
        if (useLocalIndication) Modifier.combinedClickable(onLongClick = onLongClick as (() -> Unit)?, onClick = onClick as () -> Unit)
        else Modifier.combinedClickable(interactionSource, null, onLongClick = onLongClick as (() -> Unit)?, onClick = onClick as () -> Unit)
    )

/** Modifier.indication(interactionSource, indication). */
object ts0 {
    @JvmStatic
    fun a(modifier: Modifier, interactionSource: MutableInteractionSource, indication: Indication?): ModifierBridge =
        ModifierBridge.of(ModifierBridge.unwrap(modifier).indication(interactionSource, indication))
}

/** clickable with an Indication and no interaction source: a remembered source drives the indication. */
fun rq(indication: Indication?, enabled: Boolean, role: Role?, onClick: Function0<*>): Function3<*, *, *, *> {
    val factory: @Composable Modifier.() -> Modifier = {
        val source = remember { MutableInteractionSource() }
        indication(source, indication).clickable(source, null, enabled, null, role, onClick as () -> Unit)
    }
    return factory as Function3<*, *, *, *>
}

/** Modifier.onGloballyPositioned(onPositioned). */
fun wf0(onPositioned: Function1<*, *>): ModifierBridge =
    ModifierBridge.of(Modifier.onGloballyPositioned(onPositioned as (LayoutCoordinates) -> Unit))

/** clipScrollableContainer(orientation) and clip(shape) under the clip holder (d20.v). */
object d20 {
    /** Canvas(modifier, onDraw). */
    @JvmStatic
    fun f(modifier: Modifier, onDraw: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int) =
        OnboardingCalls.canvas(modifier, onDraw, composer)

    @JvmStatic
    fun v(modifier: Modifier, orientation: Orientation): ModifierBridge =
        ModifierBridge.of(ModifierBridge.unwrap(modifier).clipScrollableContainer(orientation))

    /** clip(shape). */
    @JvmStatic
    fun v(modifier: Modifier, shape: androidx.compose.ui.graphics.Shape): ModifierBridge =
        ModifierBridge.of(ModifierBridge.unwrap(modifier).clip(shape))

    /** onGloballyPositioned(block). */
    @JvmStatic
    fun L(modifier: Modifier, block: Any): ModifierBridge =
        ModifierBridge.of(ModifierBridge.unwrap(modifier).onGloballyPositioned(block as (LayoutCoordinates) -> Unit))
}

/** The scrollable element (overscroll, bring-into-view spec, fling, source, orientation, state, enabled, reversed). */
fun x22(
    overscroll: OverscrollEffect?, bringIntoView: BringIntoViewSpec?, flingBehavior: FlingBehavior?,
    interactionSource: MutableInteractionSource?, orientation: Orientation, state: ScrollableState, enabled: Boolean,
    reverseDirection: Boolean,
): ModifierBridge = ModifierBridge.of(
    Modifier.scrollable(state, orientation, overscroll, enabled, reverseDirection, flingBehavior, interactionSource, bringIntoView)
)

/** The side effect SubcomposeLayout records while not skipping (kind 13): the subcompositions recompose. */
class y7(@JvmField val kind: Int, @JvmField val holder: androidx.compose.ui.layout.SubcomposeLayoutState) : ti0 {
    override fun invoke(): Any = when (kind) {
        13 -> holder.forceRecomposeChildren()
        else -> throw IllegalArgumentException("side effect kind $kind")
    }
}

/*
 * The future, listener and waiter of a resolvable future's atomic helper (ComposeUtils' abstract
 * members): the future is concurrent-futures' AbstractResolvableFuture; its listener and waiter
 * nodes are private there, so they stand here with no members (no caller reads one).
 */

class k0

class n0
