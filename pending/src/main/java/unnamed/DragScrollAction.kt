package unnamed

// Press handler for a drawer item: a quick tap invokes valueListener; a long press starts
// a drag that is dropped either on a removal target, on a grid cell, or outside.
class DragScrollAction(
    val valueListener: (Source) -> Unit,
    val source: Source,
    val isEnabled: Boolean,
    val refreshController: RefreshController,
    val mutex: IntState,
    val callback: (Source) -> Unit,
    val invocable: (Source, Int, Int, Int) -> Unit,
    val suspendFunction: (Source, Position) -> Unit,
    val mutableState: StateHolder<Position>,
    val clickAction: ClickAction,
) {

    suspend operator fun invoke(scope: SessionScope) {
        val down = scope.awaitDown()

        val touchSlop = scope.viewConfiguration.touchSlop
        // Outcome of the press phase, written by TapDetector: 1 = tap, 2 = cancelled
        val tapResult = IntHolder()
        // Last pointer position seen during the press phase
        val lastPosition = LongValue()
        lastPosition.value = down.position
        val timeout = scope.viewConfiguration.longPressTimeoutMillis
        // If the pointer is still down when the timeout ends, tapResult holds neither 1 nor 2,
        // which this code handles as a long press.
        scope.withTimeoutOrNull(timeout, TapDetector(tapResult, down, touchSlop, lastPosition))

        val result = tapResult.value
        if (result == 1) {
            valueListener(source)
            return
        }
        if (result == 2 || isEnabled) {
            return
        }

        // Identifies this drag session towards the controller
        val token = Any()
        val grabOffset = subtractOffsets(mutableState.value.packedValue, lastPosition.value)
        // Returns without action when the controller refuses this session's token.
        if (!refreshController.tryAcquire(source, DragOrigin.Drawer, grabOffset, token)) {
            return
        }
        (mutex as IntStateImpl).set(0)
        val dragThreshold = scope.toPx(16.0f)
        try {
            val dragged = scope.trackDrag(
                down.id,
                DragHandler(refreshController, token, lastPosition, dragThreshold, clickAction, mutableState),
            )
            // A drag counts only if this session still holds the controller when tracking ends.
            val completed = dragged && refreshController.holds(token)
            if (completed && refreshController.hasTarget()) {
                val target = refreshController.currentTarget()
                if (refreshController.isRemoveTarget(target) && refreshController.removeEnabled.value) {
                    callback(source)
                } else if (refreshController.isCellTarget(target)) {
                    val (page, column, row) = refreshController.cellOf(target)
                    invocable(source, page, column, row)
                }
                (mutex as IntStateImpl).set(0)
            } else if (completed) {
                // A drag dropped with no target is reported with the final item position.
                suspendFunction(source, mutableState.value)
            }
        } finally {
            // Runs even if tracking throws or is cancelled, so this token never stays held.
            refreshController.release(token)
        }
    }
}
