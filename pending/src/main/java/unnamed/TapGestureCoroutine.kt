/*
 * Waits on pointer events for tap handling: tapGestureDrag waits for a drag to start within a
 * timeout and reports Drag, Up or Cancel, while tapTimeout keeps waiting for down events until one
 * arrives at least 40 ms after the given down.
 */
package unnamed

internal suspend fun ClientScope.tapGestureDrag(timeoutMillis: Long, dragOffset: LongValue): DragOutcome {
    val firstEvent = MathUtils2.awaitDragStart(this, timeoutMillis, ScopeUpdateBlock(20, dragOffset)) as FrameSnapshot?
    // Without a drag or with an unspecified offset the gesture ended by release or cancel
    return if (firstEvent == null || (dragOffset.value and 0x7FFF_FFFF_7FFF_FFFF) == 0x7FC0_0000_7FC0_0000L) {
        val up = ListUtils.first(this.owner.currentEvent.changes) as FrameSnapshot
        if (PointerUtils.isUp(up)) {
            up.consume()
            DragOutcome.Up
        } else DragOutcome.Cancel
    } else DragOutcome.Drag
}
internal suspend fun ClientScope.tapTimeout(down: FrameSnapshot): FrameSnapshot {
    val downTime = down.uptimeMillis
    configuration()
    // For a down at 100 ms, any down before 140 ms is skipped.
    val minUptime = downTime+40
    var cur: FrameSnapshot
    do {
        cur = Fetcher.awaitDown(this) as FrameSnapshot
    } while (cur.uptimeMillis < minUptime)
    return cur
}
