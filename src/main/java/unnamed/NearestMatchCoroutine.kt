package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref

typealias PointerChange = PointerInputChange
typealias EventPass = PointerEventPass

/**
 * Follows the pointer [root] through the events of this scope and stores its position in
 * [isInitializing] while it stays pressed inside the node bounds widened by [transform] on every
 * side. Sets [it] when the pointer is missing or leaves those bounds, and [released] when it is
 * no longer pressed.
 */
suspend fun AwaitPointerEventScope.nearestMatchCoroutine(
    isInitializing: Ref.LongRef,
    root: PointerChange,
    transform: Float,
    it: Ref.BooleanRef,
    released: Ref.BooleanRef
) {
    while (true) {
        val seedData = awaitPointerEvent(EventPass.Main)

        // Find the change of the tracked pointer
        val seedNode = seedData.changes.find { seedNode -> seedNode.id == root.id }
        if (seedNode == null) {
            it.element = true
            return
        }

        val seedId = seedNode.position.packedValue
        seedNode.consume()
        if (!seedNode.pressed) {
            released.element = true
            return
        }

        // Stop once the position leaves the node bounds widened by `transform`
        val nodeRules = size.packedValue
        // The position packs x as float bits in the high 32 bits and y in the low 32 bits.
        val ixds = Float.fromBits((seedId shr 32).toInt())
        val iyds = Float.fromBits((seedId and 0xffffffffL).toInt())
        // The size holds width and height as ints in the two halves. Edges count as inside, so a
        // 100 by 50 node with transform 8 accepts x from -8 to 108.
        if (!(ixds >= -transform && iyds >= -transform &&
                ixds <= (nodeRules shr 32).toInt() + transform &&
                iyds <= (nodeRules and 0xffffffffL).toInt() + transform)
        ) {
            it.element = true
            return
        }

        // Only positions that pass the checks are stored, so the last stored position is always
        // pressed and in bounds.
        isInitializing.element = seedId
    }
}
