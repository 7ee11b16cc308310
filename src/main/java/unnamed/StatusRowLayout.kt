@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.graphics.Rect
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

/*
 * Compose's layout types under the names the status row's measure policy (WrappingMeasurePolicy)
 * gives them, and its placement (WrappingLayoutContent).
 */

/** A MeasurePolicy written against [LayoutMeasureScope] and packed constraints: real Compose measures through it. */
interface LayoutMeasurePolicy : MeasurePolicy {
    fun measure(scope: LayoutMeasureScope, measurables: List<*>, constraints: Long): LayoutMeasureResult

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        measure(LayoutMeasureScope(this), measurables.map { MeasurableChild(it) }, constraints.value)
}

/** Compose's MeasureScope: dp to whole pixels, and the layout's result. */
class LayoutMeasureScope(@JvmField val real: MeasureScope) {
    /** dp to pixels, rounded (roundToPx). */
    fun toPx(dp: Float): Int = with(real) { dp.dp.roundToPx() }

    /** layout(width, height, alignmentLines) { placement }. */
    fun layout(width: Int, height: Int, alignmentLines: Map<*, *>, placement: WrappingLayoutContent): LayoutMeasureResult =
        LayoutMeasureResult(real.layout(width, height) { placement.place(this) })
}

/** Compose's MeasureResult. */
class LayoutMeasureResult(@JvmField val real: MeasureResult) : MeasureResult by real

/** Compose's Measurable: measured with packed constraints. */
class MeasurableChild(@JvmField val real: Measurable) {
    fun measure(constraints: Long): MeasuredChild = MeasuredChild(real.measure(Constraints(constraints)))
}

/** Compose's Placeable with its measured size. */
class MeasuredChild(@JvmField val real: Placeable) {
    @JvmField val width: Int = real.width
    @JvmField val height: Int = real.height
}

/** Constraints (copy, bounds) on packed values. */
object ConstraintUtils {
    /** Constraints.copy(minWidth, maxWidth, minHeight, maxHeight); bits 0-3 of defaults keep the matching bound. */
    @JvmStatic
    fun copyWithLimits(constraints: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, defaults: Int): Long {
        val c = Constraints(constraints)
        return c.copy(
            if (defaults and 1 != 0) c.minWidth else minWidth,
            if (defaults and 2 != 0) c.maxWidth else maxWidth,
            if (defaults and 4 != 0) c.minHeight else minHeight,
            if (defaults and 8 != 0) c.maxHeight else maxHeight,
        ).value
    }

    @JvmStatic
    fun maxWidth(constraints: Long): Int = Constraints(constraints).maxWidth
}

/** collectionSizeOrDefault. */
object CollectionSizing {
    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}

/** emptyMap(). */
object EmptyMapHolder {
    @JvmField
    val EMPTY: Map<Any?, Any?> = emptyMap()
}

/** The status row's layout dimensions (28dp anchor, 8dp gap, 5dp spacing, 18dp cutout line-up) as its policy reads them. */
class WrappingConfig

object LayoutDefaults {
    @JvmField
    val DEFAULT = WrappingConfig()
}

/**
 * Places the status row: the anchor (the title, at least [anchorSize] wide) and then the first
 * group at the start, one [gap] apart; the second group at the end, [spill] apart. With a
 * display cutout's bounds known ([leftBound] to [rightBound], -1 when none), a start child that
 * would reach into the cutout is left out, and so is an end child that would; children keep
 * their height centred in the row below [verticalPadding].
 */
class WrappingLayoutContent(
    @JvmField val anchorSize: Int, @JvmField val bounds: Rect?, @JvmField val rightBound: Int,
    @JvmField val anchor: MeasuredChild, @JvmField val leftBound: Int, @JvmField val gap: Int,
    @JvmField val verticalPadding: Int, @JvmField val totalWidth: Int, @JvmField val startGroup: List<MeasuredChild>,
    @JvmField val spill: Int, @JvmField val endGroup: List<MeasuredChild>,
) {
    fun place(scope: Placeable.PlacementScope) = with(scope) {
        val rowHeight = (listOf(anchor) + startGroup + endGroup).maxOf { it.height }
        fun y(child: MeasuredChild) = verticalPadding + (rowHeight - child.height) / 2
        val cutout = bounds != null && leftBound >= 0 && rightBound > leftBound
        fun clear(from: Int, to: Int) = !cutout || to <= leftBound || from >= rightBound
        var x = gap
        if (clear(x, x + anchor.width)) anchor.real.placeRelative(x, y(anchor))
        x += maxOf(anchor.width, anchorSize)
        for (child in startGroup) {
            x += gap
            if (x + child.width > totalWidth) break
            if (clear(x, x + child.width)) child.real.placeRelative(x, y(child))
            x += child.width
        }
        var end = totalWidth - gap
        for (child in endGroup.asReversed()) {
            val from = end - child.width
            if (from < 0) break
            if (clear(from, end)) child.real.placeRelative(from, y(child))
            end = from - spill
        }
    }
}
