@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.geometry.Offset

/**
 * The members of foundation's TextFieldSelectionManager and TextLayoutResultProxy that ActionTask's
 * magnifier-centre branch reads and Java cannot name (inline-class results), with Offset packing.
 */
object TextFieldMagnifier {
    /** The drag position, or null while nothing is dragged. */
    @JvmStatic
    @JvmName("dragPosition")
    fun dragPosition(manager: TextFieldSelectionManager): Offset? = manager.currentDragPosition

    /** The selection packed as start in the high 32 bits and end in the low ones. */
    @JvmStatic
    fun selection(manager: TextFieldSelectionManager): Long {
        val range = manager.value.selection
        return (range.start.toLong() shl 32) or (range.end.toLong() and 0xFFFFFFFFL)
    }

    /** A packed position in the decoration box moved into the inner text field, packed. */
    @JvmStatic
    fun toInner(proxy: TextLayoutResultProxy, position: Long): Long =
        proxy.translateDecorationToInnerCoordinates(Offset(position)).packedValue

    /** The packed position as a (boxed) Offset. */
    @JvmStatic
    fun offset(packed: Long): Any = Offset(packed)
}
