package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import kotlin.jvm.internal.Ref

/*
 * The pieces DragSessionRunner (a dock app's long-press drag) builds: its flags, the pressed
 * position, the long-press watch and the drag step.
 */

/** A dock item, as DragSessionRunner drags it. */
typealias Source = AppItem

/** A flag the long-press watch sets. */
class DoneState {
    @JvmField var value: Boolean = false
}

/** The pressed position inside the dragged item. */
class SelectionTarget {
    var value: Offset = Offset.Zero
}

/**
 * The long-press watch: nearestMatchCoroutine on the pressed pointer [down]; sets [lost] when the
 * pointer is lost or leaves the item (widened by [slop]), [released] when it lifts, and keeps
 * [selection] at its last place inside; the flags and place are written also when the timeout ends
 * the watch.
 */
@Suppress("FunctionName")
fun NearestMatchCoroutine(
    lost: DoneState, released: DoneState, slop: Float, selection: SelectionTarget, down: PointerInputChange,
): suspend AwaitPointerEventScope.() -> Unit = {
    val position = Ref.LongRef().apply { element = selection.value.packedValue }
    val lostRef = Ref.BooleanRef()
    val releasedRef = Ref.BooleanRef()
    try {
        nearestMatchCoroutine(position, down, slop, lostRef, releasedRef)
    } finally {
        lost.value = lostRef.element
        released.value = releasedRef.element
        selection.value = unpackOffset(position.element)
    }
}

/**
 * One step of a dock item's drag while [key] owns [refresh]: the pressed place follows the pointer,
 * [shift] adds the horizontal move (the dock reorders by it), the drag state follows the pointer in
 * window pixels ([start], the item's window place, plus the pressed place), and once it has moved
 * past [threshold] the drag counts as one (DragState's dragging flag, cleared as the drag starts).
 * [offsets] and [index] are the dock items' window places and the dragged one's index ([start] is
 * its place).
 */
class DockDragHandler(
    private val refresh: DragState,
    private val key: Any,
    private val selection: SelectionTarget,
    private val threshold: Float,
    offsets: MutableMap<Int, Offset>,
    index: Int,
    private val start: Offset,
    private val shift: MutableFloatState,
) : (PointerInputChange) -> Unit {
    private var moved = Offset.Zero

    init {
        refresh.setDragging(false)
    }

    override fun invoke(change: PointerInputChange) {
        if (!refresh.isOwner(key)) return
        val delta = change.positionChange()
        change.consume()
        moved += delta
        selection.value += delta
        shift.floatValue += delta.x
        refresh.setPosition((start + selection.value).packedValue)
        if (moved.getDistance() > threshold) refresh.setDragging(true)
    }
}
