@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.CursorHandleHeight
import androidx.compose.foundation.text.CursorHandleWidth
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.translate

/** The text cursor handle's semantics value (foundation's SelectionHandleInfo). */
object CursorHandle {
    /** position is a packed Offset (x in the high 32 bits, y in the low ones). */
    @JvmStatic
    fun info(handle: Handle, position: Long, anchor: SelectionHandleAnchor, visible: Boolean): Any =
        SelectionHandleInfo(handle, Offset(position), anchor, visible)
}

/**
 * Foundation's DefaultCursorHandle(modifier) under its minified holder: a spacer of the cursor
 * handle's size that draws the handle (HomeItemsQuery's kind 0) in the selection handle colour.
 */
object f6 {
    @JvmStatic
    @Composable
    fun b(modifier: Modifier = Modifier) {
        val handleColor = LocalTextSelectionColors.current.handleColor
        val draw = HomeItemsQuery(packed(handleColor), 0) as (CacheDrawScope) -> DrawResult
        Spacer(ModifierBridge.unwrap(modifier).size(CursorHandleWidth, CursorHandleHeight).drawWithCache(draw))
    }
}

/**
 * Lambdas capturing one packed value, chosen by kind. Kind 5 gives the tint filter of the captured
 * colour, the one the cursor handle is drawn with.
 */
class CapturedLongLambda(@JvmField val value: Long, @JvmField val kind: Int) : () -> ColorFilter {
    override fun invoke(): ColorFilter = ColorFilter.tint(colorOf(value))
}

/**
 * The cursor handle's draw step (onDrawWithContent): the content, then the handle image turned
 * 45 degrees about its top-left corner, moved right by the radius, tinted by colorFilter.
 */
class RadiusDrawLambda(
    @JvmField val radius: Float,
    @JvmField val image: ImageBitmap,
    @JvmField val colorFilter: () -> ColorFilter,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        scope.translate(left = radius) {
            rotate(45f, Offset.Zero) {
                drawImage(image, colorFilter = colorFilter())
            }
        }
    }
}
