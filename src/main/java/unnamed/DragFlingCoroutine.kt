package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import kotlin.math.roundToInt

internal suspend fun ClientScope.dragFlingCoroutine(
    hapticFeedback: Haptics,
    density: DragState,
    viewHeight: Int,
    dragStartPosition: LongValue,
    dragTotal: LongValue,
    flingThreshold: Float,
    pressedState: MutableStateHolder,
    hoverState: MutableStateHolder,
    selectionState: MutableStateHolder,
    scrollBehavior: MutableStateHolder,
    scrollAnimation: MutableStateHolder
) {
    // Wait for the pointer to go down
    val firstEvent = awaitFirstDown()

    val pointerChanges = BooleanHolder()
    // Release time seen while tracking; stays negative when there was none
    val releaseTime = LongValue()
    releaseTime.value = -1L
    // A null outcome means the tracking did not finish within the long-press timeout plus 180 ms.
    val dragOutcome = withTimeoutOrNull(
        viewConfiguration.longPressTimeoutMillis + 180L,   // timeoutMillis
        PositionTrackingCoroutine(
            pointerChanges,
            firstEvent,
            releaseTime,
            null,
            4
        )
    )

    // Held past the timeout with nothing else going on: give feedback and report the press position
    if (!(dragOutcome != null || pointerChanges.value || pressedState.value != null
                || hoverState.value != null || selectionState.value != null)) {
        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
        val direction = DragEvent.add(density.getBounds().getOrigin(), firstEvent.position.packedValue)
        // The packed value keeps x as float bits in the high 32 bits and y in the low 32 bits.
        val flingVelocityX = Float.fromBits((direction shr 32).toInt())
        val flingVelocityY = Float.fromBits((direction and 0xFFFFFFFFL).toInt())
        // Round the position to whole pixels
        val adjustment = ScrollDelta((flingVelocityX.roundToInt().toLong() shl 32) or (flingVelocityY.roundToInt().toLong() and 0xFFFFFFFFL))
        val swipe = scrollBehavior.value as (ScrollDelta, Boolean) -> Unit
        // The flag is true only when y is past 45% of the view height, e.g. y > 450 for viewHeight
        // 1000.
        swipe(adjustment, flingVelocityY > viewHeight * 0.45f)
    }

    // Compare this release with the previous one to detect a repeated tap
    if (releaseTime.value >= 0L && pressedState.value == null && hoverState.value == null
        && selectionState.value == null) {
        // Time from the remembered earlier release to this press.
        val timeDiff = firstEvent.uptimeMillis - dragStartPosition.value
        val maxTime = viewConfiguration.doubleTapTimeoutMillis
        val directionVelocity = DragEvent.distance(DragEvent.subtract(firstEvent.position.packedValue, dragTotal.value))
        // A repeat needs both a short enough gap and a press no farther than flingThreshold from
        // the stored position.
        if (timeDiff <= maxTime && directionVelocity <= flingThreshold) {
            // Zeroing the stored time makes the next gap large, so a third tap is not paired with
            // this one.
            dragStartPosition.value = 0L
            (scrollAnimation.value as () -> Unit)()
        } else {
            // Remember this release for the next tap
            dragStartPosition.value = releaseTime.value
            dragTotal.value = firstEvent.position.packedValue
        }
    }
}
