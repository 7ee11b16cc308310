/*
 * Animates a drag target from the holder's current offset to the position stored for a key, doing
 * nothing when that position is NaN; runAnimation receives an OffsetSink wrapping the target and a
 * float ref seeded with the start value.
 */
package unnamed

import kotlin.jvm.internal.Ref

class AnimateValueCoroutine(
    private val holder: AnchorHolder,
    private val factor: Float,
    private val spec: MotionSpec
) {

    suspend operator fun invoke(target: DragTarget, anchors: AnchorSet, key: AnchorKey) {
        val destination = anchors.positionOf(key)
        if (!destination.isNaN()) {
            val current = Ref.FloatRef()
            // Start from the current offset, or from zero while it is still unset
            val start = if (holder.state.offset.read().isNaN()) 0.0f else holder.state.offset.read()
            current.element = start
            runAnimation(start, destination, factor, spec, OffsetSink(target, current, 1))
        }
    }
}
