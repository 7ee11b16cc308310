package unnamed

import androidx.compose.ui.layout.MeasurePolicy as RealMeasurePolicy

/** Compose's MeasurePolicy under the minified code's names; [MeasurePolicyBridge] implements them. */
interface LayoutPolicy : RealMeasurePolicy

/** Compose's MeasurePolicy under another name. */
interface ColumnPolicy : RealMeasurePolicy

/** Compose's MeasurePolicy under the minified name of a Box's policy. */
interface v81 : RealMeasurePolicy

/** Compose's MeasurePolicy under the minified name of a Row's policy. */
interface p02 : RealMeasurePolicy

/** Compose's MeasurePolicy under the minified name of a Column's policy. */
interface hs : RealMeasurePolicy

/**
 * A real measure policy under every name the minified code gives MeasurePolicy: it measures as
 * the real one it wraps, and compares equal to it.
 */
class MeasurePolicyBridge private constructor(@JvmField val real: RealMeasurePolicy) :
    LayoutPolicy, ColumnPolicy, v81, p02, hs, RealMeasurePolicy by real {

    override fun equals(other: Any?): Boolean =
        if (other is MeasurePolicyBridge) real == other.real else real == other

    override fun hashCode(): Int = real.hashCode()

    companion object {
        /** The bridge for a measure policy real Compose made. */
        @JvmStatic
        fun of(policy: RealMeasurePolicy): MeasurePolicyBridge =
            policy as? MeasurePolicyBridge ?: MeasurePolicyBridge(policy)
    }
}
