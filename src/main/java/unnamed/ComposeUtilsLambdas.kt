@file:Suppress("ClassName", "UNCHECKED_CAST")

package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation

/*
 * The restart blocks of ComposeUtils' composables, and the drawer sheet's callbacks and states
 * that ComposeUtils.showViewModelBox remembers, written from that caller: progress is the sheet's Animatable (0 closed, 1 open), dragging and
 * dragProgress the finger's drag, scale the sheet's height, animationJob the running animation.
 */

/**
 * A fling of the sheet: kind 0 (the home's open request) opens it, kinds 1 and 2 (the drawer's
 * release, back) close it. A ClickAction too: the home screen (AppMenuItem.render) takes it so.
 */
class ry0(
    @JvmField val scope: CoroutineScope, @JvmField val dragging: ad1, @JvmField val animationJob: ad1,
    @JvmField val progress: Animatable<Float, AnimationVector1D>, @JvmField val spring: SpringSpec<Any?>, @JvmField val kind: Int,
) : ti0, ClickAction {
    override fun invoke(): Any {
        ComposeUtils.startFlingAnimation(scope, dragging, animationJob, progress, spring, if (kind == 0) 1.0f else 0.0f)
        return Unit
    }
}

/** The drawer's close request: the sheet flings closed and the root's onClosed runs. */
class uy0(
    @JvmField val onClosed: ti0, @JvmField val scope: CoroutineScope, @JvmField val dragging: ad1, @JvmField val animationJob: ad1,
    @JvmField val progress: Animatable<Float, AnimationVector1D>, @JvmField val spring: SpringSpec<Any?>, @JvmField val kind: Int,
) : ti0, ClickAction {
    override fun invoke(): Any {
        ComposeUtils.startFlingAnimation(scope, dragging, animationJob, progress, spring, 0.0f)
        onClosed.invoke()
        return Unit
    }
}

/** Whether the sheet shows at all (its shown fraction above 0). */
class qy0(@JvmField val visibility: nf2, @JvmField val kind: Int) : ti0 {
    override fun invoke(): Any = ((visibility.value as Number).toFloat() > 0.0f)
}

/** Kind 22: the drawer layer is open or an item is being dragged. */
class g9(@JvmField val kind: Int, @JvmField val open: nf2, @JvmField val itemDrag: nf2) : ti0 {
    override fun invoke(): Any = (open.value as Boolean) || (itemDrag.value as Boolean)
}

/** Kind 5: while an item is dragged the drawer layer fades out (the secondary progress to 0), else back to 1. */
class fg0(@JvmField val secondary: Animatable<Float, AnimationVector1D>, @JvmField val itemDrag: nf2, @JvmField val completion: Any?, @JvmField val kind: Int) : ij0 {
    private val body: suspend CoroutineScope.() -> Unit = {
        secondary.animateTo(if (itemDrag.value as Boolean) 0.0f else 1.0f)
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (body as (CoroutineScope, Continuation<Unit>) -> Any?).invoke(scope as CoroutineScope, continuation as Continuation<Unit>)
}

/** Each event of the root's flow closes the sheet. */
class va(
    @JvmField val events: Flow<Any?>, @JvmField val scope: CoroutineScope, @JvmField val dragging: ad1, @JvmField val animationJob: ad1,
    @JvmField val progress: Animatable<Float, AnimationVector1D>, @JvmField val spring: SpringSpec<Any?>, @JvmField val completion: Any?,
) : ij0 {
    private val body: suspend CoroutineScope.() -> Unit = {
        events.collect { ComposeUtils.startFlingAnimation(scope, dragging, animationJob, progress, spring, 0.0f) }
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (body as (CoroutineScope, Continuation<Unit>) -> Any?).invoke(scope as CoroutineScope, continuation as Continuation<Unit>)
}

/** Kind 18: the sheet's size; its height is the drag's scale. */
class o(@JvmField val kind: Int, @JvmField val holder: Any?) : ej0 {
    override fun invoke(value: Any?): Any = when (kind) {
        18 -> {
            (holder as MutableFloatState).floatValue = (value as IntSize).height.toFloat()
            Unit
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
}

/** Kind 7: the root box's position in the root, which the dragged item's handle is placed against. */
class o9(@JvmField val offset: ad1, @JvmField val kind: Int) : ej0 {
    override fun invoke(coordinates: Any?): Any {
        offset.value = (coordinates as LayoutCoordinates).positionInRoot()
        return Unit
    }
}

/** Kind 3: whether an item is being dragged (DragState's dragging flag, as showViewModelBox reads it for the dragged tile). */
class h60(@JvmField val dragState: DragState, @JvmField val kind: Int) : ti0 {
    override fun invoke(): Any = dragState.draggingState.value as Boolean
}

/** Kind 1: the dragged item's handle offset: the finger's position less the root box's position and the handle's half size. */
class e6(@JvmField val dragState: DragState, @JvmField val handleOffset: Float, @JvmField val offset: ad1, @JvmField val kind: Int) : ej0 {
    override fun invoke(density: Any?): Any {
        val origin = offset.value as Offset
        val position = Offset(dragState.position)
        return IntOffset((position.x - origin.x - handleOffset).roundToInt(), (position.y - origin.y - handleOffset).roundToInt())
    }
}

/** Kind 10: the drawer layer slides up with the sheet's shown fraction and fades with the secondary progress. */
class bd(@JvmField val secondary: Animatable<Float, AnimationVector1D>, @JvmField val itemDrag: nf2, @JvmField val visibility: nf2, @JvmField val kind: Int) : ej0 {
    override fun invoke(scope: Any?): Any {
        val layer = scope as GraphicsLayerScope
        layer.translationY = layer.size.height * (1.0f - (visibility.value as Number).toFloat())
        layer.alpha = secondary.value
        return Unit
    }
}

/** showViewModelBox's restart block (kind 8). */
class xo1(
    @JvmField val listFlow: ListFlow, @JvmField val onClosed: ti0, @JvmField val modifier: ra1, @JvmField val changed: Int, @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        ComposeUtils.showViewModelBox(listFlow, onClosed, modifier, composer as ak0, ResultUtils.updateChangedFlags(changed or 1))
        return Unit
    }
}

/** showNamedSection's restart block. */
class jv2(@JvmField val kind: String, @JvmField val modifier: ra1, @JvmField val changed: Int, @JvmField val id: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        ComposeUtils.showNamedSection(kind, modifier, composer as ak0, ResultUtils.updateChangedFlags(changed or 1))
        return Unit
    }
}

/** showRowWithAction's restart block. */
class gh2(
    @JvmField val modifier: ra1, @JvmField val content: ij0, @JvmField val changed: Int, @JvmField val defaults: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        ComposeUtils.showRowWithAction(modifier, content, composer as ak0, ResultUtils.updateChangedFlags(changed or 1), defaults)
        return Unit
    }
}

/** showHeaderRow's restart block (kind 2, the one built here). */
class ma(
    @JvmField val holder: androidx.compose.ui.layout.SubcomposeLayoutState, @JvmField val modifier: ra1,
    @JvmField val content: ij0, @JvmField val changed: Int, @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        ComposeUtils.showHeaderRow(holder, modifier, content, composer as ak0, ResultUtils.updateChangedFlags(changed or 1))
        return Unit
    }
}
