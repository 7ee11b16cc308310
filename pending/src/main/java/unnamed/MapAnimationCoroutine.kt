package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class MapAnimationCoroutine(
    private val onEnd: () -> Unit,
    private val animating: Boolean,
    private val controller: DragState,
    private val tile: Tile,
    private val startX: Float,
    private val startY: Float,
    private val feedback: Feedback,
    private val loop: Boolean,
    private val onFinish: () -> Unit,
    private val columns: Int,
    private val rows: Int,
    private val layout: LayoutMeasure,
    private val startTime: Long,
    private val scope: CoroutineScope,
    private val onCancel: () -> Unit,
    private val screenState: ObservableValue<Tile?>,
    private val loadingState: ObservableValue<Boolean>,
    private val boundsState: ObservableValue<PackedOffset>,
    private val dragState: ObservableValue<Any?>,
    private val positionState: ObservableValue<Any?>,
    private val transform: Function5<Any?, Any?, Any?, Any?, Any?, Any?>
) {
    suspend operator fun invoke(pointer: PointerScope) {
        val down = pointer.awaitDown()
        down.consume()
        val slop = pointer.config().slop()
        val released = Ref.BooleanRef()
        val moved = Ref.BooleanRef()
        val position = Ref.LongRef()
        position.element = down.position
        val timeout = pointer.config().timeout()
        // Waits up to the timeout, setting the flags if the pointer is released or moves beyond
        // the slop.
        pointer.runWithTimeout(timeout, PressWatcher(moved, released, slop, position, down, null, 2))

        // A release within the timeout counts as a tap, not a drag.
        if (released.element) {
            onEnd()
            return
        }
        if (moved.element || animating) return

        // A fresh token marks this gesture as the owner of the controller
        val token = Any()
        val currentOwner = controller.owner
        // The token is new, so any existing owner blocks this gesture.
        if (currentOwner != null && currentOwner !== token) return
        controller.owner = token
        screenState.value = tile
        loadingState.value = false
        controller.setLoading(true)

        // Offsets are packed as two float bit patterns: x in the high word, y in the low word
        val x = Float.fromBits((position.element shr 32).toInt()) + tile.column() * startX
        val y = Float.fromBits((position.element and 0xffffffffL).toInt()) + tile.row() * startY
        // The y bits are masked so a negative pattern does not sign-extend over x; e.g. x=1.0f
        // gives 0x3F800000 in the high word.
        val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        boundsState.value = PackedOffset(packed)
        (feedback as FeedbackPerformer).perform(0)
        // 16 converted to pixels for the drag handler.
        val threshold = pointer.toPx(16.0f)

        try {
            val completed = pointer.trackDrag(
                down.id,
                DragHandler(
                    controller,
                    token,
                    position,
                    threshold,
                    loop,
                    startX,
                    columns,
                    startY,
                    rows,
                    boundsState,
                    loadingState,
                    dragState
                )
            )
            dragState.value = null
            val delta = PackedOffset.subtract(controller.currentLayout().origin(), readOffset(boundsState))
            val owned = completed && controller.isOwnedBy(token)
            // The loop branch is tried first; it needs the controller to accept the offset between
            // the layout origin and the dragged bounds.
            if (owned && readFlag(loadingState) && loop && controller.accepts(delta)) {
                onFinish()
                (feedback as FeedbackPerformer).perform(0)
            } else if (owned && readFlag(loadingState)) {
                // Truncated and clamped: x=250, startX=100 gives column 2, and x=-50 gives 0.
                val column = (Float.fromBits((boundsState.value.packed shr 32).toInt()) / startX).toInt()
                    .coerceIn(0, columns - 1)
                val row = (Float.fromBits((boundsState.value.packed and 0xffffffffL).toInt()) / startY).toInt()
                    .coerceIn(0, rows - 1)
                val page = layout.currentPage()
                // A move is launched only when page, column or row actually changed.
                if (page != tile.page() || column != tile.column() || row != tile.row()) {
                    positionState.value = Pair(startTime, Triple(page, column, row))
                    (feedback as FeedbackPerformer).perform(0)
                    scope.launch(block = MoveTask(transform, startTime, page, column, row, positionState, null))
                }
            } else if (owned) {
                onCancel()
            }
        } finally {
            // Also runs on cancellation; shared state is reset only by the owning gesture, and
            // ownership is released only if still held by this token.
            if (controller.isOwnedBy(token)) {
                controller.setActive(false)
                controller.setLoading(false)
                screenState.value = null
                loadingState.value = false
                if (controller.owner === token) {
                    controller.owner = null
                }
            }
        }
    }
}
