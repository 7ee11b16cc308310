package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle

/** DrawScope calls whose inline-class parameters Java code cannot name. */
object DrawHelpers {
    /**
     * drawRect with a brush; topLeft and size are packed (x in the high 32 bits, y in the low
     * ones). Bit 8 of defaults set means alpha takes its default of 1.
     */
    @JvmStatic
    fun drawBrush(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle, defaults: Int) {
        scope.drawRect(
            brush,
            Offset(Float.fromBits((topLeft ushr 32).toInt()), Float.fromBits(topLeft.toInt())),
            Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt())),
            if (defaults and 8 != 0) 1f else alpha,
            style,
        )
    }
}
