package unnamed

import kotlin.jvm.internal.Ref

/**
 * Animates the offset of [owner] from its current value to the position that [value] gives for
 * [target], starting with the velocity [tolerance]. Nothing happens when that position is NaN.
 */
suspend fun floatSettleCoroutine(
    owner: DragAnchorState,
    tolerance: Float,
    state: DragScope,
    value: DragAnchors,
    target: Any?
) {
    // This is the target position despite its name; tolerance is the starting velocity.
    val settleVelocity = value.positionOf(target)
    if (settleVelocity.isNaN()) {
        return
    }

    val n = Ref.FloatRef()
    val v = when {
        owner.offset.floatValue.isNaN() -> {
            // an unset offset starts from zero
            0f
        }
        else -> {
            owner.offset.floatValue
        }
    }
    // n starts at the same value the animation starts from.
    n.element = v
    val f = (owner.config.current as SpecHolder).animationSpec
    animateValue(v, settleVelocity, tolerance, f, DragToBlock(state, n, 0))
}
