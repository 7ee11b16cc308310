package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.unit.Dp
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

    /** The size of the cache draw area, packed (width in the high 32 bits, height in the low ones). */
    @JvmStatic
    fun size(scope: CacheDrawScope): Long = scope.size.packedValue

    /** A dp value in pixels of the scope's density. */
    @JvmStatic
    fun toPx(scope: DrawScope, dp: Float): Float = with(scope) { Dp(dp).toPx() }

    /**
     * drawCircle with a packed colour value; center is packed like topLeft above. Bit 2 of
     * defaults set means the centre of the draw area; the other arguments keep their defaults.
     */
    @JvmStatic
    fun drawCircle(scope: DrawScope, radius: Float, defaults: Int, color: Long, center: Long) {
        scope.drawCircle(
            colorOf(color),
            radius,
            if (defaults and 4 != 0) scope.center else Offset(Float.fromBits((center ushr 32).toInt()), Float.fromBits(center.toInt())),
        )
    }
}
