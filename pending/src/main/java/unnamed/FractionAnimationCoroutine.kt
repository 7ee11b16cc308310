/*
 * Animates variant 0's primary or any other variant's secondary animatable toward fraction, and
 * does nothing when it is null.
 */
package unnamed

internal suspend fun FractionConfig.runFractionAnimation(variant: Int, fraction: Float) {
    val animation = when (variant) {
        0 -> primaryAnimatable
        else -> secondaryAnimatable
    } ?: return

    val spec = if (useFixedSpec) AnimationMode.fixedSpec else animationSpec
    animation.animateTo(fraction, spec)
}
