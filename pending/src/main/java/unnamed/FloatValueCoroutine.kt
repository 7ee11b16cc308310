/*
 * Sends a vertical scroll through the ScrollToPosition action stored on a node and reads back the
 * y it consumed. It also settles a drag on a target value only once that target is confirmed.
 */
package unnamed

suspend fun awaitDrag(anchor: DragHost, dragSession: Float): Float {
    val scrollBy = anchor.node.config.props.get(AccessibilityDelegate.ScrollToPosition)
        as (suspend (DragEvent) -> DragEvent)?
        ?: throw Errors.create("Required value was null.")
    anchor.node.config.require(PropertyKeys.ScrollRange)
    // x in the high and y in the low 32 bits
    val packed = (0f.toRawBits().toLong() shl 32) or (dragSession.toRawBits().toLong() and 0xffffffffL)
    val consumed = scrollBy(DragEvent(packed))
    // Only the low half, the consumed y, is returned, so any consumed x is dropped.
    return Float.fromBits((consumed.packed and 0xffffffffL).toInt())
}

suspend fun DataService.settle(velocity: Float) {
    val core = core
    val previous = core.current.value
    val target = core.computeTarget(core.requireOffset(), velocity, previous)
    // When the target is refused, the drag settles back on the previous value at the same
    // velocity.
    if (core.confirmValueChange(target)) {
        core.anchoredDrag(target, DismissAction.Default) { core.animateTo(velocity) }
    } else {
        core.anchoredDrag(previous, DismissAction.Default) { core.animateTo(velocity) }
    }
}
