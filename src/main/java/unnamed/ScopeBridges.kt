@file:Suppress("ClassName")

package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

/** Compose's RowScope under the minified code's names; [RowScopeBridge] implements them. */
interface q02 : RowScope {
    /** Modifier.weight(weight) inside the row. */
    fun a(weight: Float): ModifierBridge
}

/** RowScope under another name (a Button's content scope). */
interface ButtonScope : RowScope

/** RowScope under another name. */
interface RowLayoutScope : RowScope

/**
 * The row scope real Compose hands a content lambda, under every name the minified code casts it
 * to; [ComposableSlot] passes it on in place of the real one.
 */
class RowScopeBridge private constructor(@JvmField val real: RowScope) : q02, ButtonScope, RowLayoutScope, RowScope by real {
    override fun a(weight: Float): ModifierBridge = ModifierBridge.of(with(real) { Modifier.weight(weight) })

    override fun equals(other: Any?): Boolean = if (other is RowScopeBridge) real == other.real else real == other

    override fun hashCode(): Int = real.hashCode()

    companion object {
        /** The bridge for a scope argument real Compose passes; other arguments stay as they are. */
        @JvmStatic
        fun bridgeScope(argument: Any?): Any? = when (argument) {
            is RowScopeBridge -> argument
            is RowScope -> RowScopeBridge(argument)
            else -> argument
        }
    }
}

/**
 * Compose's PagerScope (a sealed interface) under the minified code's name: the home grid hands
 * a page's content (PanelStyle) this in place of the real scope.
 */
class wl1(real: androidx.compose.foundation.pager.PagerScope)

/** Compose's Density under the minified code's name; [DensityBridge] implements it. */
interface l40 : androidx.compose.ui.unit.Density

/** A real Density under the minified code's name. */
class DensityBridge(@JvmField val real: androidx.compose.ui.unit.Density) : l40, androidx.compose.ui.unit.Density by real
