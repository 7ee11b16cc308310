package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.math.absoluteValue

typealias ClientScope = AwaitPointerEventScope
typealias FrameSnapshot = PointerInputChange
typealias StartMode = PointerEventPass

class SwipeTracker(
    /** Receives the outcome: 1 when the pointer was released, 2 when tracking stopped for any other reason. */
    private val state: IntHolder,
    /** The pointer change at the moment tracking started */
    private val startPoint: FrameSnapshot,
    /** Allowed vertical drift and allowed distance outside the bounds */
    private val slop: Float,
    /** Latest known position of the pointer, updated on each event */
    private val pointerState: LongValue,
) {
    /**
     * Loops once per pointer event and returns only after writing 1 or 2 to state.
     */
    suspend operator fun ClientScope.invoke() {
        while (true) {
            val event = awaitPointerEvent(StartMode.Main)

            val frame = event.changes.firstOrNull { it.id == startPoint.id }
            // Lost tracking
            if (frame == null) {
                state.value = 2
                return
            }

            // Positions carry x in the high and y in the low 32 bits
            val pos = frame.position.packedValue
            // Released
            if (!frame.pressed) {
                // Checked before the bounds test, so a release outside the bounds still reports 1.
                state.value = 1
                return
            }

            val x = Float.fromBits((pos shr 32).toInt())
            val y = Float.fromBits((pos and 0xffffffffL).toInt())
            val startY = Float.fromBits((startPoint.position.packedValue and 0xffffffffL).toInt())
            // Only vertical drift from the start counts; horizontal movement stays allowed within
            // bounds.
            val dragDistance = (y - startY).absoluteValue
            // Bounds carry the width in the high and the height in the low 32 bits
            val viewport = size.packedValue
            val width = (viewport shr 32).toInt()
            val height = (viewport and 0xffffffffL).toInt()
            // Bounds widen by slop on each side: height 800, slop 10 keeps y from -10 to 810.
            if (
                frame.isConsumed // something else consumed the event
                || dragDistance > slop
                || y !in -slop..slop + height
                || x !in -slop..slop + width
            ) {
                state.value = 2
                return
            }

            // Written only after every check passes, so it holds the last in-bounds pressed
            // position.
            pointerState.value = pos
        }
    }
}
