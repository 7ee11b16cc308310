package unnamed

/**
 * The edge a drag holds (the snapshot block conditionalLaunchCoroutine watches): -1 while the
 * dragged position ([policy], a PackedOffset in grid pixels) is within [threshold] of the grid's
 * left edge ([source]'s bounds), 1 within it of the right edge, 0 elsewhere or when [store] has no
 * drag on.
 */
class BlurRequest(
    private val store: DragState,
    private val source: DragState,
    private val threshold: Float,
    private val policy: MutableStateHolder,
) : () -> Int {
    override fun invoke(): Int {
        if (!store.isDragging()) return 0
        val x = unpackOffset((policy.value as PackedOffset).packed).x
        val width = source.bounds.right - source.bounds.left
        return when {
            x < threshold -> -1
            x > width - threshold -> 1
            else -> 0
        }
    }
}
