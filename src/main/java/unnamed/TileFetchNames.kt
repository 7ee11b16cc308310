@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref

/*
 * The names TileFetchJob (a home tile's long press, drag and drop) reads that no file holds: its
 * grid cells, its continuation and function types, its haptics, its long-press watch, drag step
 * and move (MapAnimationCoroutine's, on TileFetchJob's holders), and the Compose pointer calls it
 * makes with its own continuation.
 */

typealias ContinuationHandle = Continuation<Any?>

/** Kotlin's Function2 under TileFetchJob's name (its own invoke, the drop sinks). */
typealias SuspendFunction = Function2<Any?, Any?, Any?>

typealias FeedbackPerformer = Feedback
typealias DefaultFeedback = Feedback

/** A haptic of the type's value (0: a long press). */
fun Feedback.perform(type: Int) = performHapticFeedback(HapticFeedbackType(type))

/**
 * The long-press watch: PressWatcher, its flags and place kept in TileFetchJob's holders ([hit]: lost
 * or past the slop, [released]) once it ends, its timeout's cancellation too.
 */
fun LongPressWatch(
    hit: BooleanHolder, released: BooleanHolder, slop: Float, offset: LongValue, down: PointerInputChange,
    completion: Continuation<*>?, kind: Int,
): suspend ClientScope.() -> Unit {
    val moved = Ref.BooleanRef()
    val up = Ref.BooleanRef()
    val position = Ref.LongRef().also { it.element = offset.value }
    val watch = PressWatcher(moved, up, slop, position, down, completion, kind)
    return {
        try {
            watch()
        } finally {
            hit.value = moved.element
            released.value = up.element
            offset.value = position.element
        }
    }
}

/**
 * The drag step: DragHandler from the press at [offset] with the drop targets on; past the
 * threshold the grid's dragging flag goes on.
 */
fun DragTracker(
    grid: DragState, token: Any?, offset: LongValue?, threshold: Float, cellWidth: Float, columns: Int, cellHeight: Float,
    rows: Int, pointer: MutableStateHolder, selection: MutableStateHolder,
) = DragHandler(
    grid, token!!, Ref.LongRef().also { it.element = offset!!.value }, threshold, true, cellWidth, columns, cellHeight, rows,
    pointer as ObservableValue<PackedOffset>, grid.draggingState as ObservableValue<Boolean>, selection,
)

/** The dropped tile's move to its cell: MoveTask by the tile's id (a Function2 to launch). */
fun SaveCellJob(
    effects: ValueFunction5, cell: ItemCell, page: Int, column: Int, row: Int, pending: MutableStateHolder,
    completion: Continuation<*>?, kind: Int,
) = MoveTask(effects, cell.key(), page, column, row, pending, completion) as Function2<Any?, Any?, Any?>

/** A cell of the home grid as TileFetchJob reads one: its page, column and row. */
interface TileCell {
    fun page(): Int
    fun column(): Int
    fun row(): Int
}

/**
 * A home tile TileFetchJob drags (an app, a folder, a shortcut): what its sinks take ([entry]: an
 * app tile's app, else the tile), its home item id ([key]) and its cell.
 */
interface ItemCell : TileCell {
    val entry: Any
    val page: Int
    val column: Int
    val row: Int
    fun key(): Long
    override fun page() = page
    override fun column() = column
    override fun row() = row
}

/** A folder's cell as a drop finds it (a dropped app joins the folder [id]). */
class GroupCell(@JvmField val folder: IdTile) : TileCell {
    val id: Long get() = folder.id
    override fun page() = folder.page
    override fun column() = folder.cellX
    override fun row() = folder.cellY
}

/** Compose's pointer calls TileFetchJob makes with its own continuation (the scope restricts suspension to itself). */
object PointerGestures {
    /** awaitFirstDown(requireUnconsumed) on the main pass. */
    @JvmStatic
    fun awaitDown(scope: ClientScope?, requireUnconsumed: Boolean, completion: Continuation<*>, defaults: Int): Any? =
        startOn(scope!!, completion) { awaitFirstDown(requireUnconsumed) }
}

object DragGestures {
    /** drag(pointerId, onDrag): whether the pointer was released (not cancelled). */
    @JvmStatic
    fun drag(scope: ClientScope?, pointerId: PointerId, onDrag: (PointerInputChange) -> Unit, completion: Continuation<*>): Any? =
        startOn(scope!!, completion) { drag(pointerId, onDrag) }
}

/** withTimeoutOrNull(timeMillis, block) on the pointer scope. */
fun ClientScope.runWithTimeout(timeMillis: Long, block: suspend ClientScope.() -> Unit, completion: Continuation<*>): Any? =
    startOn(this, completion) { withTimeoutOrNull(timeMillis, block) }

private fun startOn(scope: ClientScope, completion: Continuation<*>, block: suspend ClientScope.() -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(scope, completion as Continuation<Any?>)
