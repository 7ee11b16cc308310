package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset

/*
 * The press-interaction steps widgetUpdateLambda launches on its state: the state holds the
 * current press, and the interaction source hears its start and end.
 */

/** A press at offset starts: the source hears it and the state keeps it. */
internal suspend fun MutableStateHolder.onPress(offset: Offset, source: MutableInteractionSource) {
    val press = PressInteraction.Press(offset)
    source.emit(press)
    value = press
}

/** The kept press ends: released gives Release, otherwise Cancel; the state is cleared. */
internal suspend fun MutableStateHolder.onRelease(released: Boolean, source: MutableInteractionSource) {
    val press = value as? PressInteraction.Press
    if (press != null) {
        source.emit(if (released) PressInteraction.Release(press) else PressInteraction.Cancel(press))
    }
    value = null
}
