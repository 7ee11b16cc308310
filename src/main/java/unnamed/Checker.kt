package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Drawing helpers under the name the minified code gives them. */
object Checker {
    /** Paints [outline] with [brush] (SwitchFunction kind 17). */
    @JvmStatic
    fun paint(scope: DrawScope, outline: Outline, brush: Brush) = scope.drawOutline(outline, brush)
}
